/*
 * Handles the reply to a transfer request sent from JY_DKHDYH_YZZActivity. Every outcome clears
 * the activity's inputs and hides its loading indicator. On success it shows a notice carrying the
 * returned status code as the serial number. Each failure callback does the same cleanup and then
 * defers to ErrorDialogHandler for its error dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.OrderStatusMessage;

/**
 * 转账结果处理
 */
public final class TransferResultHandler extends ErrorDialogHandler{
	final JY_DKHDYH_YZZActivity activity;

	public TransferResultHandler(JY_DKHDYH_YZZActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}
	@Override
	protected void onServerError(PacketRequest request ) {
		// The form is reset and the loader hidden before the superclass shows the error, so the
		// user is not left with a spinner behind the dialog.
		activity.clearInputs();
		activity.hideLoading();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData response) {
		// The cast assumes this request always answers with an OrderStatusMessage; any other response type
		// throws ClassCastException.
		OrderStatusMessage dkResponse = (OrderStatusMessage) response;
		String serialNo = dkResponse.statusCode;
		String info = dkResponse.statusMessage;
		activity.hideLoading();
		// The text appends statusCode after the serial-number label, so a code of 12345 gives
		// "转账请求已提交，流水号为:12345。". The inputs are cleared only after the dialog has been requested.
		DialogUtils.showSimpleDialog(activity, "温馨提示", "转账请求已提交，流水号为:" + dkResponse.statusCode + "。", "确定", null, null, null);
		activity.clearInputs();
	}

	@Override
	protected void onParseError(PacketRequest request ) {
		activity.clearInputs();
		activity.hideLoading();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request ) {
		activity.clearInputs();
		activity.hideLoading();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request ) {
		activity.clearInputs();
		activity.hideLoading();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request ) {
		activity.clearInputs();
		activity.hideLoading();
		super.onSentTimeout(request);
	}
}
