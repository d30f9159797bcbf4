/*
 * On confirming the order-cancel dialog, asks the activity held by the owning FundCDClickListener
 * to send its cancel request, then clears that activity's orderRecord.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/**
 *	页面：基金撤单
 *  
 *  撤单确认后的事件监听器
 * 
 */

final class FundCDConfirmListener implements DialogInterface.OnClickListener {
	
	final FundCDClickListener owner;

	FundCDConfirmListener(FundCDClickListener owner){
		this.owner = owner;
	}
	
	@Override
	final public void onClick(DialogInterface dialog, int which) {
		owner.activity.sendCancelRequest();
		owner.activity.orderRecord = null;
	}

}
