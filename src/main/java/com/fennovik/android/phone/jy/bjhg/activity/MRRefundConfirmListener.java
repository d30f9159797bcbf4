/*
 * Handles the confirm button of the buy confirmation dialog: submits the trade, then resets the
 * form as the cancel listener does.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

final class MRRefundConfirmListener implements DialogInterface.OnClickListener {

	final MRViewClickListener clickListener;

	MRRefundConfirmListener(final MRViewClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The trade is submitted before the amount field is cleared, so it is sent with the amount
		// entered when the dialog opened.
		clickListener.activity.submitTrade();
		clickListener.activity.quantityEdit.setText("");
		clickListener.activity.submitButton.setEnabled(true);
		clickListener.activity.onResume();
	}
	
}
