/*
 * Fund list tap handler. It calls markActivity, then calls openActivity with the fundIds entry at
 * the tapped position, so the list rows must be in the same order as fundIds.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 基金清单列表点击
 */
final class FundLOFItemClickListener implements AdapterView.OnItemClickListener {
    final FundLOFActivity activity;
	FundLOFItemClickListener(FundLOFActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		TradeTimeoutConfig.markActivity();
		activity.openActivity(activity.fundIds[position], null, -1, false);
	}    	
}
