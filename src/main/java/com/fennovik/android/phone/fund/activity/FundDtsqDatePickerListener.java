package com.fennovik.android.phone.fund.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDtsqDatePickerListener implements DatePickerDialog.OnDateSetListener {
	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		TradeTimeoutConfig.markActivity();

		activity.year = year;
		// DatePicker months are zero-based; the stored month is 1 to 12. For example, 0 is stored
		// as 1.
		activity.month = month + 1;
		activity.day = day;

		// the flags tell which date button opened the picker
		if (activity.hasChanged) {
			// hasChanged is tested first. If both flags are set, only the start date changes and
			// initialized stays set.
			FundDTSQActivity.applyStartDate(activity, activity.year, activity.month, activity.day);
			// Each flag is cleared after use, so a later pick made without a button click changes
			// neither date.
			activity.hasChanged = false;
		} else if (activity.initialized) {
			activity.setEndDate(activity.year, activity.month, activity.day);
			activity.initialized = false;
		}
	}

	FundDtsqDatePickerListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
