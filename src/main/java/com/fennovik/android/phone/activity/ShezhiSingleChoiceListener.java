/*
 * Stores the row tapped in the first settings choice dialog; ShezhiChoiceConfirmListener reads it
 * when the choice is confirmed.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class ShezhiSingleChoiceListener implements DialogInterface.OnClickListener {
	final SHEZHIActivity activity;

	@Override
	public final void onClick(DialogInterface dialogInterface, int choiceIdx) {
		this.activity.choiceIndex = choiceIdx;
	}

	ShezhiSingleChoiceListener(SHEZHIActivity activity) {
		this.activity = activity;
	}
}
