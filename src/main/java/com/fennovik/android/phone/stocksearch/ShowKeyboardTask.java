/*
 * Toggles the soft keyboard for SearchPopup with show flags 0 and HIDE_NOT_ALWAYS, so it opens a
 * closed keyboard or hides an open one.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.inputmethod.InputMethodManager;

/**
 * 显示键盘
 * */
final class ShowKeyboardTask implements Runnable {

	final SearchPopup owner;

	ShowKeyboardTask(final SearchPopup owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void run() {
		owner.inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
