/*
 * Handles the vote submission response. Success shows the server's remark as a toast, or a fixed
 * submitted message when the remark is empty. Each error hook runs the ErrorDialogHandler version
 * first and then dismisses the loading dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * 提交投票返回
 */
final class TpcxQueryCallback extends ErrorDialogHandler {
	final private JY_RZRQ_TPCXActivity activity;

	public TpcxQueryCallback(JY_RZRQ_TPCXActivity paramJY_RZRQ_TPCXActivity,
			Activity activity) {
		super(activity);
		this.activity = paramJY_RZRQ_TPCXActivity;
	}

	@Override
	protected void onServerError(PacketRequest packet) {
		super.onServerError(packet);
		JY_RZRQ_TPCXActivity.dismissLoadingDialog();
	}

	@Override
	protected void onSuccess(PacketRequest arg0, ResponseData entity) {
		// The cast assumes the submit request returns OrderDetailResponse; any other type throws
		// ClassCastException.
		OrderDetailResponse voteSubmitData = (OrderDetailResponse) entity;

		JY_RZRQ_TPCXActivity.dismissLoadingDialog();

		String str2 = voteSubmitData.remark;
		// When TextUtils2.isEmpty reports the remark empty, the fixed text replaces it; any other
		// remark is shown exactly as the server sent it.
		if (TextUtils2.isEmpty(str2)) {
			str2 = "投票已提交！";
		}
		JY_RZRQ_TPCXActivity.dismissLoadingDialog();
		ToastUtil.show(activity, str2);
	}
	
	@Override
	protected void onParseError(PacketRequest packet) {
		super.onParseError(packet);
		JY_RZRQ_TPCXActivity.dismissLoadingDialog();
	}

	@Override
	protected void onConnError(PacketRequest packet) {
		super.onConnError(packet);
		JY_RZRQ_TPCXActivity.dismissLoadingDialog();
	}

	@Override
	protected void onNetError(PacketRequest packet) {
		super.onNetError(packet);
		JY_RZRQ_TPCXActivity.dismissLoadingDialog();
	}

	@Override
	protected void onSentTimeout(PacketRequest packet) {
		super.onSentTimeout(packet);
		JY_RZRQ_TPCXActivity.dismissLoadingDialog();
	}
}
