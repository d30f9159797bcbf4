/*
 * Stores the row tapped in the second settings choice dialog; ShezhiSecondConfirmListener reads it
 * when the choice is confirmed.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class ShezhiSecondChoiceListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		this.activity.secondChoiceIndex = which;
	}

	ShezhiSecondChoiceListener(SHEZHIActivity activity) {
		this.activity = activity;
	}
}
