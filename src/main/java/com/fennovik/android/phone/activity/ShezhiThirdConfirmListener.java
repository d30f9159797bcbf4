/*
 * Confirms the third settings choice. When no row was picked (-1) it uses row 0, passes
 * thirdChoiceValues at that row to AppConfig.setThirdChoice and shows the matching label.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.AppConfig;

final class ShezhiThirdConfirmListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		if (this.activity.thirdChoiceIndex == -1) {
			this.activity.thirdChoiceIndex = 0;
		}
		AppConfig.setThirdChoice(this.activity.thirdChoiceValues[this.activity.thirdChoiceIndex]);
		this.activity.thirdChoiceText
				.setText(this.activity.thirdChoiceLabels[this.activity.thirdChoiceIndex]);
	}

	ShezhiThirdConfirmListener(SHEZHIActivity activity) {
		this.activity = activity;
	}
}
