/*
 * Keeps login settings in static fields shared across the process. loadConfig(LoginResponse)
 * copies the version, announcement, session and server fields from a decoded login reply. It also
 * parses the reply's config string, a comma-separated key=value list, through getConfigValue.
 * loadConfig(StockIndexRequest) adds two extra info strings. The query methods read these fields,
 * clearFirstLaunch turns off the first-launch flag, and reset restores the starting values before
 * another login.
 */
package com.fennovik.common.login;

import android.util.Log;

import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

/**
 * 登录配置数据
 */
public final class LoginConfig {
	public static String wapUrl;

	public static String webUrl = "";

	public static String aKeyHint;
	public static String mKeyHint;

	public static boolean showMzsm = false;
	public static String[] serverList;
	public static String[] extraList;

	public static int authMode = 0;

	public static String phone;

	/**
	 * 客服热线
	 */
	public static String hotline;

	public static int smsWaitTime = 20;

	public static boolean showSmsButton;

	public static String helpUrl;

	public static String sessionId;

	public static String sessionToken;

	public static String name;

	public static String noticeText;

	public static int configVersion;
	public static String investorProtectUrl;

	public static boolean keyWizard;
	public static String extraInfo1;
	public static String extraInfo2;

	public static boolean isBomb;

	public static boolean isRecommend;
	public static boolean isShowSmsView;
	public static boolean isInputPhoneManually;

	public static String recommendHint;

	public static int getPhoneTime;

	public static int securityType;

	public static String securityHint;

	public static boolean showSmsOper;
	public static boolean showSmsOrder;

	/**
	 * Stays 1 until loadConfig parses the reply's server type; isPendingAuth checks it for 2.
	 */
	public static int serverType = 1;

	public static String mzsmUrl;

	/**
	 * Starts true and is set true again by reset; only clearFirstLaunch sets it false.
	 */
	private static boolean firstLaunch = true;

	/**
	 * 加载配置
	 */
	public static void loadConfig(LoginResponse response) {

		// Set before the config-string branch, so it updates even when that string is empty.
		// noticeText keeps its old value when announcement is null.
		LoginConfig.configVersion = response.configVersion;

		if (response.announcement != null) {
			// Carriage returns are removed, so CRLF line breaks become plain LF.
			LoginConfig.noticeText = response.announcement.replace("\r", "");
		}

		String configString = response.getConfigString();
		// When the config string is empty, this whole block is skipped and every field it sets
		// keeps its previous value.
		if (!TextUtils2.isEmpty(configString)) {
			// 配置串为逗号分隔的 key=value 列表
			String[] configStrs = response.getConfigString().split(",");
			// Each lookup scans the whole array again. For example, "Name=Foo,Web=x" splits into
			// two entries, and the key "Name" yields "Foo".
			name = getConfigValue(configStrs, "Name", "");
			wapUrl = getConfigValue(configStrs, "wap", "");
			webUrl = getConfigValue(configStrs, "Web", "");
			phone = getConfigValue(configStrs, "Phone", "");
			hotline = getConfigValue(configStrs, "HOTLINE", "");
			// Flags are true only for the exact text "1"; values such as "true" or "01" give
			// false.
			isBomb = getConfigValue(configStrs, "IsBomb", "0").equals("1");
			isRecommend = getConfigValue(configStrs, "IsRecommend", "0").equals(
					"1");
			recommendHint = getConfigValue(configStrs, "RecommendHint", "");
			isInputPhoneManually = getConfigValue(configStrs,
					"IsInputPhoneManually", "0").equals("1");
			// This flag and ShowSmsOper default to "1", so a missing key makes them true.
			isShowSmsView = getConfigValue(configStrs, "IsShowSMSView", "1")
					.equals("1");
			// The lookup default and the parseIntSafe fallback argument are both 1.
			securityType = NumberUtils.parseIntSafe(
					getConfigValue(configStrs, "SecurityType", "1"), 1);
			// A null default leaves the field null when the key is missing or its value is empty.
			securityHint = getConfigValue(configStrs, "SecurityHint", null);
			showSmsOper = getConfigValue(configStrs, "ShowSmsOper", "1")
					.equals("1");
			getPhoneTime = NumberUtils.parseIntSafe(
					getConfigValue(configStrs, "GetPhoneTime", "1"), 1);
			showSmsOrder = getConfigValue(configStrs, "ShowSMSOrder", "0")
					.equals("1");
			showMzsm = getConfigValue(configStrs, "ShowMZSM", "0")
					.equals("1");
			mzsmUrl = getConfigValue(configStrs, "MZSMUrl", null);
			smsWaitTime = NumberUtils.parseIntSafe(
					getConfigValue(configStrs, "SMSWaitTime", "20"), 20);
			LoginConfig.aKeyHint = getConfigValue(configStrs, "AKeyHint", null);
			LoginConfig.mKeyHint = getConfigValue(configStrs, "MKeyHint", null);
            LoginConfig.showSmsButton = getConfigValue(configStrs, "ShowSMSBTN",
                    "0").equals("1");
			LoginConfig.helpUrl = getConfigValue(configStrs, "HLPUrl", null);
			LoginConfig.keyWizard = getConfigValue(configStrs, "KeyWizd", "0")
					.equals("1");
			LoginConfig.investorProtectUrl = getConfigValue(configStrs,
					"InvestorProtectURL", "");
		}
		// These run outside the config-string branch, so every call refreshes them from the
		// reply's getters.
		LoginConfig.authMode = NumberUtils
				.parseIntSafe(response.getAuthMode(), 0);
		LoginConfig.serverType = NumberUtils.parseIntSafe(
				response.getServerType(), 1);
		LoginConfig.sessionToken = response.getSessionToken();
		LoginConfig.serverList = response.getServerList();
		LoginConfig.extraList = response.getExtraList();
		LoginConfig.sessionId = response.getSessionId();

		// 去掉回车符
		if (!TextUtils2.isEmpty(mKeyHint)) {
			mKeyHint = mKeyHint.replace("\r", "");
		}
	}

