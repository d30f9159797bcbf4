/*
 * Sends the registration SMS as soon as the page is built (pageIndex 5003), then waits. The text
 * is the session token and user id joined by "+", sent to the number from getCurrentItem, and
 * SmsWaitTimeReceiver listens for the send broadcast. When LoginConfig.smsWaitTime is positive and
 * getPhoneTime is not 2, a background thread posts a tick to SmsWaitTimeHandler every second until
 * stopRunning is called. onSendSuccess, onSendComplete and onSendFailed then choose the next page.
 */
package com.fennovik.android.phone.activity.login;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * @explain 一键注册之等待改变手机状态 <br/>
 */

public class RegSmsWaitTimeActivity extends RegAndLoginActivity implements Runnable {

	/**
	 * The PendingIntent and the receiver filter both use this action, so the send result reaches
	 * the receiver only while they match.
	 */
	protected static String smsSendAction = "SMS_SEND_ACTIOIN";//发送action 

	protected static String smsDeliveredAction = "SMS_DELIVERED_ACTION";

	protected SmsWaitTimeReceiver smsReceiver;// 监听短信发送结果

	protected boolean timedOut = false;

	/**
	 * Set at once when no countdown starts; onSendComplete then opens page 10 instead of reopening
	 * page 5003.
	 */
	protected boolean waitDone = false;

	TextView serviceView, statusView;

	/**
	 * Static, so the value is shared by all instances of this page.
	 */
	static int countdownSeconds = 0;// 倒计时等待秒

	private Handler uiHandler = null;

	private Thread timerThread = null;

	int sendState = 0;

	/**
	 * Synchronized like stopRunning, so the timer thread sees the flag change made on the UI
	 * thread.
	 */
	private synchronized boolean isRunning() {
		return running;
	}

	boolean running = true;

	/** 倒计时显示失败 */
	static void onUiError() {
		Logger.getInstance().error("Login.First", "倒计时显示失败");
	}

	public RegSmsWaitTimeActivity() {
		pageIndex = 5003;
	}
	
	/** 覆盖父类的layout */
	@Override
	protected final int getLayoutId() {
		return R.layout.p0_3_5_reg_sending;
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		siteSettingButton.setVisibility(TextView.GONE);
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		
		/** 直接发短信给服务器 ==*/

		Log.d("Login.First", "发短信onResume");
		// 监听短信发送结果
		smsReceiver = new SmsWaitTimeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(smsSendAction);
		// Only the send action is filtered, and sendTextMessage gets no delivery intent.
		registerReceiver(smsReceiver, filter);

		String phoneNumber = getCurrentItem();
		// For example, token "ab" and user id "42" give the text "ab+42".
		String message = String.format("%s+%s", LoginConfig.sessionToken, AppInfo.userId);
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage(phoneNumber, null, message,
				PendingIntent.getBroadcast(this, 0, new Intent(smsSendAction), 0), null);

		Logger.getInstance().debug("Login.First", String.format("自动发注册短信，对方号码：%s,短信内容：%s", phoneNumber, message));
		
		//客服电话
		serviceView = (TextView) findViewById(R.id.con_before_hotline_show);
		if (serviceView != null && !TextUtils2.isEmpty(LoginConfig.hotline)) {

			if (NumberUtils.isNumeric(LoginConfig.hotline)) {
				serviceView.setText(Html.fromHtml(String.format("客服：<a href=\"tel:%s\">%s</a>", LoginConfig.hotline, LoginConfig.hotline)));
				serviceView.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				serviceView.setText("客服：" + LoginConfig.hotline);
			}
		}
		
		sendState = LoginConfig.getPhoneTime;
		statusView = (TextView) findViewById(R.id.con_sending_status);
		// statusView is not null-checked, unlike the hotline view.
		statusView.setText("发送短信中,请稍候......");

		/** 手机状态监听 */
		int smsFlag = LoginConfig.smsWaitTime;
		// For example, smsWaitTime 30 with getPhoneTime 1 starts the thread with countdownSeconds
		// 31; getPhoneTime 2 or a smsWaitTime of 0 marks the wait done at once.
		if (smsFlag > 0 && sendState != 2) {// 需要等待时启动倒计时线程

			countdownSeconds = smsFlag + 1;
			uiHandler = new SmsWaitTimeHandler(this);
			timerThread = new Thread(this);
			timerThread.start();
		} else {
			waitDone = true;// 等待完成
		}
	}

	/*** 倒计时 *****/

	@Override
	public void run() {
		try {
			Log.i("^^^^^^^^wait time runflag", String.format("^^value=[%s]", isRunning()));
			// Each pass sleeps one second before posting message 0x1234, so the first tick comes
			// after one second and ticks stop only after stopRunning.
			while (isRunning()) {
				Thread.sleep(1000);
				Message msg = new Message();
				msg.what = 0x1234;
				uiHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized final void stopRunning() {
		running = false;
	}

	/**
	 * 成功处理
	 */
	protected final void onSendSuccess() {
		AppInfo.setAccount("");
		AppInfo.setToken("");
		
		ToastUtil.show(this, ResourceHelper.getString(R.string.con_oneKeySubmit_sending_ok));
		
		// Server type 2 skips the result page and goes to page 10; both paths pass true to
		// openActivity.
		if (LoginConfig.serverType == 2) {
			openActivity(10, null, -1, true);
		} else {
			openActivity(5004, null, -1, true);
		}
	}

	/**
	 * 发送结果完成
	 */
	protected final void onSendComplete() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
		// registered, so only one of onSendComplete and onSendFailed may run per registration.
		unregisterReceiver(smsReceiver);
		if (waitDone) {
			openActivity(10, null, -1, true);
		} else {
			openActivity(5003, null, -1, false);
		}
	}

	/**
	 * 失败处理
	 */
	protected final void onSendFailed() {
		unregisterReceiver(smsReceiver);
		ToastUtil.show(this, "短信发送失败！");
		openActivity(5004, null, -1, true);
	}
}
