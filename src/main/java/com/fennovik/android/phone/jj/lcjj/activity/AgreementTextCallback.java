/*
 * Handles the reply to the agreement-text request sent by SubmitClickListener's first button. On
 * success it shows the text in a two-button dialog and then dismisses progress. Each error
 * callback dismisses progress and clears processing on FundXJBQSActivity before passing the
 * request to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.MarketStatusRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class AgreementTextCallback extends ErrorDialogHandler {
	
	public AgreementTextCallback(FundXJBQSActivity context, Activity activity){
		super(activity);
		this.signActivity = context;
	}
	
	@Override
	protected void onServerError(PacketRequest request) {
		// Progress is dismissed and processing cleared before the base class reports the error.
		// Every error callback below follows the same order.
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData responseData) {
		// The request built in SubmitClickListener is a MarketStatusRecord. A reply of another
		// ResponseData type would make this cast throw ClassCastException.
		MarketStatusRecord marketStatusRecord = (MarketStatusRecord) responseData;
		// The text comes from nextKey. The agree button runs submitResultDialogListener; the decline button has
		// no listener. Success leaves loading unchanged.
		DialogUtils.showSimpleDialog(signActivity, "现金宝协议阅读", marketStatusRecord.nextKey,
				"我同意签署", "我不同意签署", signActivity.submitResultDialogListener, null);
		FundXJBQSActivity.dismissProgress();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onSentTimeout(request);
	}
	
	/**
	 * Activity that supplies the dialog's listener and owns the processing flag.
	 */
	final FundXJBQSActivity signActivity;
}
