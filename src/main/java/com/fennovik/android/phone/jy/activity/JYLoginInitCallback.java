/*
 * Handles the reply to the login page's init request. Every outcome closes JYLoginActivity's
 * loading dialog. On server or network errors the dialog is closed before ErrorDialogHandler's own
 * handling runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 登录界面重发初始化请求的回调: 无论结果如何都关闭等待框, 出错时由父类提示.
 */
final class JYLoginInitCallback extends ErrorDialogHandler {
	final JYLoginActivity activity;

	JYLoginInitCallback(JYLoginActivity activity, Activity parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		JYLoginActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		JYLoginActivity.dismissLoadingDialog();
		super.onServerError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JYLoginActivity.dismissLoadingDialog();
		super.onNetError(request);
	}
}
