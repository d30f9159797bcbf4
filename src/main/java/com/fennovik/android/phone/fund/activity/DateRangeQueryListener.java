/*
 * Checks the chosen query period before opening the result screen. It parses the activity's
 * yyyyMMdd integers into Date objects and counts whole days between them. It rejects a start after
 * the end and enforces the maximum span named in a string resource. Only then does it call
 * goToActivity with code 2021 and the shared AppState.ExtraBundle.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/**
 *  时间段查询点击事件
 */
final class DateRangeQueryListener implements View.OnClickListener {
	
	final FundWTCXActivity activity;
	
	DateRangeQueryListener(FundWTCXActivity activity){
		this.activity = activity;
	}

	@Override
	final public void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		SimpleDateFormat formatter = null;
		long startTimeMillis = 0l;
		long endTimeMillis = 0l;
		long timeRangeMillis = 0l;
		long dayRange = 0;// 时间段，以（天）为单位
		formatter = new SimpleDateFormat("yyyyMMdd");
		// If parsing throws, dayRange stays 0, so the span limit below never rejects and only the
		// start-after-end check applies.
		try {
			// Appending "" turns the int into yyyyMMdd text. The parsed Dates are also written
			// back to the activity, where DatePickerClickListener reads them to seed the picker.
			activity.startDateObj = formatter.parse(activity.startDateInt + "");
			activity.endDateObj = formatter.parse(activity.endDateInt + "");
			startTimeMillis = activity.startDateObj.getTime();
			endTimeMillis = activity.endDateObj.getTime();
			timeRangeMillis = endTimeMillis - startTimeMillis;
			// Integer division truncates to whole days; for example, a gap of 30 days and 23 hours
			// gives 30.
			timeRangeMillis /= (3600 * 1000 * 24);
			dayRange = timeRangeMillis;
		} catch (Exception e) {
		}
		// 判断起始日期不能大于结束日期
		if (activity.startDateInt > activity.endDateInt) {
			activity.showAlert("温馨提示",
					"开始日期不能大于结束日期！", "确定", null, null, null);
		} else {
			// 从资源中读取最大查询时间段
			String maxTradeDayRange = ResourceHelper.getString(R.string.max_query_time_duration);
			// Only the exact texts 60天 and 30天 set a limit, and any other value skips the span
			// check. 60天 rejects only more than 60 days, while 30天 rejects 30 or more, so a 60-day
			// span passes and a 30-day span fails.
			if (maxTradeDayRange.equals("60天")) {
				if (dayRange > 60) {
					activity.showAlert("温馨提示", "起始时间与结束时间最大间隔为"
									+ maxTradeDayRange, "确定", null, null,
							null);
					return;
				}
			} else if (maxTradeDayRange.equals("30天")) {
				if (dayRange >= 30) {
					activity.showAlert("温馨提示", "起始时间与结束时间最大间隔为"
									+ maxTradeDayRange, "确定", null, null,
							null);
					return;
				}
			}
			// 去执行查询
			activity.goToActivity(2021,
					AppState.ExtraBundle, -1, false);
		}
	}
}
