/*
 * Handles the cancel button of the cancel-all confirmation by doing nothing, so the pendingRequest
 * built for cancel-all stays set on the activity.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/**
 *	页面：基金撤单
 *  
 *  撤全部按钮取消后的事件监听器
 * 
 */


final class CancelAllDismissListener implements DialogInterface.OnClickListener {
	
	final OrderCancelClickListener owner;
	
	CancelAllDismissListener(OrderCancelClickListener owner){
		this.owner = owner;
	}

	@Override
	final public void onClick(DialogInterface dialog, int which) {
	}
}
