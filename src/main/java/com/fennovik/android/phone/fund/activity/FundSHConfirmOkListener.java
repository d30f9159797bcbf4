/*
 * Positive button of the SH confirmation dialog: it sends the order through sendElevenFieldRequest
 * with the type-1 account and session key plus fundInfo indexes 1, 6 and 8, then clears the share
 * field.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.trade.config.LoginSession;

final class FundSHConfirmOkListener implements DialogInterface.OnClickListener {
	
	final FundSHSubmitListener owner;

	FundSHConfirmOkListener(FundSHSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// No markActivity call is made here, unlike the SG button, and fundInfo must already have
		// been filled by FundSHSubmitListener.
		FundSHActivity.prepareSubmit(owner.activity);

		String bc = LoginSession.getAccountByType(1);
		String bf = owner.activity.fundInfo[1];
		String cd = LoginSession.getSessionKeyByType(1);
		String dg = owner.activity.fundInfo[8];
		String di = owner.activity.fundInfo[6];

		AppConfig.save();
		TradeRequestBuilder.sendElevenFieldRequest(bc, bf, cd, dg, di, "0", 
				"JJSH", "", "0", "1", "", owner.activity.stockAccount, 
				"fund_sh");

		owner.activity.shareEdit.setText("");
	}
}
