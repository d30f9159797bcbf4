/*
 * Receives the date chosen in the picker and stores it on the activity with the month made
 * 1-based. It then applies the date to whichever field the opening button flagged.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 日期选择确定后的回调，更新{@link JYPHCXActivity}的开始日期或结束日期
 */
final class JYPHCXDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final JYPHCXActivity activity;

	JYPHCXDateSetListener(final JYPHCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();
		activity.year = year;
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;
		// dateChanged is checked first and each flag is cleared after use. A later result with
		// neither flag set only updates year, month and day.
		if (activity.dateChanged)
		{
			activity.updateStartDate(activity.year, activity.month, activity.day);
			activity.dateChanged = false;
		}
		else if (activity.queryStarted)
		{
			activity.updateEndDate(activity.year, activity.month, activity.day);
			activity.queryStarted = false;
		}
	}
}
