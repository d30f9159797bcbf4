/*
 * Watches the trade session on the main thread. startTimer posts this runnable, and each run
 * reposts itself ten seconds later until the timeout config reports a timeout. At that point run
 * clears the login data, stops, and shows a toast on the last registered screen. After a timeout
 * or a reset, startTimer must be called again to resume checking.
 */
package com.fennovik.android.phone;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.phone.ActivityHost;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 交易会话超时监控：登录后定时检查，超时则清除交易登录信息并提示当前界面。
 */
public final class SessionManager implements Runnable {

	private static final SessionManager instance = new SessionManager();

	/** 检查间隔，毫秒 */
	private static final long CHECK_INTERVAL = 10 * 1000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ActivityHost callback;
	private boolean running = false;

	private SessionManager() {
	}

	public static SessionManager getInstance() {
		return instance;
	}

	/** 当前界面，超时提示显示在它上面 */
	public final void addCallback(ActivityHost host) {
		this.callback = host;
	}

	/** 交易登录后开始监控 */
	public final void startTimer() {
		TradeTimeoutConfig.markActivity();
		// The running flag keeps repeated calls from starting a second check loop.
		if (!running) {
			running = true;
			handler.postDelayed(this, CHECK_INTERVAL);
		}
	}

	/** 停止监控 */
	public static void reset() {
		instance.running = false;
		instance.handler.removeCallbacks(instance);
		instance.callback = null;
	}

	@Override
	public final void run() {
		// A run that was already dequeued when reset cleared the flag stops here.
		if (!running) {
			return;
		}
		if (TradeTimeoutConfig.getInstance().isTradeTimedOut()) {
			running = false;
			LoginSession.clearLoginData();
			LoginSession.clearTradeLoginData();
			if (callback != null) {
				Toast.makeText(callback.getActivity(), "交易超时，请重新登录", Toast.LENGTH_SHORT).show();
			}
		} else {
			handler.postDelayed(this, CHECK_INTERVAL);
		}
	}
}
