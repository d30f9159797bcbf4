/*
 * Handles the reply to the SG order request sent from FundSGActivity. Error paths let the
 * superclass report the failure, hide the progress indicator and release the request. On success
 * the status code decides the result: accepted codes show the server message, and any other code
 * calls resubmitOrder and then shows the retry dialog.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class FundSGRequestCallback extends ErrorDialogHandler {
	
	final FundSGActivity fundActivity;

	public FundSGRequestCallback(FundSGActivity activity, Activity context) {
		super(context);
		this.fundActivity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		super.onServerError(request);
		this.fundActivity.hideProgress();
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The cast requires an OrderStatusMessage; another response type throws ClassCastException
		// before the request is released.
		this.fundActivity.orderStatus = (OrderStatusMessage) response;
		String message = this.fundActivity.orderStatus.statusMessage;
		String resultCode = this.fundActivity.orderStatus.statusCode;

		// Only "0" and "200" count as accepted: "200" shows the message, while "1" takes the else
		// branch; a null statusCode throws NullPointerException here.
		if (resultCode.equals("0") || resultCode.equals("200")) {
			FundSGActivity.releaseRequest();
			this.fundActivity.hideProgress();
			// 显示委托回调结果
			DialogUtils.showSimpleDialog(dialogActivity,
					"温馨提示", message, "确定", null, null, null);
		} else {
			// The request is released before resubmitOrder and showRetryDialog run, and the
			// progress indicator stays visible on this branch.
			FundSGActivity.releaseRequest();
			FundSGActivity.resubmitOrder(this.fundActivity);
			FundSGActivity.showRetryDialog(this.fundActivity);
		}
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		this.fundActivity.hideProgress();
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		this.fundActivity.hideProgress();
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		this.fundActivity.hideProgress();
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		this.fundActivity.hideProgress();
		FundSGActivity.releaseRequest();
	}
}
