/*
 * Takes the date picked in the dialog and applies it as the start or end date of
 * MyJY_RZRQ_HYCXActivity, choosing between them by the flags that HycxDatePickClickListener set.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HycxDateSetListener2 implements DatePickerDialog.OnDateSetListener {

	HycxDateSetListener2(MyJY_RZRQ_HYCXActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		TradeTimeoutConfig.markRefresh();
		activity.year = year;
		// The picker's month is zero-based, so March arrives as 2 and is stored as 3.
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;
		if(activity.dateSet) {
			MyJY_RZRQ_HYCXActivity.applyStartDate(activity, activity.year, activity.month, activity.day);
			activity.dateSet = false;
		}
		else if(activity.queryEnabled) {
			activity.setEndDate(activity.year, activity.month, activity.day);
			activity.queryEnabled = false;
		}
	}
	
	final MyJY_RZRQ_HYCXActivity activity;

}
