/*
 * Checks the start and end dates of JY_YDGH_CWJSHYCXActivity when the confirm button is clicked.
 * If they pass, it opens page 1132 with the shared AppState bundle. The yyyyMMdd integers are
 * parsed into the activity's startDate and endDate fields and the span is measured in days. An
 * alert dialog ends the click on a reversed range, or on a span beyond the limit given by the
 * JY_HISCRUD string resource.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

final class CwjshyConfirmClickListener implements View.OnClickListener {
	
	final JY_YDGH_CWJSHYCXActivity main;

	CwjshyConfirmClickListener(final JY_YDGH_CWJSHYCXActivity activity) {
		this.main = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		//对后台输入开始日期和结束日期进行判读
		long betweenDate = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			main.startDate = formatter.parse( main.startDateValue+"" );// 获取起始年月日
			main.endDate = formatter.parse(main.endDateValue+"");// 获取截止年月日
		    // A day is 86,400,000 ms, so a 61-day gap yields 61. If parsing throws, the empty
		    // catch leaves betweenDate at 0 and the span checks below pass.
		    betweenDate = (main.endDate.getTime() - main.startDate.getTime()) / (24 * 60 * 60 * 1000); 
		}catch(Exception ex){
		}
		
		// Compares the raw yyyyMMdd integers, whose numeric order matches calendar order.
		if (main.startDateValue > main.endDateValue ) {  // 判断起始日期是否大于结束日期
			main.showAlertDialog("温馨提示",
					"开始日期不能大于结束日期！",
					"确定",
					null, null, null);
			return;
		}
		// 根据配置参数jyhiscrud判断流水记录时间查询范围
		String jyhiscrud=ResourceHelper.getString(R.string.JY_HISCRUD);
		if(jyhiscrud.equals("60天")){
			if(betweenDate>60){
				main.showAlertDialog("温馨提示",
						"起始时间与结束时间最大间隔为"+jyhiscrud,
						"确定", null, null, null);
				return;
			}
		}else if(jyhiscrud.equals("30天")){
			// The 30-day setting rejects a span of exactly 30, while the 60-day setting above
			// still accepts exactly 60. Any other resource value skips the span check entirely.
			if(betweenDate>=30){
				main.showAlertDialog("温馨提示",
						"起始时间与结束时间最大间隔为"+jyhiscrud,
						"确定", null, null, null);
				return;
			}
		}
		main.openActivity(1132, AppState.extraBundle, -1, true);
	}
}
