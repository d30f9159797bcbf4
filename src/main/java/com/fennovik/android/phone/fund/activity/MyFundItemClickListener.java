/*
 * Row-click listener for MyFundFECXActivity's list whose onItemClick does nothing. It can be built
 * from outside only through the two-argument constructor, which ignores its byte.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 *	页面：持有基金列表
 * 
 * 列表项点击的事件监听器
 */

final class MyFundItemClickListener implements AdapterView.OnItemClickListener {

	final MyFundFECXActivity activity;
	
	private MyFundItemClickListener(MyFundFECXActivity activity){
		this.activity = activity;
	}

	MyFundItemClickListener(MyFundFECXActivity activity, byte marker){
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
	}
}
