/*
 * Dialog button handler that shows progress and collects the account, extra flag and session key
 * from LoginSession. It then sends the signing request through TradeRequestBuilder, so the reply
 * reaches SubmitResultCallback.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Sends the "fund_xjbxyqs" signing request with operation "A" and submitResultCallback for the product at
 * selectedPosition.
 */
final class SubmitConfirmDialogListener implements DialogInterface.OnClickListener {
	
	private SubmitConfirmDialogListener(FundXJBQSActivity context){
		this.activity = context;
	}

	SubmitConfirmDialogListener(FundXJBQSActivity context, byte marker){
		this(context);
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		FundXJBQSActivity.showProgress(activity);
		String accountQueryString = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String password = LoginSession.getSessionKeyByType(1);
		// selectedPosition is read when the button is pressed, not when the dialog opened. It must
		// still be 0 or more at that moment, or this index fails.
		String title = activity.titlesAll[activity.selectedPosition];
		TradeRequestBuilder.sendSixFieldIntRequest(accountQueryString, extraFlag, password, title, "A", "0", activity.submitResultCallback, "fund_xjbxyqs", 0);
	}

	final FundXJBQSActivity activity;
}
