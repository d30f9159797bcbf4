/*
 * Confirm handler for the same dialog: it submits the order, then resets the screen state as the
 * cancel path does, but resumes via onResume and empties the amount input.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final TradeClickListener parent;

	// ------------------------------------------------------------------------
	ConfirmClickListener(TradeClickListener tcl) {
		this.parent = tcl;
	}

	// ------------------------------------------------------------------------
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Submit runs before entrustQueryResult is nulled, so the request built on click is still
		// set while it runs.
		parent.activity.submitEntrust();
		parent.activity.entrustQueryResult = null;

		parent.activity.clearQuoteRowBackgrounds();
		parent.activity.submitButton.setEnabled(true);
		parent.activity.onResume();

		parent.activity.amountInput.setText("");
	}

}
