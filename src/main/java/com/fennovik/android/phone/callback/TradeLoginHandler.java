/*
 * Request callback for trade login. Success goes straight to the error-dialog base. Each of the
 * five failure paths (server, parse, connection, network, send timeout) first lets the base report
 * the error and then calls the onRequestFailed hook, so a subclass can react to any failure in one
 * place.
 */
package com.fennovik.android.phone.callback;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Request;

/**
 * 交易登录回调：出错时在报错之外调用 onRequestFailed。
 */
public class TradeLoginHandler extends ErrorDialogHandler {

	public TradeLoginHandler(Activity activity) {
		super(activity);
	}

	/** 请求失败 */
	protected void onRequestFailed(Request request) {
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData response) {
		super.onSuccess(request, response);
	}

	@Override
	protected void onServerError(PacketRequest request) {
		super.onServerError(request);
		// The hook runs after the base call, so the error is already reported when it runs.
		onRequestFailed(request);
	}

	@Override
	protected void onParseError(PacketRequest request) {
		super.onParseError(request);
		onRequestFailed(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		super.onConnError(request);
		onRequestFailed(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		super.onNetError(request);
		onRequestFailed(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		onRequestFailed(request);
	}
}
