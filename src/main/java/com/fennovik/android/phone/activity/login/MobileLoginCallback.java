/*
 * Handles the result of a login request sent from MobileLoginActivity. Every outcome first hides
 * the activity's shared loading dialog. Network, connection, server and timeout errors then pass
 * to ErrorDialogHandler, and a parse error shows a toast. On success the account is recorded, the
 * session and first-launch state are cleared, and page 10 opens.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.LoginConfig;
import custom.android.util.ToastUtil;

/**
 * @explain 登录处理类 <br/>
 */
public final class MobileLoginCallback extends ErrorDialogHandler {

	/**
	 * The activity that supplies the username on success and opens the next page.
	 */
	final MobileLoginActivity activity40;
	
	public MobileLoginCallback(MobileLoginActivity activity40, Activity cxt) {
		super(cxt);
		this.activity40 = activity40;
	}

	@Override
	protected final void onComplete(int code, PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();// 隐藏进度条
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();// 隐藏进度条
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData message) {
		
		// The account is read from the activity's username field when the reply arrives, so that
		// field must still hold the name that was sent.
		MobileLoginActivity.dismissLoadingDialog();// 隐藏进度条
		/** 保存账号 */
		AppInfo.setAccount(activity40.username);
		AppInfo.setLogout(false);
		/** 清除session */
		AppInfo.clearSession();

		LoginConfig.clearFirstLaunch();

		// The last argument is true here, as on every other path in this package that opens page
		// 10.
		activity40.openActivity(10, null, -1, true);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();// 隐藏进度条
		// A parse error does not reach the superclass handler, unlike the other failures; only
		// this toast is shown.
		ToastUtil.show(activity40, ResourceHelper.getString(R.string.req_txt_parse_error));
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();// 隐藏进度条
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();// 隐藏进度条
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		MobileLoginActivity.dismissLoadingDialog();// 隐藏进度条
		super.onSentTimeout(request);
	}
}
