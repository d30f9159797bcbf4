/*
 * Opens the date picker for the trade query screen. The start or end date button sets which date
 * is being picked and loads that date into a Calendar. Its year, month and day go to
 * JY_RZRQ_CJCXActivity.access$300, and then dialog 0 is shown. CjcxDateSetListener later reads the
 * picking flags to know which date to write.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

/**<p>Title: CjcxDatePickClickListener.java</p> 
 * <p>Description: 选择日期时触发</p> 
 */
final class CjcxDatePickClickListener implements OnClickListener {

	final JY_RZRQ_CJCXActivity activity;
	CjcxDatePickClickListener(JY_RZRQ_CJCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();

		int i = v.getId();

		Calendar calendar = Calendar.getInstance();
		if(i == R.id.jy_btn_cjcx_startdate) {
			activity.pickingStartDate = true;
			calendar.setTime(activity.startDate);
		}else if(i == R.id.jy_btn_cjcx_enddate) {
			// For the end date, pickingStartDate is cleared because CjcxDateSetListener checks the
			// start flag first and would otherwise write the start date.
			calendar.setTime(activity.endDate);
			activity.pickingStartDate = false;
			activity.pickingEndDate = true;
		}else {
			return;//如果不是这两个button返回
		}

		// Calendar.MONTH is zero-based, so March gives 2; it is passed on unchanged here.
		JY_RZRQ_CJCXActivity.access$300(activity,calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		activity.showDialog(0);

	}
}
