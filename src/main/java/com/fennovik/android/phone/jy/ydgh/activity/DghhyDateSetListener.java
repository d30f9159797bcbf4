/*
 * Takes the date picked for JY_YDGH_DGHHYCXActivity and saves it as the activity's default year,
 * month and day. It then writes the date to the start or end field, as flagged by
 * DghhyDateFieldClickListener, and clears that flag. With neither flag set, only the defaults
 * change.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DghhyDateSetListener implements DatePickerDialog.OnDateSetListener 
{
	final JY_YDGH_DGHHYCXActivity activity;

	DghhyDateSetListener(final JY_YDGH_DGHHYCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		TradeTimeoutConfig.markActivity();
		activity.defaultYear = year;
		// Converts the picker's zero-based month to a calendar month, so 11 becomes 12.
		activity.defaultMonth = monthOfYear + 1;
		activity.defaultDay = dayOfMonth;
		// The start-date flag is tested before the end-date flag, so it takes priority if both are
		// set.
		if (activity.dateChanged) {
			System.out.println("\nxxxxxxxxxxxxxxxxxxxxxxxxxxx");
			JY_YDGH_DGHHYCXActivity.applyStartDate(activity, activity.defaultYear, activity.defaultMonth, activity.defaultDay);
			activity.dateChanged = false;
		} else if (activity.pendingRefresh) {
			activity.setEndDate(activity.defaultYear, activity.defaultMonth, activity.defaultDay);
			activity.pendingRefresh = false;
		}
	}
}
