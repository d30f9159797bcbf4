/*
 * Sends taps on the first six items of JY_YDGH_HomeActivity's list to query screens. For each
 * dated query it first overwrites that screen's start and end keys in the shared
 * AppState.ExtraBundle with empty strings, so a range left from an earlier query is replaced
 * before the screen opens.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final JY_YDGH_HomeActivity	activity;

	HomeItemClickListener( JY_YDGH_HomeActivity activity ) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick( AdapterView parent, View view, int position, long id ) {
		TradeTimeoutConfig.markActivity();
		// 清空查询日期后打开对应的查询页
		if( position == 0 ) {
			AppState.ExtraBundle.putString( "JY_YDGH_DGHHYCX_START_DATE", "" );
			AppState.ExtraBundle.putString( "JY_YDGH_DGHHYCX_END_DATE", "" );
			// A null bundle is passed here, while the search listeners pass AppState.ExtraBundle.
			// A new dated item needs both its branch and its pair of reset keys.
			activity.openActivity( 1122, null, -1, false );
		} else if( position == 1 ) {
			activity.openActivity( 1124, null, -1, false );
		} else if( position == 2 ) {
			AppState.ExtraBundle.putString( "JY_YDGH_PZXXCX_START_DATE", "" );
			AppState.ExtraBundle.putString( "JY_YDGH_PZXXCX_END_DATE", "" );
			activity.openActivity( 1125, null, -1, false );
		} else if( position == 3 ) {
			AppState.ExtraBundle.putString( "JY_YDGH_GHHYCX_START_DATE", "" );
			AppState.ExtraBundle.putString( "JY_YDGH_GHHYCX_END_DATE", "" );
			activity.openActivity( 1127, null, -1, false );
		} else if( position == 4 ) {
			AppState.ExtraBundle.putString( "JY_YDGH_YQHYCX_START_DATE", "" );
			AppState.ExtraBundle.putString( "JY_YDGH_YQHYCX_END_DATE", "" );
			activity.openActivity( 1129, null, -1, false );
		} else if( position == 5 ) {
			AppState.ExtraBundle.putString( "JY_YDGH_CWJSHYCX_START_DATE", "" );
			AppState.ExtraBundle.putString( "JY_YDGH_CWJSHYCX_END_DATE", "" );
			activity.openActivity( 1131, null, -1, false );
		}
	}
}
