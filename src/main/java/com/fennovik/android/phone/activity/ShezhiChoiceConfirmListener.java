/*
 * Confirm button of the first settings choice dialog. It takes the row stored by
 * ShezhiSingleChoiceListener, or row 3 when none was picked (-1), and records it. It applies
 * choiceValues at that row as the trade timeout in milliseconds and shows the matching label. The
 * row must be valid in both arrays.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ShezhiChoiceConfirmListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		if (this.activity.choiceIndex == -1) {
			this.activity.choiceIndex = 3;
		}
		this.activity.choiceValue = activity.choiceIndex;
		TradeTimeoutConfig.getInstance().setTimeoutMillis(
				this.activity.choiceValues[activity.choiceIndex]);
		this.activity.choiceText
				.setText(this.activity.choiceLabels[activity.choiceIndex]);

	}

	ShezhiChoiceConfirmListener(SHEZHIActivity activity) {
		this.activity = activity;
	}
}
