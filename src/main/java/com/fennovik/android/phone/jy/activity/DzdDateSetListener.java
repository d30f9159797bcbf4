/*
 * Receives the picked date and stores it on the activity with a one-based month. The display is
 * updated only when the start-date button began the pick.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DzdDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final JY_DZD_Activity	activity;

	DzdDateSetListener(final JY_DZD_Activity _activity)
	{
		this.activity = _activity;
	}

	@Override
	public final void onDateSet(final DatePicker datePicker, final int year, final int month,
			final int day)
	{
		TradeTimeoutConfig.markActivity();
		activity.year = year;
		// DatePicker months run from 0 to 11, so a picked March arrives as 2 and is stored as 3.
		activity.month = month + 1;
		activity.day = day;

		if (activity.datePickPending){
			activity.updateDateDisplay(activity.year, activity.month, activity.day);
			// Resetting the flag means a later date set that no button started leaves the display
			// alone.
			activity.datePickPending = false;
		}
	}
}
