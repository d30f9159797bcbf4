/*
 * Handles the reply to the signing request. Every outcome dismisses progress and calls
 * submitSignRequest on the activity. Success shows the reply's lastKey as a toast and leaves
 * processing unchanged. Each error clears processing, calls submitSignRequest and only then lets
 * ErrorDialogHandler report the error.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountQueryResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class SubmitResultCallback extends ErrorDialogHandler {

	public SubmitResultCallback(FundXJBQSActivity context, Activity activity) {
		super(activity);
		this.signActivity = context;
	}

	@Override
	protected void onServerError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		// submitSignRequest runs before the base handler reports the error, and the error
		// callbacks below keep the same order.
		signActivity.submitSignRequest();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData responseData) {
		AccountQueryResponse accountListResponse = (AccountQueryResponse) responseData;
		String errorCode = accountListResponse.nextKey;
		// The toast shows this lastKey value from the reply.
		String errorMessage = accountListResponse.lastKey;
		FundXJBQSActivity.dismissProgress();
		ToastUtil.show(dialogActivity, errorMessage);
		// Success and every error both end in submitSignRequest.
		signActivity.submitSignRequest();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		signActivity.submitSignRequest();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		signActivity.submitSignRequest();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		signActivity.submitSignRequest();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		signActivity.submitSignRequest();
		super.onSentTimeout(request);
	}
	
	/**
	 * Activity whose processing flag and submitSignRequest these callbacks use.
	 */
	final FundXJBQSActivity signActivity;

}
