/*
 * Receives the date picked in the dialog, stores it on the activity and applies it as the start or
 * end date, depending on which flag the date-pick click listener set.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CJCXDateSetListener implements DatePickerDialog.OnDateSetListener {

	final JY_BJHG_CJCXActivity activity;

	CJCXDateSetListener(final JY_BJHG_CJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(final DatePicker view, final int year, final int month, final int day) {
		activity.year = year;
		activity.month = month + 1; // DatePicker控件的月份是从0开始的, 所以加1
		activity.day = day;

		// Start wins if both flags are set; each flag is cleared after use, so a later pick
		// without a button press changes neither date.
		if (activity.startDateSet) {
			JY_BJHG_CJCXActivity.applyStartDate(activity, activity.year, activity.month, activity.day);
			activity.startDateSet = false;
		} else if (activity.endDateSet) {
			activity.setEndDate(activity.year, activity.month, activity.day);
			activity.endDateSet = false;
		}
	}
	
}
