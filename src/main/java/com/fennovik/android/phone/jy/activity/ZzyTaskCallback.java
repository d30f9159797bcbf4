/*
 * Callback for the transfer request of JY_RZRQ_ZZYActivity. Every outcome calls resetState and
 * dismissProgress first. Errors then go to the ErrorDialogHandler base. Success stores the
 * OrderStatusMessage on the activity and shows a result dialog whose only button is a
 * ZzyDoneListener.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * JY_RZRQ_ZZYActivity 转账请求回调
 */
final class ZzyTaskCallback extends ErrorDialogHandler {
	final JY_RZRQ_ZZYActivity activity;

	public ZzyTaskCallback(JY_RZRQ_ZZYActivity activity, Activity parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest req, ResponseData rsp) {
		activity.resetState();
		// The cast assumes the response is an OrderStatusMessage; its statusCode is what the
		// dialog shows to the user as the serial number.
		activity.transferResult = (OrderStatusMessage) rsp;

		String serialNumber = activity.transferResult.statusCode;
		String resultInfo = activity.transferResult.statusMessage;

		JY_RZRQ_ZZYActivity.dismissProgress();

		// ZzyDoneListener receives this callback and reaches the activity through its field; its
		// click resets the state again and closes the dialog.
		AlertDialog dlg = new AlertDialog.Builder(activity)
				.setMessage("转账请求已提交，流水号为:" + activity.transferResult.statusCode + "。")
				.setTitle("证券转银行操作")
				.setNegativeButton("完成",
						new ZzyDoneListener(this)).create();
		dlg.show();
	}

	@Override
	protected final void onConnError(PacketRequest req) {
		activity.resetState();
		JY_RZRQ_ZZYActivity.dismissProgress();
		super.onConnError(req);
	}

	@Override
	protected final void onSentTimeout(PacketRequest req) {
		activity.resetState();
		JY_RZRQ_ZZYActivity.dismissProgress();
		super.onSentTimeout(req);
	}

	@Override
	protected final void onNetError(PacketRequest req) {
		activity.resetState();
		JY_RZRQ_ZZYActivity.dismissProgress();
		super.onNetError(req);
	}

	@Override
	protected final void onParseError(PacketRequest req) {
		activity.resetState();
		JY_RZRQ_ZZYActivity.dismissProgress();
		super.onParseError(req);
	}

	@Override
	protected final void onServerError(PacketRequest req) {
		activity.resetState();
		JY_RZRQ_ZZYActivity.dismissProgress();
		super.onServerError(req);
	}
}
