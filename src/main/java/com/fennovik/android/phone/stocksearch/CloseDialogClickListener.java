/*
 * Click handler that hides the soft keyboard for the owner's input field, then dismisses the
 * owner's dialog, reaching both through the SearchPopup passed in.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;

/**
 * 关闭对话框
 * */
final class CloseDialogClickListener implements View.OnClickListener {

	final SearchPopup owner;

	CloseDialogClickListener(final SearchPopup owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onClick(final View v) {
		owner.inputManager.hideSoftInputFromWindow(owner.input.getWindowToken(), 0);
		owner.dialog.dismiss();
	}
}
