/*
 * Checks a start/end date range before opening a query screen. Both yyyyMMdd integers are parsed
 * to count whole days between them. A reversed range, or a span above the limit set in resources
 * for the current status, shows an alert. Otherwise the direction and status codes are put in the
 * shared bundle and the next activity is opened.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

final class DateRangeClickListener2 implements View.OnClickListener {
	final JY_RZRQ_HYCXActivity activity;

	// ------------------------------------------------------------------------
	DateRangeClickListener2(JY_RZRQ_HYCXActivity activity) {
		this.activity = activity;
	}

	// ------------------------------------------------------------------------
	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long intervalDays = 0;
		String maxDayRangeTradeStatic = ResourceHelper
				.getString(com.fennovik.android.phone.R.string.max_day_range_trade);
		String maxDayRangeTradeUndone = ResourceHelper
				.getString(com.fennovik.android.phone.R.string.max_day_range_trade_undone);
		// If parsing fails the exception is ignored and intervalDays stays 0, so every span check
		// below passes.
		try {
			activity.startDate = sdf.parse(activity.startYearMonthDay
					+ ""); // yyyyMMdd
			activity.endDate = sdf.parse(activity.endYearMonthDay + "");
			// Milliseconds are divided down to days with integer division, which drops any partial
			// day.
			intervalDays = (activity.endDate.getTime() - activity.startDate
					.getTime()) / 1000 / 60 / 60 / 24;
		} catch (Exception e) {
		}

		// Comparing the raw yyyyMMdd integers orders dates correctly, since year, month and day
		// run from the most to the least significant digits.
		if (activity.startYearMonthDay > activity.endYearMonthDay) {
			activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
		} else {
			if (activity.statusLabel.equals(activity.statusOptions[1])) {
				// A limit string that matches none of these labels applies no span check; for
				// example, a 61-day span with the limit '60天' shows the alert and returns.
				if (maxDayRangeTradeStatic.equals("60天")) {
					if (intervalDays > 60) {
						activity.showAlertDialog(
								"温馨提示",
								"起始时间与结束时间最大间隔为"
										+ maxDayRangeTradeStatic, "确定", null, null,
								null);
						return;
					}
				
				} else if (maxDayRangeTradeStatic.equals("6个月")) {
					if (intervalDays > 180) {
						activity.showAlertDialog("温馨提示",
								"起始时间与结束时间最大间隔为"
										+ maxDayRangeTradeStatic, "确定", null, null,
								null);
						return;
					}
				} else if (maxDayRangeTradeStatic.equals("180天")) {
					if (intervalDays > 180) {
						activity.showAlertDialog("温馨提示",
								"起始时间与结束时间最大间隔为"
										+ maxDayRangeTradeStatic, "确定", null, null,
								null);
						return;
					}
				}
			} else if (activity.statusLabel
					.equals(activity.statusOptions[0])) {
				if (maxDayRangeTradeUndone.equals("60天")) {
					if (intervalDays > 60) {
						activity.showAlertDialog("温馨提示",
								"起始时间与结束时间最大间隔为"
										+ maxDayRangeTradeUndone, "确定", null, null,
								null);
						return;
					}
				} else if (maxDayRangeTradeUndone.equals("30天")) {
					// This limit uses >=, so a span of exactly 30 days is already rejected, unlike
					// the > checks above.
					if (intervalDays >= 30) {
						activity.showAlertDialog("温馨提示",
								"起始时间与结束时间最大间隔为"
										+ maxDayRangeTradeUndone, "确定", null, null,
								null);
						return;
					}
				}
			}

			// Reached only when every check passed; the codes travel in the shared
			// AppState.ExtraBundle that openActivity receives.
			AppState.ExtraBundle.putString("JY_RZRQ_HYFX", activity.directionToCode(activity.directionLabel));
			AppState.ExtraBundle.putString("JY_RZRQ_HYLB", activity.statusToCode(activity.statusLabel));
			activity.openActivity(1242, AppState.ExtraBundle, -1, false);
		}
	}

}
