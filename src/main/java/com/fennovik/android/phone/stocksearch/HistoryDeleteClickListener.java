/*
 * Removes the entry whose key the adapter last set from the owner's store, then calls
 * notifyDataSetChanged so the list redraws; the key stays null until setKey runs.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;

final class HistoryDeleteClickListener implements View.OnClickListener {

   private String key;
   final HistoryAdapter adapter;

   private HistoryDeleteClickListener(HistoryAdapter adapter) {
      this.adapter = adapter;
   }
	
   HistoryDeleteClickListener(HistoryAdapter adapter, byte unused) {
      this(adapter);
   }

   public final void setKey(String key) {
      this.key = key;
   }

   @Override
   public final void onClick(View view) {
      adapter.owner.store.removeCode(key);
      adapter.notifyDataSetChanged();
   }

}
