/*
 * Checks the date range of JY_YDGH_GHHYCXActivity before it opens screen 1128 with
 * AppState.ExtraBundle. The start must not come after the end, and the span must fit the limit
 * named by the searchtime string resource.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import java.text.SimpleDateFormat;

/*校验日期区间后打开查询列表*/
final class GHHYCXSearchClickListener implements android.view.View.OnClickListener {
	final JY_YDGH_GHHYCXActivity	activity;

	GHHYCXSearchClickListener( JY_YDGH_GHHYCXActivity activity ) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		TradeTimeoutConfig.markActivity();
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMdd" );
		long dts = 0l;
		try {
			// Parsing the yyyyMMdd integers also refreshes startDate and endDate, which the date
			// picker click listener seeds from. If a parse throws, dts stays 0 and no span limit
			// can trip.
			activity.startDate = sdf.parse( activity.startDateInt + "" );
			activity.endDate = sdf.parse( activity.endDateInt + "" );
			// The millisecond gap divided by 86,400,000 gives whole days, truncated.
			dts = ( activity.endDate.getTime() - activity.startDate.getTime() ) / ( 24 * 60 * 60 * 1000 );// 计算时间间隔
		} catch( Exception e1 ) {
		}
		// yyyyMMdd integers compare in date order, because year, month and day fall in
		// significance.
		if( activity.startDateInt > activity.endDateInt ) {
			activity.showAlertDialog( "温馨提示", "开始日期不能大于结束日期！", "确定", null, null, null );
		} else {
			String searchTime = ResourceHelper.getString( R.string.searchtime );
			// With 60天, a span of 60 days passes and 61 is rejected. With 30天, a span of 30 is
			// rejected and 29 passes. Any other resource value sets no limit.
			if( searchTime.equals( "60天" ) ) {
				if( dts > 60 ) {
					activity.showAlertDialog( "温馨提示", "起始时间与结束时间最大间隔为" + searchTime, "确定", null, null, null );
					return;
				}
			} else if( searchTime.equals( "30天" ) ) {
				if( dts >= 30 ) {
					activity.showAlertDialog( "温馨提示", "起始时间与结束时间最大间隔为" + searchTime, "确定", null, null, null );
					return;
				}
			}
			activity.openActivity( 1128, AppState.ExtraBundle, -1, true );
		}
	}
}
