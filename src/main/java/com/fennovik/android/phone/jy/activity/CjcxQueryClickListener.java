/*
 * Validates the chosen date range of JY_RZRQ_CJCXActivity and then opens the result page. It
 * parses startDateNum and endDateNum as yyyyMMdd numbers into startDate and endDate and rejects a
 * start after the end. It then checks the day gap against the limit text in R.string.cjcx_jiange.
 * Only if both checks pass does it open page 1235 with AppState.ExtraBundle.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/**<p>Title: CjcxQueryClickListener.java</p> 
 * <p>Description: 点击查询时触发</p> 
 */
final class CjcxQueryClickListener implements OnClickListener {

	final JY_RZRQ_CJCXActivity activity;
	CjcxQueryClickListener(JY_RZRQ_CJCXActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();

		SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
		long iDays = 0;
		try {
			// If parsing throws, iDays stays 0 and the dates keep whatever was assigned before the
			// exception, so the gap check below passes.
			activity.startDate = sdf.parse(activity.startDateNum+"");
			activity.endDate = sdf.parse(activity.endDateNum+"");
			// The gap is whole days, from integer division of milliseconds: two dates 45 days
			// apart give 45, and a gap of 45 days and 23 hours still gives 45.
			iDays = (activity.endDate.getTime() - activity.startDate.getTime())/86400000L;
		} catch (Exception e) {
		}

		// Comparing the raw yyyyMMdd numbers orders the dates correctly, because year, month and
		// day run from most to least significant digits.
		if(activity.startDateNum > activity.endDateNum) {
			activity.showAlertDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
		}else{
			String zz = ResourceHelper.getString(R.string.cjcx_jiange);
			// Only the texts 60天 and 30天 set a limit. The 60 case allows exactly 60 days, while
			// the 30 case rejects 30 or more, and any other text skips the gap check.
			if(zz.equals("60天") ) {
				if(iDays > 60) {
					String tip = "起始时间与结束时间最大间隔为"+zz;
					activity.showAlertDialog("温馨提示", tip, "确定", null, null, null);
					return;
				}
			}else if(zz.equals("30天")) {
				if(iDays >= 30 ) {
					String tip = "起始时间与结束时间最大间隔为"+zz;
					activity.showAlertDialog("温馨提示", tip, "确定", null, null, null);
					return;
				}
			}

			activity.openActivity(
					1235,
					AppState.ExtraBundle, -1, false);
				}
	}

}
