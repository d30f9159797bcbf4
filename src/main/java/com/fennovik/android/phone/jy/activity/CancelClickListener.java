/*
 * Cancel handler for the order confirmation dialog that TradeClickListener shows: it discards the
 * built request in entrustQueryResult, re-enables the submit button, clears quote row highlights
 * and reloads via onLoad.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final TradeClickListener parent;

	// ------------------------------------------------------------------------
	CancelClickListener(TradeClickListener tcl) {
		this.parent = tcl;
	}

	// ------------------------------------------------------------------------
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		parent.activity.entrustQueryResult = null;

		parent.activity.submitButton.setEnabled(true);

		parent.activity.clearQuoteRowBackgrounds();

		parent.activity.onLoad();
	}

}
