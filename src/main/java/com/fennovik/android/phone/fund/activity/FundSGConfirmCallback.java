/*
 * Receives the reply to the order sent from FundSGConfirmActivity. On success it stores the
 * response as an OrderStatusMessage in the activity's orderStatus, releases the request and shows
 * the status message in a simple dialog. Each error path lets the ErrorDialogHandler superclass
 * handle the error first and then calls releaseRequest, so releaseRequest runs on every outcome
 * that reaches these handlers.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class FundSGConfirmCallback extends ErrorDialogHandler {
	
	final FundSGConfirmActivity confirmActivity;

	public FundSGConfirmCallback(FundSGConfirmActivity activity, Activity context) {
		super(context);
		this.confirmActivity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		// The superclass handles the error before the request is released; the same order holds in
		// every error handler below.
		super.onServerError(request);
		FundSGConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The cast requires an OrderStatusMessage; any other response type throws
		// ClassCastException here, before releaseRequest is reached.
		this.confirmActivity.orderStatus = (OrderStatusMessage) response;
		// The status code is not read in this class, so the server message is shown whatever the
		// code is.
		String message = this.confirmActivity.orderStatus.statusMessage;
		// Codes "0" and "200" mean accepted; every code releases the request and shows the server
		// message.
		FundSGConfirmActivity.releaseRequest();
		// 显示委托回调结果
		DialogUtils.showSimpleDialog(dialogActivity,
				"温馨提示", message, "确定", null, null, null);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		FundSGConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		FundSGConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		FundSGConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		FundSGConfirmActivity.releaseRequest();
	}
}
