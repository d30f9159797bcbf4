/*
 * Confirm button of the fund transfer confirmation dialog: marks the submission as begun, sends
 * the transfer and empties the share amount field.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class FundChangeConfirmDialogListener implements
		android.content.DialogInterface.OnClickListener {

	FundChangeConfirmDialogListener(FundChangeSubmitListener owner) {
		this.submitListener = owner;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int whichBtn) {
		// 提交信息
		FundChangeActivity.beginSubmit(submitListener.activity);
		// The arguments come from the fundInfo built in FundChangeSubmitListener: slot 1 is the
		// out code, slot 4 the share count and slot 2 the in code, as the dialog showed them. The
		// account and session key are those of type 1.
		TradeRequestBuilder.sendSevenFieldRequest(
				LoginSession.getAccountByType(1),
				submitListener.activity.fundInfo[1],
				submitListener.activity.fundInfo[4],
				submitListener.activity.fundInfo[2],
				LoginSession.getSessionKeyByType(1), "", "0",
				submitListener.activity.listener, "fund_fhsz");
		submitListener.activity.amountInput.setText("");
		return;
	}

	final FundChangeSubmitListener submitListener;
}
