/*
 * Stores the picked date on the activity and calls the start or end change handler. The flag set
 * by the date buttons picks the handler, and that flag is then cleared.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 日期选择器的日期设置事件监听器。
 */
final class DateSetListener3 implements DatePickerDialog.OnDateSetListener{
	DateSetListener3(JY_RZRQ_ZJLSActivity activity){
		this.activity=activity;
	}
	final JY_RZRQ_ZJLSActivity activity;
	
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		TradeTimeoutConfig.markRefresh();
		activity.year = year;
		// The picker reports months from zero, so January arrives as 0 and is stored as 1.
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;
		
		if(activity.pickingStart){
			activity.onStartDateChanged();
			activity.pickingStart = false;
		}
		else if (activity.pickingEnd) {
			activity.onEndDateChanged();
			activity.pickingEnd = false;
		}
	}
}
