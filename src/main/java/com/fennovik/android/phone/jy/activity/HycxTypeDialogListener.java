/*
 * Applies the contract status picked in a list dialog: it stores the index and label and shows the
 * label on statusButton.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxTypeDialogListener implements DialogInterface.OnClickListener {

	HycxTypeDialogListener(MyJY_RZRQ_HYCXActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		activity.statusIndex = which;
		activity.contractStatus = activity.statusLabels[activity.statusIndex];
		activity.statusButton.setText(activity.contractStatus);
		
		// The first status disables both date buttons, so its dates cannot be changed; any other
		// status enables them again.
		if(activity.statusIndex == 0) {
			activity.startDateButton.setEnabled(false);
			activity.endDateButton.setEnabled(false);
		}
		else
		{
			activity.startDateButton.setEnabled(true);
			activity.endDateButton.setEnabled(true);
		}
	}
	
	final MyJY_RZRQ_HYCXActivity activity;

}
