/*
 * Handles the server reply to a manual SMS registration. On success it stores the returned
 * customer number as the current user id and saves the phone number held by the screen as the
 * account. It then resets app state, clears the first-launch flag and opens target 10. The loading
 * dialog is dismissed on completion, and a parse failure shows a toast.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.ChallengeResponseMessage;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

/**
 * 短信手工注册回调
 *
 */
public final class SmsHandworkCallback extends ErrorDialogHandler {

	final RegSmsHandworkActivity activity;

	public SmsHandworkCallback(RegSmsHandworkActivity activity, Activity currentActivity) {
		super(currentActivity);
		this.activity = activity;
	}

	@Override
	protected final void onComplete(int code, PacketRequest req) {
		activity.dismissLoadingDialog();
	}

	@Override
	protected final void onSuccess(PacketRequest req, ResponseData resp) {

		// The success path assumes the reply is a ChallengeResponseMessage; any other type throws
		// ClassCastException.
		ChallengeResponseMessage certificationResponseMessage = (ChallengeResponseMessage) resp;
		// 保存用户标识符
		AppInfo.userId = certificationResponseMessage.customerNo;
		Logger.getInstance().debug("Login.First", String.format("手动注册OK,保存特征码:%s", AppInfo.userId));
		// 保存登陆ID
		AppInfo.saveAccount(activity.phoneNumber);

		AppInfo.reset();
		// 清除首次启动
		LoginConfig.clearFirstLaunch();
		activity.openActivity(10, null, -1, true);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		ToastUtil.showToast(this.activity, ResourceHelper.getString(R.string.content_parse_error));
	}
}
