/*
 * Holds the signed-in user's details in static fields and writes some of them to the user_data
 * preferences. The trade account list lives in a separate preference file as two comma-joined
 * strings. Most setters change memory only; setMode, setGuestLogin, saveUserInfo, saveAccount,
 * save and reset also write preferences. The account name list and type list are kept in step by
 * position, so entry i of one belongs to entry i of the other.
 */
package com.fennovik.android.phone;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.util.TextUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息：登录名、密码、特征码、游客模式和交易账号列表，保存在 user_data 偏好中。
 */
public final class AppInfo {

	private static final String PREFS = "user_data";
	private static final String ACCOUNT_PREFS = "JY_LOGIN_ACCOUNT_PNAME";

	/** 特征码 */
	public static String uid = "0";
	/** 用户标识符：特征码(uid)的数值，登录保存uid时随之更新 */
	public static long userId = 0;
	/** 登录ID */
	public static String loginId = "";
	/** 客户端版本 */
	public static String clientVersion = "";

	private static String userName = "";
	private static String password = "";
	private static String account = "";
	private static String token = "";
	private static String loginName = "";
	private static String email = "";
	private static int mode = 0;
	private static boolean guestMode = false;
	private static boolean guestLogin = false;
	/**
	 * Starts true, so isLoginRequired reports true until setLogout(false) is called.
	 */
	private static boolean logout = true;

	private AppInfo() {
	}

