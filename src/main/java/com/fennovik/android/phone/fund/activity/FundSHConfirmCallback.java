/*
 * Receives the reply to the request sent from FundSHConfirmActivity. On success it releases the
 * request, then stores the response as a PositionMessage in positionInfo and shows its remark in a
 * simple dialog. Each error path defers to the ErrorDialogHandler superclass before releasing the
 * request.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class FundSHConfirmCallback extends ErrorDialogHandler {
	final FundSHConfirmActivity confirmActivity;

	public FundSHConfirmCallback(FundSHConfirmActivity activity, Activity context) {
		super(context);
		this.confirmActivity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		// The superclass reports the error first; the request is released afterwards, and each
		// error handler below keeps this order.
		super.onServerError(request);
		FundSHConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// Because the request is released before the cast, a response of another type still frees
		// it before the ClassCastException.
		FundSHConfirmActivity.releaseRequest();
		this.confirmActivity.positionInfo = (PositionMessage) response;
		String message = this.confirmActivity.positionInfo.remark;
		DialogUtils.showSimpleDialog(dialogActivity,
				"温馨提示", message, "确定", null, null, null);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		FundSHConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		FundSHConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		FundSHConfirmActivity.releaseRequest();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		FundSHConfirmActivity.releaseRequest();
	}
}
