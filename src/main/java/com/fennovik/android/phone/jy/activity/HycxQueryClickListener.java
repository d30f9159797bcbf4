/*
 * Checks the query settings of MyJY_RZRQ_HYCXActivity and opens the result page. It parses the
 * yyyyMMdd start and end values and rejects a start after the end. For the second status label it
 * also caps the span. It then puts the direction and status codes into AppState.ExtraBundle and
 * opens page 1242 with that bundle.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

final class HycxQueryClickListener implements View.OnClickListener {
	
	HycxQueryClickListener(MyJY_RZRQ_HYCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();
		SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd");
		long guap = 0;
		String dateSpan = ResourceHelper.getString(R.string.jy_rzrq_hystart_end_lable);
		ResourceHelper.getString(R.string.jy_rzrq_hystart_end_time);
		try {
			activity.startDate = ft.parse("" + activity.startDateValue);
			activity.endDate = ft.parse("" + activity.endDateValue);
			// Gives the whole days between the dates; for example, dates 61 days apart give 61,
			// which fails the 60-day cap. If parsing throws, guap stays 0 and no span cap applies.
			guap = (activity.endDate.getTime() - activity.startDate.getTime())/86400000L;
		    } 
		catch (Exception e) {	}
		if(activity.startDateValue > activity.endDateValue) {
			activity.showConfirmDialog("温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null);
		}
		else
		{
			//仅第二种合约类型限制起止日期的最大间隔
			if(activity.contractStatus.equals(activity.statusLabels[1]))
			{
				// The cap is read from the resource text: "60天" allows 60 days, "6个月" allows 180,
				// and any other text sets no cap.
				if( dateSpan.equals("60天"))
				{
					if( guap>60)
					{
						activity.showConfirmDialog("温馨提示","起始时间与结束时间最大间隔为"+dateSpan,"确定", null, null, null);
						return;
					}
				}
				else if( dateSpan.equals("6个月"))
				{
					if( guap>180)
					{
						activity.showConfirmDialog("温馨提示","起始时间与结束时间最大间隔为"+dateSpan,"确定", null, null, null);
						return;
					}
				}
			}
			else if(activity.contractStatus.equals(activity.statusLabels[0]))
			{
				
			}
			AppState.ExtraBundle.putString("JY_RZRQ_HYFX", activity.toDirectionCode(activity.directionText));
			AppState.ExtraBundle.putString("JY_RZRQ_HYLB", activity.toStatusCode(activity.contractStatus));
			activity.openActivity(1242, AppState.ExtraBundle, -1, false);
		}
	}
	
	final MyJY_RZRQ_HYCXActivity activity;

}
