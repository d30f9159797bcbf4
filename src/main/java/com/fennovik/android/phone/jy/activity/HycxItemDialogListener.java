/*
 * Applies the direction picked in a list dialog: the item index becomes directionIndex, picks the
 * label from directionLabels, and that label is shown on directionButton.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxItemDialogListener implements DialogInterface.OnClickListener {

	HycxItemDialogListener(MyJY_RZRQ_HYCXActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		activity.directionIndex = which;
		// which must be a valid index into directionLabels, or this throws
		// ArrayIndexOutOfBoundsException.
		activity.directionText = activity.directionLabels[activity.directionIndex];
		activity.directionButton.setText(activity.directionText);
	}
	
	final MyJY_RZRQ_HYCXActivity activity;

}
