/*
 * Runs the SMS wait countdown. Each message with code 0x1234 decrements the static
 * countdownSeconds shared with the wait screen and shows the remaining seconds in the screen's
 * status view. When the count reaches zero, the screen stops running. Depending on
 * LoginConfig.getPhoneTime, it then either sends a registration query answered through
 * SmsWaitTimeCallback or opens target 10 directly.
 */
package com.fennovik.android.phone.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.AccountRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.login.LoginConfig;

final class SmsWaitTimeHandler extends Handler {

	final RegSmsWaitTimeActivity activity;

	SmsWaitTimeHandler(RegSmsWaitTimeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x1234:
			RegSmsWaitTimeActivity.countdownSeconds--;
			// Starting from 3, three messages show 2, 1 and 0, and the third one triggers the
			// end-of-wait step. Any later message drops the count below zero and changes nothing.
			if (RegSmsWaitTimeActivity.countdownSeconds >= 0) {
				try {
					activity.statusView.setText(String.format(ResourceHelper.getString(R.string.sms_provider_wait_msg),
							RegSmsWaitTimeActivity.countdownSeconds));
					activity.statusView.invalidate();
				}
				catch (Exception e) {
					// A failure while updating the status view is reported to the screen and does
					// not stop the countdown.
					RegSmsWaitTimeActivity.onUiError();
				}
				if (RegSmsWaitTimeActivity.countdownSeconds == 0) {
					// 短信等待时间结束
					activity.stopRunning();
					if (LoginConfig.getPhoneTime == 1) {
						activity.statusView.setText(String.format("%s\n正在查询注册结果，请耐心等待......", String.format(
								ResourceHelper.getString(R.string.sms_provider_wait_msg), 0)));
						AccountRequests
								.sendRegisterUserId(new SmsWaitTimeCallback(activity, activity), AppInfo.userId,
										AppConfig.cpId, "1");
						Log.i("Login.First",
								String.format("一键注册之请求用户标识符(电话号码)。,quserid:[%s],cpid:[%s],1", AppInfo.userId, AppConfig.cpId));
					}
					else {
						activity.openActivity(10, null, -1, true);
					}
				}

			}
			break;
		}
		super.handleMessage(msg);
	}
}
