/*
 * Receives the picked date from the date dialog and stores year, month and day on
 * JY_RZRQ_CJCXActivity. It then writes the date as the start or end date, depending on which
 * picking flag CjcxDatePickClickListener set, and clears that flag.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class CjcxDateSetListener implements OnDateSetListener {

	final JY_RZRQ_CJCXActivity activity;
	CjcxDateSetListener(JY_RZRQ_CJCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		TradeTimeoutConfig.markRefresh();
		activity.selectedYear = year;
		// DatePicker months run from 0 to 11, so picking March gives monthOfYear 2 and
		// selectedMonth 3.
		activity.selectedMonth = monthOfYear+1;
		activity.selectedDay = dayOfMonth;
		// The start flag wins if both flags are set; with neither set, the date is stored in the
		// fields but not applied.
		if(activity.pickingStartDate) {
			JY_RZRQ_CJCXActivity.access$800(activity,activity.selectedYear, activity.selectedMonth, activity.selectedDay);
			activity.pickingStartDate = false;
		}else if(activity.pickingEndDate) {
			activity.setEndDate(activity.selectedYear, activity.selectedMonth, activity.selectedDay);
			activity.pickingEndDate = false;
		}
	}

}
