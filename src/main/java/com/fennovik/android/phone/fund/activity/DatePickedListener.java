/*
 * Receives the date picked in the dialog and stores it in the activity's year, month and day. It
 * then routes the date to the start or end date by the flags DatePickerClickListener set, clearing
 * the flag it used.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 *  OnDateSetListener() 日期选择监听类
 */
final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
	
	final FundWTCXActivity activity;
	
	DatePickedListener(FundWTCXActivity activity){
		this.activity = activity;
	}
	

	//日期选中确定后的动作
	@Override
	final public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		TradeTimeoutConfig.markActivity();
		//保存当期选中的日期数据
		activity.year = year;
		// DatePicker months are zero-based, so adding 1 stores 1 to 12; for example, monthOfYear 0
		// is stored as 1.
		activity.month = (monthOfYear + 1);
		activity.day = dayOfMonth;
		//情况1 选中的是起始日期
		if (activity.isLocal) {
			//更新起始日期
			activity.updateStartDate(activity.year, activity.month, activity.day);
			// If neither isLocal nor dateChanged is set, the picked date is only stored and
			// neither shown date changes.
			activity.isLocal = false;
		//情况2 选中的是结束日期
		} else if (activity.dateChanged) {
			//更新结束日期
			activity.updateEndDate(activity.year, activity.month, activity.day);
			activity.dateChanged = false;
		}
	}
}
