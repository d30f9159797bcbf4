/*
 * Resumes the trade activity when the stock search dialog is dismissed, balancing the onPause that
 * TradeClickListener calls before showing that dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
	final TradeClickListener parent;

	// ------------------------------------------------------------------------
	DialogDismissListener2(TradeClickListener parent) {
		this.parent = parent;
	}

	// ------------------------------------------------------------------------
	@Override
	public final void onDismiss(DialogInterface dialog) {
		parent.activity.onResume();
	}

}
