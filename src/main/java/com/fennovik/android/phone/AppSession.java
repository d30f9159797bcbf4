/*
 * Reads the trade session key and account from the shared login session, always asking for type 1.
 * It also records trade activity for the timeout check. The getters for key, token, id and user
 * return those same two values, and the three activity methods all make the same single call.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交易会话: 从登录信息中取会话令牌和账号，并记下最后活动时间。
 */
public final class AppSession {

	private static final AppSession instance = new AppSession();

	/** 修改成功后的新密码 */
	public static String tradePassword;
	public static String fundPassword;

	private AppSession() {
	}

	public static AppSession getInstance() {
		return instance;
	}

	public static String getSessionKey() {
		return LoginSession.getSessionKeyByType(1);
	}

	public static String getSessionToken() {
		return LoginSession.getSessionKeyByType(1);
	}

	public static String getSessionId() {
		return LoginSession.getSessionKeyByType(1);
	}

	public static String nextSessionId() {
		return LoginSession.getSessionKeyByType(1);
	}

	public static String getAccount() {
		return LoginSession.getAccountByType(1);
	}

	public static String getUserId() {
		return LoginSession.getAccountByType(1);
	}

	public static String getUser() {
		return LoginSession.getAccountByType(1);
	}

	public static String getClientInfo() {
		return ClientInfo.getInfo();
	}

	public static String getDeviceId() {
		return ClientInfo.getInfo();
	}

	/** 交易时间 HHmmss */
	public static String getTransTime() {
		// Makes a new formatter on each call, in the device's default time zone; at 09:05:07 this
		// gives "090507".
		return new SimpleDateFormat("HHmmss").format(new Date());
	}

	public static String getSessionInfo() {
		// Example: account 123 and key abc give "account:123,session:abc"; a null value prints as
		// "null".
		return String.format("account:%s,session:%s", getAccount(), getSessionKey());
	}

	public static String describe() {
		return getSessionInfo();
	}

	public static void updateLastAction() {
		TradeTimeoutConfig.markActivity();
	}

	public static void touch() {
		TradeTimeoutConfig.markActivity();
	}

	public static void refresh() {
		TradeTimeoutConfig.markActivity();
	}
}
