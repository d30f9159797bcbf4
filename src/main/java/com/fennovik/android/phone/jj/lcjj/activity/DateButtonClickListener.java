/*
 * Opens the date picker for one of two date buttons on FundXJBCPXXSZActivity. A click records
 * which date is being picked in the activity's pickingBlDate and pickingZtDate flags. It copies
 * that date into the shared year, month and day fields, pushes them into the picker and shows
 * dialog 0. FundXJBCPXXSZDateSetListener later reads the same flags to decide where the chosen
 * date goes.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

/**
 * <B>日期选择按钮的点击事件监听器</B>
 */
final class DateButtonClickListener implements View.OnClickListener {

	final FundXJBCPXXSZActivity activity;

	DateButtonClickListener(FundXJBCPXXSZActivity currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(View v) {
		/** 用于检测页面操作者是否超过等待时间未进行操作 */
		TradeTimeoutConfig.markActivity();

		// The first date button picks the bl date and the second the zt date. Any other view returns before a
		// dialog is shown.
		switch (v.getId()) {
		case R.id.result_rate_box4_button_1: {
			activity.pickingBlDate = true;
			Calendar c = Calendar.getInstance();
			c.setTime(activity.blDate);
			activity.year = c.get(Calendar.YEAR);
			// Calendar months are zero-based, but the activity keeps month one-based. For example,
			// a March date gives MONTH 2 and stores 3, and the picker call below subtracts the one
			// again.
			activity.month = c.get(Calendar.MONTH) + 1;
			activity.day = c.get(Calendar.DATE);
			break;
		}
		case R.id.result_rate_box4_button_2: {
			// pickingBlDate is cleared because the date-set listener checks it first. A flag left
			// over from an earlier pick would otherwise send this choice to the bl date.
			activity.pickingBlDate = false;
			activity.pickingZtDate = true;
			Calendar c = Calendar.getInstance();
			c.setTime(activity.ztDate);
			activity.year = c.get(Calendar.YEAR);
			activity.month = c.get(Calendar.MONTH) + 1;
			activity.day = c.get(Calendar.DATE);
			break;
		}
		default:
			return;
		}
		FundXJBCPXXSZActivity.updateDatePicker(activity, activity.year, activity.month - 1, activity.day);
		activity.showDialog(0);
	}
}
