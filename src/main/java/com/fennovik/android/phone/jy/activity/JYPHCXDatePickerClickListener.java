/*
 * Prepares and opens the activity's date picker dialog for either the start-date or the end-date
 * button, seeding the picker with the stored value for that date.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.DateUtils;

import java.util.Calendar;

/**
 * 日期选择按钮监听器
 * 通过判断{@link View}#id设置{@link JYPHCXActivity#dateChanged}或{@link JYPHCXActivity#queryStarted}，
 * 用于判断确定日期选择后对应开始日期或结束日期
 */
final class JYPHCXDatePickerClickListener implements View.OnClickListener
{
	final JYPHCXActivity activity;

	JYPHCXDatePickerClickListener(final JYPHCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
		// 标记活动事件
		TradeTimeoutConfig.markActivity();

		final int viewId = view.getId();
		// Starts as the current date and is replaced only when a stored date is parsed below.
		final Calendar calendar = Calendar.getInstance();
		if (viewId == R.id.fwdh_phcx_cxsj_starttime_button)// 起始日期
		{
			activity.dateChanged = true;
			// The start date is parsed only when its value is positive, so 0 leaves the picker on
			// today. The number's decimal digits are handed to DateUtils.parseDate.
			if (activity.startDateValue > 0)
			{
				final java.util.Date firstDate = DateUtils.parseDate(activity.startDateValue + "");
				calendar.setTime(firstDate);
			}
		}
		else if (viewId == R.id.fwdh_phcx_cxsj_endtime_button)
		{
			// Clearing dateChanged and setting queryStarted makes JYPHCXDateSetListener apply the
			// picked date to the end date.
			activity.dateChanged = false;
			activity.queryStarted = true;
			final java.util.Date firstDate = DateUtils.parseDate(activity.endDateValue + "");
			calendar.setTime(firstDate);
		}
		else
			return;
		// Calendar.MONTH is zero-based and is passed through unchanged; JYPHCXDateSetListener adds
		// 1 when the chosen date comes back.
		activity.updateDatePickerDate2(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		activity.showDialog(0);
	}
}
