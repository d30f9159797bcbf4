/*
 * Supplies rows of a search-history list, where each row array holds a code at index 0 and a name
 * at index 1. getView inflates a row layout once, caches its views and a delete-click listener in
 * a ViewHolder tag, and rebinds them on reuse. It chooses between showing a price view or a delete
 * icon by checking the owner's store.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.util.StringUtils;

final class HistoryAdapter extends BaseAdapter {
   final StockSearchDialog2 owner;
   /**
    * Must be non-null, because getCount reads its length.
    */
   private String[][] rows;

   public HistoryAdapter(StockSearchDialog2 owner, String[][] obj) {
      this.owner = owner;
      rows = obj;
   }

   /**
    * Only swaps the array; the list redraws after the adapter is notified.
    */
   final void setRows(String[][] rows) {
      this.rows = rows;
   }

   @Override
   public final int getCount() {
      return rows.length;
   }

   @Override
   public final Object getItem(int position) {
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return 0;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      HistoryDeleteClickListener item;
      ViewHolder holder;
      // A new row keeps its holder and listener in the view tag, so a recycled view reuses both.
      if (convertView == null) {
         holder = new ViewHolder(this, (byte) 0);
         LinearLayout queue = (LinearLayout) owner.inflater.inflate(R.layout.quick_search_auselect, parent, false);
         holder.nameView = (TextView) queue.findViewById(R.id.StkName);
         holder.codeView = (TextView) queue.findViewById(R.id.StkCode);
         holder.priceView = (TextView) queue.findViewById(R.id.StkPrice);
         holder.icon = (ImageView) queue.findViewById(R.id.StkDel);
         item = new HistoryDeleteClickListener(this, (byte) 0);
         holder.item = item;
         queue.setTag(holder);
         convertView = queue;
      } else {
         holder = (ViewHolder) convertView.getTag();
         item = holder.item;
      }

      holder.nameView.setText(rows[position][1]);
      holder.codeView.setText(rows[position][0]);
      // An empty name hides both views (8 is GONE). A code held in the store shows only the price
      // (0 is VISIBLE). Any other row shows only the delete icon.
      if (StringUtils.isEmpty(rows[position][1])) {
         holder.priceView.setVisibility(8);
         holder.icon.setVisibility(8);
      } else if (owner.store.contains(rows[position][0])) {
         holder.priceView.setVisibility(0);
         holder.icon.setVisibility(8);
      } else {
         holder.priceView.setVisibility(8);
         holder.icon.setVisibility(0);
      }

      // The key is reset on every bind so that a recycled row's listener acts on its current code.
      item.setKey(rows[position][0]);
      holder.icon.setOnClickListener(item);

      return convertView;
   }
}
