/*
 * Validates the start and end dates before opening the query-result page. The yyyyMMdd integers
 * are parsed into the activity's Date fields so the days between them can be counted. If the start
 * is after the end, or the span is over the limit read from the FenQuShuJuBi string resource, an
 * alert is shown and the screen stays; otherwise page 1233 is opened.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

final class DateRangeCheckListener implements OnClickListener {

	final JY_RZRQ_WTCXActivity activity;
	DateRangeCheckListener(final JY_RZRQ_WTCXActivity paramJY_RZRQ_WTCXActivity) {
		super();
		activity=paramJY_RZRQ_WTCXActivity;
	}

	@Override
	public final void onClick(final View paramView) {
		TradeTimeoutConfig.markRefresh();
		// 检查日期范围
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		long daysBetween = 0;
		try {
			activity.startDate = format.parse("" + activity.startDateInt);
			activity.endDate = format.parse("" + activity.endDateInt);
			final long diff = activity.endDate.getTime() - activity.startDate.getTime();
			// Whole days come from integer division: a difference of 5,184,000,000 ms divided by
			// 86,400,000 gives 60. If parsing throws, daysBetween stays 0 and the span checks
			// pass.
			daysBetween = diff / (24 * 60 * 60 * 1000);
		} catch (final Exception ex)
		{}

		final int me = activity.startDateInt;
		final int you = activity.endDateInt;

		// Comparing the yyyyMMdd integers orders the dates correctly, because year, month and day
		// sit in fixed digit positions.
		if (me > you) {
			activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
		} else {
			final String compareTime = ResourceHelper.getString(R.string.FenQuShuJuBi);
			// The 60-day limit accepts exactly 60 days, while the 30-day limit rejects 30. Any
			// other resource value skips the span check.
			if (compareTime.equals("60天")) {
				if (daysBetween > 60) {
					activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + compareTime, "确定", null, null, null);

					return;
				}
			} else if (compareTime.equals("30天")) {
				if (daysBetween >= 30) {
					activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + compareTime, "确定", null, null, null);

					return;
				}
			}
			activity.openActivity(1233, AppState.extras, -1, false);
		}
	}
}
