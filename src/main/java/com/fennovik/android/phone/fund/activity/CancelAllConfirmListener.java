/*
 * Runs when the cancel-all confirmation is accepted. It hands the activity to
 * FundWTCXListActivity.resendPendingRequest, then clears pendingRequest, which holds the
 * cancel-all request that OrderCancelClickListener built.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/**
 *	页面：基金撤单
 *  
 *  撤全部按钮确认后的事件监听器
 * 
 */

final class CancelAllConfirmListener implements DialogInterface.OnClickListener {
	
	final OrderCancelClickListener owner;
	
	CancelAllConfirmListener(OrderCancelClickListener owner){
		this.owner = owner;
	}

	@Override
	final public void onClick(DialogInterface dialog, int which) {
		FundWTCXListActivity.resendPendingRequest(owner.activity);
		owner.activity.pendingRequest = null;
	}
}
