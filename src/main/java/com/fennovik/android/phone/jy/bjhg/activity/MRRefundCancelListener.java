/*
 * Handles the cancel button of the buy confirmation dialog by clearing the amount, re-enabling the
 * submit button and calling onResume.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

final class MRRefundCancelListener implements DialogInterface.OnClickListener {

	final MRViewClickListener clickListener;

	MRRefundCancelListener(final MRViewClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		clickListener.activity.quantityEdit.setText("");
		clickListener.activity.submitButton.setEnabled(true);
		// onResume is called directly on the activity, outside the Android lifecycle, to rerun its
		// resume steps.
		clickListener.activity.onResume();
	}
	
}
