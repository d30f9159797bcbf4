/*
 * Click handler that hides the soft keyboard for the owner's search input window, then dismisses
 * the owner's dialog.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;

final class DismissPopupClickListener implements View.OnClickListener {
   final StockSearchDialog2  owner;

   DismissPopupClickListener(StockSearchDialog2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {        
      owner.inputMethodManager.hideSoftInputFromWindow(owner.searchInput.getWindowToken(), 0);
      owner.dialog.dismiss();
   }
}
