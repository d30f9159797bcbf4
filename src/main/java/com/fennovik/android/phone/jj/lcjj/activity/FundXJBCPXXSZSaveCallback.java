/*
 * Handles the reply to the save request sent by SaveConfirmListener. Every error path first lets
 * ErrorDialogHandler report the error, then clears the activity's requesting flag and hides the
 * progress indicator. On success it hides progress, shows the reply's token and token text as one
 * toast, and sets requesting to true.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.TradeAccountRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * 设置接口回调
 */
final class FundXJBCPXXSZSaveCallback extends ErrorDialogHandler {

	final FundXJBCPXXSZActivity activity;

	/**
	 * targetActivity receives the flag updates and toasts, while activityForDismiss goes only to
	 * the superclass.
	 */
	public FundXJBCPXXSZSaveCallback(FundXJBCPXXSZActivity targetActivity, Activity activityForDismiss) {
		super(activityForDismiss);
		activity = targetActivity;
	}

	/**
	 * 服务器端发生错误
	 */
	@Override
	protected final void onServerError(PacketRequest request) {
		// The superclass reports the error before the flag is reset and progress is hidden. The
		// delete-side callbacks use the reverse order.
		super.onServerError(request);
		activity.requesting = false;
		FundXJBCPXXSZActivity.hideProgress();
	}

	/**
	 * 请求成功回调接口实现
	 */
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData result) {
		FundXJBCPXXSZActivity.hideProgress();
		// The cast requires the reply to be a TradeAccountRecord; any other type throws
		// ClassCastException here.
		TradeAccountRecord rsp = (TradeAccountRecord) result;
		StringBuilder summary = new StringBuilder();
		// The two fields are appended with no separator between them.
		summary.append(rsp.token).append(rsp.tokenText);
		ToastUtil.show(activity, summary.toString());
		activity.requesting = true;
	}

	/**
	 * 本地处理包数据解析异常
	 */
	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		activity.requesting = false;
		FundXJBCPXXSZActivity.hideProgress();
	}

	/**
	 * 未连接服务器错误
	 */
	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		activity.requesting = false;
		FundXJBCPXXSZActivity.hideProgress();
	}

	/**
	 * 网络未打开错误
	 */
	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		activity.requesting = false;
		FundXJBCPXXSZActivity.hideProgress();
	}

	/**
	 * 发包超时
	 */
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		activity.requesting = false;
		FundXJBCPXXSZActivity.hideProgress();
	}
}
