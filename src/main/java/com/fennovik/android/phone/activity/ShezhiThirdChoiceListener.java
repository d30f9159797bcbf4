/*
 * Stores the row tapped in the third settings choice dialog; ShezhiThirdConfirmListener reads it
 * when the choice is confirmed.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class ShezhiThirdChoiceListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		this.activity.thirdChoiceIndex = which;
	}

	ShezhiThirdChoiceListener(SHEZHIActivity activity) {
		this.activity = activity;
	}
}
