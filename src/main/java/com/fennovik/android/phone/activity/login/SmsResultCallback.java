/*
 * Handles the reply that reports whether one-tap SMS registration succeeded. Every failure
 * callback here (server, parse, connection, network and send timeout) makes the screen clear its
 * session and notify the user. A success with a usable token and email saves the email as the
 * account; otherwise the session is cleared here too. Both success branches then reset app state
 * and open target 10.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.SessionMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

/**
 * 短信注册请求回调
 * 
 */
public final class SmsResultCallback extends ErrorDialogHandler {

	final RegSmsResultActivity activity;

	public SmsResultCallback(RegSmsResultActivity activity, Activity currentActivity) {
		super(currentActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest req) {
		activity.clearSessionAndNotify();
	}

	@Override
	protected final void onSuccess(PacketRequest req, ResponseData resp) {

		activity.dismissLoadingDialog();

		SessionMessage message = (SessionMessage) resp;

		String token = message.getToken();
		String email = message.getEmail();

		// The null test comes first, so equalsIgnoreCase never runs on null. A token of "0" in any
		// case, an empty token or an empty email all count as a failed registration.
		if (token == null || token.equalsIgnoreCase("0") || TextUtils2.isEmpty(token) || TextUtils2.isEmpty(email)) {
			activity.clearSessionAndNotify();
		}
		else {
			AppInfo.saveAccount(email);
			Log.i("Login.First", String.format("一键注册之查询注册结果。,quserid:[%s]", AppInfo.userId));
		}

		AppInfo.reset();
		activity.openActivity(10, null, -1, true);
	}

	@Override
	protected final void onParseError(PacketRequest req) {
		activity.clearSessionAndNotify();
	}

	@Override
	protected final void onConnError(PacketRequest req) {
		activity.clearSessionAndNotify();
	}

	@Override
	protected final void onNetError(PacketRequest req) {
		activity.clearSessionAndNotify();
	}

	@Override
	protected final void onSentTimeout(PacketRequest req) {
		activity.clearSessionAndNotify();
	}
}