	public static void setUserName(String value) {
		userName = value;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setPassword(String value) {
		password = value;
	}

	public static void setAccount(String value) {
		account = value;
	}

	public static String getAccount() {
		return account;
	}

	public static String getUserId() {
		return String.valueOf(userId);
	}

	public static void setToken(String value) {
		token = value;
	}

	public static void setLoginName(String value) {
		loginName = value;
	}

	public static void setEmail(String value) {
		email = value;
	}

	public static void setMode(int value) {
		mode = value;
		PrefsHelper.setPreference(PREFS, "key_mode", value);
	}

	public static void setGuestMode(boolean value) {
		guestMode = value;
	}

	public static boolean isGuestMode() {
		return guestMode;
	}

	/** 游客登录与否，即游客模式：用户登录时清除 */
	public static void setGuestLogin(boolean value) {
		// Guest login also sets guest mode, so passing false clears both.
		guestLogin = value;
		guestMode = value;
		if (value) {
			// Stores whatever loginName holds at this moment, so setLoginName must run before
			// setGuestLogin(true) for the right guest id to be kept.
			PrefsHelper.setPreference(PREFS, "key_guest_id", loginName);
		}
	}

	public static void setLogout(boolean value) {
		logout = value;
	}

	/** 游客或未登录时，需要登录的页面先要求登录 */
	public static boolean isLoginRequired() {
		return guestMode || logout;
	}

	public static String getGuestId() {
		return (String) PrefsHelper.getPreference(PREFS, "key_guest_id", "");
	}

	public static String getClientId() {
		return uid;
	}

	/** 保存登录名、密码和特征码；不自动登录的启动只带用户名，记住的密码(手机登录5010)留着 */
	public static void saveUserInfo() {
		// The numeric id comes from uid here; for example " 42 " trims to 42, while "abc" or null
		// makes parseUid return 0.
		userId = parseUid(uid);
		PrefsHelper.setPreference(PREFS, "key_uid", Long.valueOf(userId));
		PrefsHelper.setPreference(PREFS, "key_name", userName);
		// An empty password is not written, so a password saved earlier stays in the preferences.
		if (!TextUtils2.isEmpty(password)) {
			PrefsHelper.setPreference(PREFS, "key_pwd", password);
		}
	}

	private static long parseUid(String text) {
		try {
			return Long.parseLong(text.trim());
		} catch (Exception e) {
			return 0L;
		}
	}

	public static void save() {
		PrefsHelper.setPreference(PREFS, "key_email", email);
	}

	public static void persist() {
		save();
	}

	public static void saveEmail(String value) {
		email = value;
		save();
	}

	/** 保存登录账号(注册的手机号码) */
	public static void saveAccount(String value) {
		account = value;
		loginId = value;
		PrefsHelper.setPreference(PREFS, "key_account", value);
	}

	/** 注册完成后清除会话，重新登录 */
	public static void reset() {
		// Only the token in memory is cleared. The stored uid becomes 0 and the stored name
		// becomes the current account, while userId and the other fields keep their values.
		token = "";
		PrefsHelper.setPreference(PREFS, "key_uid", Long.valueOf(0L));
		PrefsHelper.setPreference(PREFS, "key_name", account);
	}

	public static void clearSession() {
		token = "";
		PrefsHelper.setPreference(PREFS, "key_account", account);
	}

	public static void clear() {
		email = "";
		save();
	}

	public static void refresh() {
		email = (String) PrefsHelper.getPreference(PREFS, "key_email", "");
	}

	/** 读取终端的 imei 与本机号码 */
	public static Map getLoginInfo(Context context) {
		Map info = new HashMap();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Either value can be null and is then stored as is.
		info.put("imei", tm.getDeviceId());
		info.put("tel", tm.getLine1Number());
		return info;
	}

	// ---- 交易账号列表，名称与类型一一对应 ----

	public static String[] getAccountNames() {
		return split((String) PrefsHelper.getPreference(ACCOUNT_PREFS, "JY_LOGIN_ACCOUNTS_KEY", ""));
	}

	public static String[] getAccountTypes() {
		return split((String) PrefsHelper.getPreference(ACCOUNT_PREFS, "JY_LOGIN_ACCOUNTTYPES_KEY", ""));
	}

	public static String getLastAccount() {
		return (String) PrefsHelper.getPreference(ACCOUNT_PREFS, "JY_LOGIN_ACCOUNT_KEY", "");
	}

	public static boolean containsAccount(String name) {
		return indexOfAccount(name) >= 0;
	}

	public static int indexOfAccount(String name) {
		String[] names = getAccountNames();
		for (int i = 0; i < names.length; i++) {
			// A null name never matches, because equals(null) is false, so the result is -1.
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	public static int findAccount(String name) {
		return indexOfAccount(name);
	}

	/** 保存账号为最近账号，不在列表中时加入列表 */
	public static void saveAccount(String name, String type, boolean changed) {
		// Copies into ArrayLists because Arrays.asList gives a fixed-size list that would reject
		// add.
		List names = new ArrayList(java.util.Arrays.asList(getAccountNames()));
		List types = new ArrayList(java.util.Arrays.asList(getAccountTypes()));
		// Example: with names "A,B" and types "1,2", saving ("C","3") gives "A,B,C" and "1,2,3";
		// saving ("B","3") gives types "1,3" and leaves the names unchanged.
		int index = names.indexOf(name);
		if (index < 0) {
			names.add(name);
			types.add(type);
		} else {
			types.set(index, type);
		}
		saveAccounts(names, types, true);
		// The saved name becomes the last account whether it was new or already listed.
		PrefsHelper.setPreference(ACCOUNT_PREFS, "JY_LOGIN_ACCOUNT_KEY", name);
	}

	public static void saveAccounts(List names, List types, boolean changed) {
		if (changed) {
			PrefsHelper.setPreference(ACCOUNT_PREFS, "JY_LOGIN_ACCOUNTS_KEY", join(names));
			PrefsHelper.setPreference(ACCOUNT_PREFS, "JY_LOGIN_ACCOUNTTYPES_KEY", join(types));
		}
	}

	private static String[] split(String text) {
		if (TextUtils2.isEmpty(text)) {
			return new String[0];
		}
		// String.split drops trailing empty parts, so "A,B," reads back as two names.
		return text.split(",");
	}

	/**
	 * Joins with commas and no spaces, so [A, B] becomes "A,B". An empty list gives an empty
	 * string, which split reads back as an empty array.
	 */
	private static String join(List items) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(items.get(i));
		}
		return sb.toString();
	}
}
