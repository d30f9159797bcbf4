/*
 * Handles the login response for InitActivity on top of ErrorDialogHandler. Two specific server
 * messages send the user back to screen code 5008 with a toast repeating the message. Any other
 * server error falls to the parent's handling. On success, and only when the activity's
 * autoLoginFlag is set, it saves the user name and sets the logout state from whether that name is
 * empty. It then hands the LoginResponse to applyServerConfig.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class InitLoginCallback extends ErrorDialogHandler {

	public InitLoginCallback(InitActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	final InitActivity activity;

	// 账号或密码错误时，返回登陆界面进行登陆
	@Override
	protected final void onServerError(PacketRequest packet) {
		// Matching uses the exact packet tag text, so any change in the server's wording drops the
		// error into the generic parent handling.
		if (packet.getPacketTag().equals("账号或密码错误，请重新输入")) {
			this.activity.openActivity(
					5008,
					null, -1, true);
			ToastUtil.showToast(this.activity,
					"账号或密码错误，请重新输入");
		} else if (packet.getPacketTag().equals("账号不存在，请重新输入")) {
			this.activity.openActivity(
					5008,
					null, -1, true);
			ToastUtil.showToast(this.activity,
					"账号不存在，请重新输入");
		} else {
			super.onServerError(packet);
		}
	}

	// 登陆成功的回调
	@Override
	protected final void onSuccess(PacketRequest packet, ResponseData response) {
		if (this.activity.autoLoginFlag) {
			LoginResponse lr = (LoginResponse) response;
			AppConfig.saveUserName(this.activity.userName);
			AppInfo.setLogout(TextUtils2.isEmpty(this.activity.userName));
			Logger.getInstance().debug("软件版本号--返回:", ""
					+ lr.versionNumber);

			this.activity.applyServerConfig((LoginResponse) response);
		}

	}

	@Override
	protected final void onConnError(PacketRequest packet) {
		super.onConnError(packet);
	}

}
