package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Positive button of the cancel confirmation. It sends a "fund_cd" request with operation "D" and
 * xjbqsRequestCallback for the selected product.
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	ConfirmDialogListener(SubmitClickListener context) {
		this.submitListener = context;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		FundXJBQSActivity.showProgress(submitListener.activity);
		String accountQueryString = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String password = LoginSession.getSessionKeyByType(1);
		// The product is the one the dialog showed, even if a list refresh reset the selection since.
		String title = submitListener.activity.accountNames[1];
		AppSession.touch();
		TradeRequestBuilder.sendSixFieldIntRequest(accountQueryString, extraFlag, password, title, "D", "0", submitListener.activity.xjbqsRequestCallback, "fund_cd", 1);
	}

	final SubmitClickListener submitListener;
	
}
