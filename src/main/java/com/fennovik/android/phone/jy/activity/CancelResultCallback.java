/*
 * Receives the outcome of a cancel request for the order-cancel screen. On success it stores the
 * response in the activity's orderRequest, shows the server's message or a default success text,
 * and opens another page with JY_HOME set to 2. Each error path logs first and then defers to
 * ErrorDialogHandler's own handling.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

final class CancelResultCallback extends ErrorDialogHandler {

	final JY_RZRQ_WTCDActivity activity178;
	public CancelResultCallback(final JY_RZRQ_WTCDActivity act, final Activity paramActivity) {
		super(paramActivity);
		activity178=act;
	}

	@Override
	protected final void onServerError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		super.onServerError(req);
	}

	@Override
	protected final void onSuccess(final PacketRequest req, final ResponseData resp) {
		// This assumes the response is a RecordRequest; any other type throws ClassCastException
		// here.
		activity178.orderRequest = (RecordRequest) resp;
		// 服务器未返回提示信息时使用默认提示
		String result = activity178.orderRequest.result;
		if (TextUtils2.isEmpty(result)) {
			result = "委托撤单成功！";
		}
		JY_RZRQ_WTCDActivity.logCall();
		DialogUtils.showSimpleDialog(activity178, "温馨提示", result, "确定", null, null, null);

		// AppState.extras is shared state. JY_HOME is written before openActivity so the page
		// opened with 1248 can read it.
		AppState.extras.putInt("JY_HOME", 2);
		activity178.openActivity(1248, AppState.extras, -1, false);
	}

	@Override
	protected final void onParseError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		super.onParseError(req);
	}

	@Override
	protected final void onConnError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		super.onConnError(req);
	}

	@Override
	protected final void onNetError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		super.onNetError(req);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		super.onSentTimeout(req);
	}
}
