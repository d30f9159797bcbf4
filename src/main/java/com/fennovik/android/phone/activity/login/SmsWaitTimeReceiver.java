/*
 * Receives the broadcast carrying the SMS-sent result and ignores any other action. A successful
 * send marks the wait screen as timed out and tells it the send completed. Any other result code
 * reports a failure.
 */
package com.fennovik.android.phone.activity.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.TextUtils2;

// 异步发送广播接收器（Broadcast   Receiver）
final class SmsWaitTimeReceiver extends BroadcastReceiver {

	final RegSmsWaitTimeActivity activity;

	SmsWaitTimeReceiver(RegSmsWaitTimeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// 判断短信是否发送成功
		String action = intent.getAction();
		int resultCode = getResultCode();

		if (action.equals(RegSmsWaitTimeActivity.smsSendAction)) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				// Only when no SMS wait time is configured is the phone number from the login info
				// saved as the account at once. This is skipped when getPhoneTime is 2 or the
				// number is empty.
				if (LoginConfig.smsWaitTime <= 0) {
					AppInfo.getLoginInfo(activity).get("imei");
					String tel = (String) AppInfo.getLoginInfo(activity).get("tel");
					if (LoginConfig.getPhoneTime != 2 && !TextUtils2.isEmpty(tel)) { // 没有手机号码则不进行注册
						AppInfo.saveAccount(tel);
						AppInfo.reset();
					}
				}
				activity.timedOut = true;
				Log.i("^^^^^^^^SMS.onPause", "begin!");

				activity.onSendComplete();
				Log.i("^^^^^^^^SMS.onPause", "over!");
				break;
			default:
				activity.onSendFailed();
				break;
			}
		}
	}
}
