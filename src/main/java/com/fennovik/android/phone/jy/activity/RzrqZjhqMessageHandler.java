/*
 * Handles the order submission response for the ZJHQ activity. On success it shows the BoPayload's
 * comments text in a simple dialog that has only a confirm button. On failure it dismisses loading
 * and lets the base ErrorDialogHandler report the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 委托回应。
 */
final class RzrqZjhqMessageHandler extends ErrorDialogHandler {

	public RzrqZjhqMessageHandler(JY_RZRQ_ZJHQActivity activity, Activity activityHost) {
		super(activityHost);
		this.activity = activity;
	}

	final JY_RZRQ_ZJHQActivity activity;

	/**
	 * Every outcome, success or failure, calls clearInputs, so the form is emptied after each order attempt.
	 */
	@Override
	protected final void onServerError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		// The base call comes last, so its error handling runs after the form and the loading
		// indicator have been reset.
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The response is assumed to be a BoPayload; any other type fails the cast.
		BoPayload loginResult = (BoPayload) response;
		// Loading is dismissed before the result dialog appears; clearInputs runs without waiting for
		// the dialog to close.
		JY_RZRQ_ZJHQActivity.dismissLoading();

		// The text shown to the user comes from the comments field.
		String message = loginResult.comments;

		DialogUtils.showSimpleDialog(activity, "温馨提示", message, "确定",
				null, null, null);
		
        JY_RZRQ_ZJHQActivity.clearInputs(activity);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onSentTimeout(request);
	}
}
