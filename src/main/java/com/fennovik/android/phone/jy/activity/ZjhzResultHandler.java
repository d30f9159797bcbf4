/*
 * Handles the transfer reply for JY_DKHDYH_ZJHZActivity. Every outcome resets the screen through
 * refreshAfterTransfer and hides the loader. Success shows the server's message in a notice
 * dialog. Each failure callback resets the form before ErrorDialogHandler shows its error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.HeaderTrailer;

/**
 * 转入转出转账结果
 */
/* 转入转出 */
final class ZjhzResultHandler extends ErrorDialogHandler {
	final JY_DKHDYH_ZJHZActivity activity;

	public ZjhzResultHandler(JY_DKHDYH_ZJHZActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onServerError(PacketRequest request ) {
		// On failures the reset runs before hideLoading and the superclass dialog, so the form is
		// already cleared when the error appears.
		JY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
		activity.hideLoading();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData response) {
		HeaderTrailer htResponse = (HeaderTrailer) response;
		activity.hideLoading();
		String message = htResponse.message;
		String serialNo = htResponse.serialNo;
		String remark = htResponse.remark;
		// On success the order differs: the loader is hidden first, the message dialog is
		// requested next, and the screen is reset afterwards.
		DialogUtils.showSimpleDialog(activity, "温馨提示", message, "确定", null, null, null);
		JY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
	}

	@Override
	protected void onParseError(PacketRequest request ) {
		JY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
		activity.hideLoading();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request ) {
		JY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
		activity.hideLoading();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request ) {
		JY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
		activity.hideLoading();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request ) {
		JY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
		activity.hideLoading();
		super.onSentTimeout(request);
	}
}
