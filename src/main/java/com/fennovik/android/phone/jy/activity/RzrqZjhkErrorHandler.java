/*
 * Handles the response to a repayment confirmation for the ZJHK activity. On success it dismisses
 * loading, shows the server's message in a simple dialog, resets the form fields and sends a new
 * query. Each failure path resets the fields, dismisses loading and re-queries before the base
 * class handles the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.MessageResponse;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 还款确认回应。
 */
final class RzrqZjhkErrorHandler extends ErrorDialogHandler {

	public RzrqZjhkErrorHandler(JY_RZRQ_ZJHKActivity activity, Activity activityHost) {
		super(activityHost);
		this.activity = activity;
	}

	final JY_RZRQ_ZJHKActivity activity;

	@Override
	protected final void onServerError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		// Re-querying after an error keeps the displayed amounts in step with the server, whether
		// or not the repayment was applied.
		activity.queryRepay();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The response is assumed to be a MessageResponse; any other type fails the cast.
		MessageResponse loginResult = (MessageResponse) response;
		JY_RZRQ_ZJHKActivity.dismissLoading();

		String message = loginResult.message;

		// The dialog has only a confirm button and null listeners. The reset and the re-query
		// below run without waiting for it to close.
		DialogUtils.showSimpleDialog(activity, "温馨提示", message, "确定",
				null, null, null);
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		// 收到还款确认的回应后再次发送查询请求
		activity.queryRepay();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		activity.queryRepay();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		activity.queryRepay();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		activity.queryRepay();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_RZRQ_ZJHKActivity.resetFields(activity);
		JY_RZRQ_ZJHKActivity.dismissLoading();
		activity.queryRepay();
		super.onSentTimeout(request);
	}
}
