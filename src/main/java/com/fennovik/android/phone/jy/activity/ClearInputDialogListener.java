/*
 * On any dialog button, empties the activity's inputs through the static clearInputs helper, then
 * blanks quantityInput as a separate step.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class ClearInputDialogListener implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_DBHZActivity activity;

	ClearInputDialogListener(MyJY_RZRQ_DBHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		MyJY_RZRQ_DBHZActivity.clearInputs(this.activity);
		this.activity.quantityInput.setText("");
	}
}
