/*
 * Handles cancelling the single-order confirmation by doing nothing, so highlightPosition and the
 * row highlight stay as they were.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/**
 *	页面：基金撤单
 *  
 *  撤一按钮取消后的事件监听器
 * 
 */
final class CancelOneDismissListener implements DialogInterface.OnClickListener {
	
	final OrderCancelClickListener owner;
	
	CancelOneDismissListener(OrderCancelClickListener owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
