/*
 * Validates the start and end query dates before the result screen is opened with the shared extra
 * bundle. The activity holds both dates as yyyyMMdd integers. They are parsed back into Date
 * objects and the span between them is measured in days. The click is refused with an alert if the
 * start is later than the end, or if the span is over the limit read from a string resource.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/**
 * 日期范围检查按钮响应处理
 *
 *
 */
final class DateRangeCheckClickListener implements View.OnClickListener {

	/** 外部对象 */
	final JY_BJHG_WTCXActivity activity;

	/**
	 * 按钮响应处理构造函数
	 * @param activity
	 */
	DateRangeCheckClickListener(JY_BJHG_WTCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		// 日期格式检查
		// 判断是否在查询日期范围之内
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd"); 
		long startDiff = 0 ;
		long endDiff = 0 ;
		
		try {
			// Parsing also refreshes the activity's startDate and endDate fields, which
			// WtcxDateButtonListener later reads to seed the picker. If parsing throws, the
			// exception is dropped and the span stays 0, so only the order check below can reject
			// the click.
			activity.startDate = formatter.parse(activity.startDateNumber+"");
		    activity.endDate = formatter.parse(activity.endDateNumber+"");
		    
		    startDiff = activity.startDate.getTime();
		    endDiff = activity.endDate.getTime();
		    // startDiff is reused to hold the span in whole days, at 86,400,000 ms per day, so a
		    // 30-day gap yields 30.
		    startDiff = (endDiff - startDiff) / (1000 * 60 * 60 * 24);
		}
		catch (Exception e) {
		}
		if(activity.startDateNumber > activity.endDateNumber){
			activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！",
					"确定", null, null, null);
			return ;
		}
		String queryDate = ResourceHelper.getString(R.string.jy_query_date);
		// Only the resource values "60天" and "30天" set a limit, and any other value skips the span
		// check. The bounds differ: under "60天" a span of 60 passes and 61 fails, while under
		// "30天" a span of 30 already fails.
		if (queryDate.equals("60天")) {
			if (startDiff > 60) {
				activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + queryDate,
						"确定", null, null, null);
				return;
			}
		} else if (queryDate.equals("30天")) {

			if (startDiff >= 30) {
				activity.showAlertDialog("温馨提示", "起始时间与结束时间最大间隔为" + queryDate,
						"确定", null, null, null);
				return;

			}
		}
		activity.openActivity(1108,
				AppState.ExtraBundle, -1, true);
	}

}
