/*
 * Applies a date chosen in the picker to either the start or the end date, choosing by the flags
 * DatePickerClickListener set, then clears the flag it used.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DateSetListener2 implements OnDateSetListener {

	final JY_RZRQ_WTCXActivity activity;
	DateSetListener2(final JY_RZRQ_WTCXActivity paramJY_RZRQ_WTCXActivity) {
		super();
		activity=paramJY_RZRQ_WTCXActivity;
	}

	@Override
	public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
		TradeTimeoutConfig.markRefresh();

		activity.pickerYear = year;
		// DatePicker months are 0-based, so January arrives as 0 and is stored as 1.
		activity.pickerMonth = monthOfYear + 1;
		activity.pickerDay = dayOfMonth;
		// The start date wins if both flags are set. If neither is set, the picked values are kept
		// in the picker fields but applied to no date.
		if (activity.dateLoaded) {
			JY_RZRQ_WTCXActivity.applyStartDate(activity,
					activity.pickerYear, activity.pickerMonth, activity.pickerDay);
			activity.dateLoaded = false;
		} else if (activity.dateChanged) {
			activity.setEndDate(activity.pickerYear, activity.pickerMonth, activity.pickerDay);
			activity.dateChanged = false;
		}
	}
}
