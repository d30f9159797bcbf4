/*
 * Checks the date range of JY_YDGH_YQHYCXActivity before it opens screen 1130 with
 * AppState.ExtraBundle. It uses a fixed 60-day limit and no string resource.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.text.SimpleDateFormat;

/*校验日期区间后打开查询列表*/
final class YQHYCXSearchClickListener implements android.view.View.OnClickListener {
	final JY_YDGH_YQHYCXActivity	activity;

	YQHYCXSearchClickListener( JY_YDGH_YQHYCXActivity activity ) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		TradeTimeoutConfig.markActivity();
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMdd" );
		long dts = 0l;
		try {
			// Parsing refreshes startDate and endDate from the yyyyMMdd integers. If a parse
			// throws, dts stays 0 and the span check passes.
			activity.startDate = sdf.parse( activity.startDateInt + "" );
			activity.endDate = sdf.parse( activity.endDateInt + "" );
			// Whole days come from the millisecond gap divided by 86,400,000, truncated.
			dts = ( activity.endDate.getTime() - activity.startDate.getTime() ) / ( 24 * 60 * 60 * 1000 );// 计算时间间隔
		} catch( Exception e1 ) {
		}
		if( activity.startDateInt > activity.endDateInt ) {
			activity.showAlertDialog( "温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null );
		} else if( dts > 60 ) {
			activity.showAlertDialog( "温馨提示", "起始时间与结束时间最大间隔为60天", "确定", null, null, null );
		} else {
			activity.openActivity( 1130, AppState.ExtraBundle, -1, true );
		}
	}
}
