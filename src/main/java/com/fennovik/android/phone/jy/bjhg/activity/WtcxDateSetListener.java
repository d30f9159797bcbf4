/*
 * Applies the date picked in the WTCX dialog. It stores year, 1-based month and day on the
 * activity, then routes them by the flags that WtcxDateButtonListener set.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 日期设置完成相应处理器
 *
 */
final class WtcxDateSetListener implements
		DatePickerDialog.OnDateSetListener {

	/** 外部对象 */
	final JY_BJHG_WTCXActivity activity;

	/**
	 * 构造函数
	 * @param activity
	 */
	WtcxDateSetListener(JY_BJHG_WTCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// 用户主动操作时处理
		TradeTimeoutConfig.markActivity();
		activity.year = year;
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;

		// dirty is checked first, so a start-date edit goes to applyStartDate, and needRefresh
		// sends the date to setEndDate only otherwise. Each flag is cleared after use, so with
		// both false a later callback only updates the three fields.
		if (activity.dirty) {
			JY_BJHG_WTCXActivity.applyStartDate(activity, activity.year, activity.month, activity.day);
			activity.dirty = false;
		} else if (activity.needRefresh) {
			activity.setEndDate(activity.year, activity.month, activity.day);
			activity.needRefresh = false;
		}
	}

}
