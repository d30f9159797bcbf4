/*
 * Handles the registration query that is sent after the SMS wait countdown ends. Every failure
 * callback here, and a success without a usable token and email, calls the screen's onSendSuccess.
 * A usable reply saves the email both as the app account and as the stored login id. Each success
 * then resets app state and opens target 10.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.SessionMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

final class SmsWaitTimeCallback extends ErrorDialogHandler {

	final RegSmsWaitTimeActivity activity;

	public SmsWaitTimeCallback(RegSmsWaitTimeActivity activity, Activity currentActivity) {
		super(currentActivity);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest req) {
		activity.onSendSuccess();
	}

	@Override
	protected final void onSuccess(PacketRequest req, ResponseData resp) {
		SessionMessage message = (SessionMessage) resp;

		String token = message.getToken();
		String email = message.getEmail();

		// Calling equalsIgnoreCase on the literal "0" means a null token does not throw at this
		// test.
		if ("0".equalsIgnoreCase(token) || TextUtils2.isEmpty(token) || TextUtils2.isEmpty(email)) {
			activity.onSendSuccess();
		}
		else {
			AppInfo.saveAccount(email);
			AppConfig.saveLoginId(email);
		}

		AppInfo.reset();

		activity.openActivity(10, null, -1, true);
	}

	@Override
	protected final void onParseError(PacketRequest req) {
		activity.onSendSuccess();
	}

	@Override
	protected final void onConnError(PacketRequest req) {
		activity.onSendSuccess();
	}

	@Override
	protected final void onNetError(PacketRequest req) {
		activity.onSendSuccess();
	}

	@Override
	protected final void onSentTimeout(PacketRequest req) {
		activity.onSendSuccess();
	}
}
