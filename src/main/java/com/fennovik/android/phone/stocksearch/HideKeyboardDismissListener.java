/*
 * Click handler for StockSearchDialog that hides the soft keyboard tied to the owner's input field
 * window, then dismisses the owner's dialog.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;

/**
 * 隐藏键盘
 */
final class HideKeyboardDismissListener implements View.OnClickListener {

	final StockSearchDialog owner;

	HideKeyboardDismissListener(final StockSearchDialog owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onClick(final View v) {
		owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
		owner.dialog.dismiss();
	}
}
