/*
 * Takes the date chosen in the picker, after marking user activity, and stores it on the activity
 * with a 1-based month.
 */
package com.fennovik.android.phone.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class SubscribeDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SubscribeOpenAccountActivity activity;

	@Override
	public final void onDateSet(DatePicker paramDatePicker, int year,
			int monthOfYear, int dayOfMonth) {
		TradeTimeoutConfig.markActivity();
		this.activity.selectedYear = year;
		// DatePicker months start at 0, so a picked 11 is stored as 12.
		this.activity.selectedMonth = (monthOfYear + 1);
		this.activity.selectedDay = dayOfMonth;
		// setDate runs once for each dialog opened through the date button, and then the flag is
		// cleared. A later call with no new click only updates the stored fields.
		if (this.activity.dateInitialized) {
			this.activity.setDate(this.activity.selectedYear, this.activity.selectedMonth,
					this.activity.selectedDay);

			this.activity.dateInitialized = false;
		}
	}

	SubscribeDateSetListener(SubscribeOpenAccountActivity activity) {
		this.activity = activity;
	}
}
