/*
 * Handles the reply to the collect submission for JY_DKHDYH_ZJGJActivity. On success it hides the
 * loader, shows the server's message text in a notice dialog, and re-queries the collection status
 * so the screen shows the new state. Each failure callback only hides the loader before
 * ErrorDialogHandler reports the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ByPayload;

/**
 * 处理返回提示信息
 */
final class ZjgjMessageHandler extends ErrorDialogHandler {
	final JY_DKHDYH_ZJGJActivity activity;

	public ZjgjMessageHandler(JY_DKHDYH_ZJGJActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onServerError(PacketRequest request) {
		activity.hideLoading();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData response) {
		// The cast requires a ByPayload reply; any other ResponseData type throws
		// ClassCastException before the loader is hidden.
		ByPayload byPayload = (ByPayload) response;
		String transferType = byPayload.transferType;
		String tickerDate = byPayload.tickerDate;
		String message = byPayload.message;
		activity.hideLoading();
		DialogUtils.showSimpleDialog(activity, "温馨提示", message, "确定", null, null, null);
		activity.queryCollectStatus();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		activity.hideLoading();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		activity.hideLoading();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		activity.hideLoading();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		activity.hideLoading();
		super.onSentTimeout(request);
	}
}
