/*
 * Positive button of the dividend-method dialog. It sends the request through
 * TradeRequestBuilder.sendSixFieldRequest with the type-1 account and session key, the fund code,
 * the dividend code converted by toBonusCode, empty amount and extra fields, and the activity's
 * tradeTag.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.android.phone.request.TradeRequestBuilder;

final class FhszConfirmYesListener implements DialogInterface.OnClickListener {
	final FhszConfirmListener owner;
	FhszConfirmYesListener(final FhszConfirmListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		FundFHSZActivity.resetState(owner.activity);
		final String sessionId = LoginSession.getAccountByType(1);
		final String sessionKey = LoginSession.getSessionKeyByType(1);
		// fundInfoFields is read before the resetForm call at the end.
		final String fundCode = owner.activity.fundInfoFields[1];
		final String bonusType = FundFHSZActivity.toBonusCode(owner.activity.fundInfoFields[4]);
		final String amount = "";
		final String externFields = "";
		TradeRequestBuilder.sendSixFieldRequest(sessionId, fundCode, bonusType, amount, sessionKey, externFields, owner.activity.tradeTag, "fund_fhsz");
		owner.activity.resetForm();
	}
}
