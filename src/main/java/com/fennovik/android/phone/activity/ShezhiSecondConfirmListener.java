/*
 * Confirms the second settings choice. When no row was picked (-1) it uses row 2, records the row
 * in secondChoiceValue, applies secondChoiceValues at that row as the trade timeout in minutes and
 * shows its label.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ShezhiSecondConfirmListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		if (this.activity.secondChoiceIndex == -1) {
			this.activity.secondChoiceIndex = 2;
		}
		this.activity.secondChoiceValue = this.activity.secondChoiceIndex;
		TradeTimeoutConfig
				.getInstance()
				.setTimeoutMinutes(
						this.activity.secondChoiceValues[this.activity.secondChoiceIndex]);
		this.activity.secondChoiceText
				.setText(this.activity.secondChoiceLabels[this.activity.secondChoiceIndex]);
	}

	ShezhiSecondConfirmListener(SHEZHIActivity activity) {
		this.activity = activity;
	}
}
