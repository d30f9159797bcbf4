/*
 * Handles dismissing the order-cancel confirmation by doing nothing, so the activity's orderRecord
 * is left as it was.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/**
 *	页面：基金撤单
 *  
 *  撤单取消后的事件监听器
 * 
 */

final class FundCDDismissListener implements DialogInterface.OnClickListener {
	
	final FundCDClickListener owner;
	
	FundCDDismissListener(FundCDClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