	/**
	 * 按键名（忽略大小写）取值，值为空或未找到时返回默认值
	 */
	private static String getConfigValue(String[] sysConfigTag,
			String sysConfigKey, String defaultValue) {
		String value = "";
		String[] sysConfigTag_oneStr;
		int sysConfigTagLength = sysConfigTag.length;
		try {
			for (int i = 0; i < sysConfigTagLength; i++) {
				// Entries without '=' are skipped before splitting.
				if (sysConfigTag[i].indexOf("=") != -1) {
					sysConfigTag_oneStr = sysConfigTag[i].split("=", 2);
					// Keys match ignoring case but are not trimmed, so " Name=x" does not match
					// "Name". The first matching entry wins and later duplicates are never
					// reached.
					if (sysConfigTag_oneStr[0].equalsIgnoreCase(sysConfigKey)) {
						// For "Key=", the value part is empty, so the default is returned.
						// All text after the first '=' is kept: "Url=a=b" yields "a=b".
						if (TextUtils2.isEmpty(sysConfigTag_oneStr[1])) {
							value = defaultValue;
						} else {
							value = sysConfigTag_oneStr[1];
						}

						Log.i(":::sysConfigTag_oneStr[1]",
								String.format(":::[%s]", value));
						return value;
					}
				}
			}
		} catch (Exception e) {
			// Any exception ends the scan, and the caller gets defaultValue from the final return.
			Log.i(":::Exception_oneStr[1]", String.format(":::[%s]", value));
		}
		// Reached when no entry has a matching key or an exception was caught.
		return defaultValue;
	}

	/**
	 * 加载静态配置
	 */
	public static void loadConfig(StockIndexRequest response) {
		LoginConfig.extraInfo1 = response.extraInfo1;
		LoginConfig.extraInfo2 = response.extraInfo2;
	}

	/**
	 * 是否需要显示运营商
	 */
	public static boolean shouldShowSmsOper() {
		// True only when the ShowSmsOper flag is on and more than one server is listed. It reads
		// serverList.length, so loadConfig must have set a non-null list first.
		return showSmsOper && serverList.length > 1;
	}

	/**
	 * 服务器类型为2且首次标志未清除
	 */
	public static boolean isPendingAuth() {
		return (serverType == 2) && (firstLaunch);
	}

	/**
	 * 清除标志
	 */
	public static void clearFirstLaunch() {
		firstLaunch = false;
	}

	/**
	 * 重新登录前把登录应答填入的配置恢复为初始值
	 */
	public static void reset() {
		// Where loadConfig uses a different default for a missing key (isShowSmsView true,
		// getPhoneTime and securityType 1), the config-string path overwrites these values. That
		// happens only when the string is non-empty.
		wapUrl = null;
		webUrl = "";
		aKeyHint = null;
		mKeyHint = null;
		showMzsm = false;
		serverList = null;
		extraList = null;
		authMode = 0;
		phone = null;
		hotline = null;
		smsWaitTime = 20;
		showSmsButton = false;
		helpUrl = null;
		sessionId = null;
		sessionToken = null;
		name = null;
		noticeText = null;
		configVersion = 0;
		investorProtectUrl = null;
		keyWizard = false;
		extraInfo1 = null;
		extraInfo2 = null;
		isBomb = false;
		isRecommend = false;
		isShowSmsView = false;
		isInputPhoneManually = false;
		recommendHint = null;
		getPhoneTime = 0;
		securityType = 0;
		securityHint = null;
		showSmsOper = false;
		showSmsOrder = false;
		serverType = 1;
		mzsmUrl = null;
		firstLaunch = true;
	}
}
