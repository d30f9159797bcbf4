/*
 * Positive button of the SG confirmation dialog: it sends the order with the type-1 account and
 * session key and the parsed fund info, then clears the amount field.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

final class FundSGConfirmOkListener implements DialogInterface.OnClickListener {

	final FundSGSubmitListener owner;

	FundSGConfirmOkListener(FundSGSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		// fundInfo must already hold the array that FundSGSubmitListener parsed, because indexes
		// 1, 5 and 7 are read below after prepareSubmit runs.
		FundSGActivity.prepareSubmit(owner.activity);

		String bc = LoginSession.getAccountByType(1);
		String bf = owner.activity.fundInfo[1];
		String cd = LoginSession.getSessionKeyByType(1);
		String dg = owner.activity.fundInfo[7];
		String dh = owner.activity.fundInfo[5];
		AppConfig.save();
		// The literal arguments, including the "JJSG" and "fund_rg_sg" tags, are passed as they
		// stand; the amount field is cleared only after this call returns.
		TradeRequestBuilder.sendTenFieldRequest(bc, bf, cd, dg, "0", dh, "JJSG",
				"", "0", "0", owner.activity.stockAccount, "fund_rg_sg");
		owner.activity.amountEdit.setText("");
	}
}
