/*
 * Receives the date picked in the dialog and passes it to JYCJCXActivity as the start or end date,
 * choosing by the pickingStartDate and pickingEndDate flags.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class JycjcxDateSetListener implements DatePickerDialog.OnDateSetListener {

	JycjcxDateSetListener(JYCJCXActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.pickerYear = year;
		// DatePicker months run from 0, so 11 becomes 12 for December. Each flag is cleared after
		// use, and with neither flag set the picked values are only stored.
		activity.pickerMonth = monthOfYear + 1;
		activity.pickerDay = dayOfMonth;
		if(activity.pickingStartDate) {
			activity.setStartDate(activity.pickerYear, activity.pickerMonth, activity.pickerDay);
			activity.pickingStartDate = false;
		}
		else if(activity.pickingEndDate) {
			activity.setEndDate(activity.pickerYear, activity.pickerMonth, activity.pickerDay);
			activity.pickingEndDate = false;
		}
	}

	final JYCJCXActivity activity;
	
}
