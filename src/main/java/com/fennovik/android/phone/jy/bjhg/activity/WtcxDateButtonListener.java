/*
 * Opens the shared date dialog for either the start or the end date button of the WTCX activity.
 * The flags it sets tell WtcxDateSetListener which date the picked value belongs to, so this
 * listener must run before that one.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

/**
 * 日期设置按钮响应处理
 *
 */
final class WtcxDateButtonListener implements View.OnClickListener {

	/** 外部对象 */
	final JY_BJHG_WTCXActivity activity;

	/**
	 * 构造函数
	 * @param activity
	 */
	WtcxDateButtonListener(JY_BJHG_WTCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 表示用户主动进行操作
		TradeTimeoutConfig.markActivity();
		Calendar calendar = null;
		switch (v.getId()) {
		case R.id.jy_start_date:
			// dirty marks a start-date edit. The end-date branch clears it and sets needRefresh
			// instead.
			activity.dirty = true;
			calendar = Calendar.getInstance();
			calendar.setTime(activity.startDate);
			break;
		case R.id.jy_end_date:
			activity.dirty = false;
			calendar = Calendar.getInstance();
			calendar.setTime(activity.endDate);
			activity.needRefresh = true;
			break;
		default:
			// Clicks from any other view are ignored and no dialog opens.
			return;
		}

		activity.year = calendar.get(Calendar.YEAR);
		// Calendar months are 0-based, so the activity stores month+1 and the picker gets month-1
		// again: January is stored as 1 and passed as 0.
		activity.month = calendar.get(Calendar.MONTH) + 1;
		activity.day = calendar.get(Calendar.DAY_OF_MONTH);
		JY_BJHG_WTCXActivity.updateDatePicker(activity, activity.year, activity.month - 1, activity.day);
		activity.showDialog(0);
	}
}
