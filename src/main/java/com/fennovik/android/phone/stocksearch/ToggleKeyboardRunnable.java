/*
 * Toggles the soft keyboard through the owner's InputMethodManager, with show flag 0 and hide flag
 * HIDE_NOT_ALWAYS (2).
 */
package com.fennovik.android.phone.stocksearch;

final class ToggleKeyboardRunnable implements Runnable {
   final StockSearchDialog2 owner;

   ToggleKeyboardRunnable(StockSearchDialog2 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      owner.inputMethodManager.toggleSoftInput(0, 2);
   }
}
