/*
 * Receives the date picked in the MR activity's picker and stores it on that activity as year,
 * 1-based month and day.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 日期设置
 *
 *
 */
final class MrDateSetListener implements DatePickerDialog.OnDateSetListener {

	/** 外部对象 */
	final MyJY_BJHG_MRActivity activity;

	/**
	 * 构造函数
	 * @param activity
	 */
	MrDateSetListener(MyJY_BJHG_MRActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// 用户主动操作时处理
		TradeTimeoutConfig.markActivity();
		activity.year = year;
		// The picker's monthOfYear is 0-based, so January arrives as 0 and is stored as 1.
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;
		// setDate runs only while initialized is true, and the flag is then cleared, so later
		// picks only update the three fields.
		if(activity.initialized){
			activity.setDate(activity.year, activity.month, activity.day);
			activity.initialized = false;
		}
	}

}
