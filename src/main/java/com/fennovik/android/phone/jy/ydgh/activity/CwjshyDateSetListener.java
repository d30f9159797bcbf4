/*
 * Receives the date chosen in the picker of JY_YDGH_CWJSHYCXActivity and stores it as the
 * activity's default year, month and day. It then applies the date to whichever field the click
 * listener flagged and clears that flag. A later pick made without a new button click therefore
 * only updates the defaults.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class CwjshyDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final JY_YDGH_CWJSHYCXActivity activity;

	CwjshyDateSetListener(final JY_YDGH_CWJSHYCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		TradeTimeoutConfig.markActivity();
		activity.defaultYear = year;
		// The picker's month is zero-based. Adding 1 stores the calendar month, so index 0 is kept
		// as 1.
		activity.defaultMonth = monthOfYear + 1;
		activity.defaultDay = dayOfMonth;
		// dateChanged is checked first, so a start-date pick wins if both flags are set.
		if (activity.dateChanged) {
			System.out.println("\nxxxxxxxxxxxxxxxxxxxxxxxxxxx");
			JY_YDGH_CWJSHYCXActivity.applyStartDate(activity, activity.defaultYear, activity.defaultMonth, activity.defaultDay);
			activity.dateChanged = false;
		} else if (activity.pendingRefresh) {
			activity.setEndDate(activity.defaultYear, activity.defaultMonth, activity.defaultDay);
			activity.pendingRefresh = false;
		}
	}
}
