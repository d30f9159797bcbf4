/*
 * Runs when the single-order cancel is confirmed. It shows progress and sends a one-item request
 * for the highlighted row's fundCodes and fundCompanies entries, with replies going to the
 * activity's adapterCallback. It then clears the highlight and re-runs onResume.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

/**
 *	页面：基金撤单
 *  
 *  撤一按钮确认后的事件监听器
 * 
 */

final class CancelOneConfirmListener implements DialogInterface.OnClickListener {
	
	final OrderCancelClickListener owner;
	
	CancelOneConfirmListener(OrderCancelClickListener owner){
		this.owner = owner;
	}

	@Override
	final public void onClick(DialogInterface dialog, int which) {
		FundWTCXListActivity.showProgress(owner.activity);
		TradeRequestBuilder
				.sendArrayRequest(
						LoginSession.getAccountByType(1),
						LoginSession.getSessionKeyByType(1),
						Short.valueOf((short) 1),
						new String[] { owner.activity.fundCodes[owner.activity.highlightPosition] },
						new String[] { owner.activity.fundCompanies[owner.activity.highlightPosition] },
						owner.activity.adapterCallback,
						"jj_cx_one");
		// Reset only after the arrays were indexed above; with -1, the cancel button finds no
		// selection until a row is tapped again.
		owner.activity.highlightPosition = -1;	
		owner.activity.onResume();
	}
}
