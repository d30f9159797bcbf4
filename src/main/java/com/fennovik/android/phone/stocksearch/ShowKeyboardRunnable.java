/*
 * Runnable that toggles the soft keyboard through StockSearchDialog's input manager, passing no
 * show flags and HIDE_NOT_ALWAYS as the hide flag.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.inputmethod.InputMethodManager;

/**
 * 显示键盘
 * */
final class ShowKeyboardRunnable implements Runnable {

	final StockSearchDialog owner;

	ShowKeyboardRunnable(final StockSearchDialog owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void run() {
		owner.inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
