/*
 * Handles the reply to the fund order confirm request. On success it stores the reply on the
 * activity as an OrderStatusMessage and shows its status message in a simple dialog. Each failure
 * path lets the inherited ErrorDialogHandler handling run first and then closes the progress
 * indicator.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundRGConfirmCallback extends ErrorDialogHandler {
	final FundRGConfirmActivity activity;

	public FundRGConfirmCallback(final FundRGConfirmActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		// Failure handlers call super before dismissProgress, so the inherited error handling
		// starts while progress is still showing.
		super.onServerError(request);
		FundRGConfirmActivity.dismissProgress();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		// The cast assumes the reply is an OrderStatusMessage; any other response type throws
		// ClassCastException here.
		this.activity.orderResult = ((OrderStatusMessage) data);
		// 数据解析
		String str = this.activity.orderResult.statusMessage;
		// Every code closes the progress indicator and shows the server message, including codes
		// other than "0" and "200".
		// Progress is closed before the dialog opens, so the two never overlap.
		FundRGConfirmActivity.dismissProgress();
		DialogUtils.showSimpleDialog(
				dialogActivity, "温馨提示", str, "确定", null,
				null, null);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		FundRGConfirmActivity.dismissProgress();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		FundRGConfirmActivity.dismissProgress();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		FundRGConfirmActivity.dismissProgress();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		FundRGConfirmActivity.dismissProgress();
	}

}
