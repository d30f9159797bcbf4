/*
 * Takes the reply to the repayment request. Every outcome resets the activity's input state, hides
 * the progress indicator and calls submitRepay() on the activity, the same call a tap on the
 * available amount makes. On an error the base handler runs last. On success the returned message
 * is shown as a toast before the reset.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.MessageResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * Handles the response of the repayment request. On success shows the
 * returned message; in every case resets the loading state and calls
 * submitRepay() again.
 */
final class MessageRequestCallback extends ErrorDialogHandler {
	/**
	 * Repay screen whose state is reset and whose submitRepay() is called by every callback.
	 */
	final MyJY_RZRQ_ZJHKActivity activity;

	public MessageRequestCallback(MyJY_RZRQ_ZJHKActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		// The order on each failure path is reset, hide, submitRepay, then the base handler.
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		activity.submitRepay();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
		// The cast assumes the reply is a MessageResponse; any other type throws
		// ClassCastException before the progress is hidden.
		MessageResponse messageResponse = (MessageResponse) responseData;
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		// The toast comes after the progress is hidden and before the reset and submitRepay,
		// unlike the error paths where the reset comes first.
		ToastUtil.show(activity, messageResponse.message);
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		activity.submitRepay();
	}

	@Override
	protected final void onParseError(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		activity.submitRepay();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		activity.submitRepay();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		activity.submitRepay();
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetRequest) {
		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		MyJY_RZRQ_ZJHKActivity.hideProgress();
		activity.submitRepay();
		super.onSentTimeout(packetRequest);
	}
}
