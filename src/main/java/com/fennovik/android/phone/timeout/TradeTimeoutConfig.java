/*
 * Holds the trade timeout settings, which are read from preferences once when the single instance
 * is built; unset values get defaults that are written back. markActivity and markRefresh stamp
 * the current time into static fields. isTradeTimedOut and isRefreshTimedOut compare those stamps
 * with the configured minute count. Each check returns false when the minutes are zero or less,
 * equal 14, or its login check fails. Each setter updates its field and writes the preference,
 * first null and then the new value.
 */
package com.fennovik.android.phone.timeout;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.trade.config.LoginSession;

public final class TradeTimeoutConfig {

	/**
	 * Created when the class initialises, so the constructor's resource and preference reads run
	 * on first use of any static member, markActivity included.
	 */
	private static final TradeTimeoutConfig instance = new TradeTimeoutConfig();

	/**
	 * Stays 0 until markActivity runs, so a logged-in check before then measures elapsed time from
	 * the epoch and reports a timeout.
	 */
	public static long lastActiveTime = 0;// 最后活动时间，毫秒
	public static long lastRefreshTime = 0;// 最后刷新时间，毫秒

	private static String prefName;
	private String switchPrefName;
	private String statusPrefName;

	private static String timeoutKey;
	private static String intervalKey;
	private String switchKey;
	private String statusKey;

	private static int switchValue = -1; // 开关值，-1 表示未设置
	private int timeoutMinutes = 0; // 交易超时时间
	private int timeoutMillis = 0; // 超时时间，毫秒

	private boolean isDefault = false; // 开关是否为默认值
	private int defaultValue = -1; // 开关未设置时的默认值

	private String statusText;

	private TradeTimeoutConfig() {

		prefName = ResourceHelper.getString(R.string.str_trade_timeout);
		timeoutKey = ResourceHelper
				.getString(R.string.str_trade_timeout_timeout);
		intervalKey = ResourceHelper
				.getString(R.string.str_trade_timeout_interval);

		// The read default is 1, so an unset key and a stored 1 fall into the same branch below.
		timeoutMillis = (Integer) PrefsHelper.getPreference(prefName,
				timeoutKey, 1);

		timeoutMinutes = (Integer) PrefsHelper.getPreference(prefName,
				intervalKey, 0);

		// Both 0 and 1 become 15000 and are stored back.
		if (timeoutMillis == 0 || timeoutMillis == 1) {
			timeoutMillis = 15 * 1000;
			PrefsHelper.setPreference(prefName, timeoutKey, timeoutMillis);
		}

		// A stored 0, or the read default 0 meaning unset, becomes 10 minutes and is written back.
		if (timeoutMinutes == 0) {
			timeoutMinutes = 10;
			PrefsHelper.setPreference(prefName, intervalKey, timeoutMinutes);
		}

		switchPrefName = ResourceHelper
				.getString(R.string.str_trade_timeout_switch);
		switchKey = ResourceHelper.getString(R.string.str_trade_swithc_key);

		// An unset key returns defaultValue (-1), which the next check takes as "not set".
		switchValue = (Integer) PrefsHelper.getPreference(switchPrefName,
				switchKey, defaultValue);

		// isDefault is set only here; later calls to setSwitchValue or reloadSwitchValue never
		// change it.
		if (switchValue == defaultValue) {
			isDefault = true;// 开关为默认值
		}

		statusPrefName = ResourceHelper
				.getString(R.string.str_trade_status_pref);
		statusKey = ResourceHelper.getString(R.string.str_trade_status_key);

		statusText = (String) PrefsHelper.getPreference(statusPrefName,
				statusKey, "");

		// A missing or empty status is replaced with "关闭" and saved.
		if (statusText == null || statusText.equals("")) {
			statusText = "关闭";
			PrefsHelper.setPreference(statusPrefName, statusKey, statusText);
		}

	}

	public final static TradeTimeoutConfig getInstance() {
		return instance;
	}

	public static void markActivity() {
		lastActiveTime = System.currentTimeMillis();
	}

	public static void markRefresh() {
		lastRefreshTime = System.currentTimeMillis();
	}

	/**
	 * With isDebug true, a stored 100000000 is returned as 15000. Any other value, and every call
	 * with isDebug false, returns the field unchanged.
	 */
	public final int getTimeoutMillis(boolean isDebug) {
		if (isDebug) {
			return timeoutMillis == 100000000 ? 15 * 1000 : timeoutMillis;
		}
		return timeoutMillis;
	}

	public final void setTimeoutMillis(int timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
		PrefsHelper.setPreference(prefName, timeoutKey, null);
		PrefsHelper.setPreference(prefName, timeoutKey, timeoutMillis);
	}

	public final void setStatusText(String text) {
		this.statusText = text;
		PrefsHelper.setPreference(statusPrefName, statusKey, null);
		PrefsHelper.setPreference(statusPrefName, statusKey, statusText);
	}

	public final int getRawTimeoutMillis() {
		return timeoutMillis;
	}

	public final void setTimeoutMinutes(int timeoutMinutes) {
		this.timeoutMinutes = timeoutMinutes;
		PrefsHelper.setPreference(prefName, intervalKey, null);
		PrefsHelper.setPreference(prefName, intervalKey, timeoutMinutes);
	}

	/**
	 * Converts minutes with int arithmetic, so 10 gives 600000.
	 */
	public final int getTimeoutMinutesMillis() {
		return timeoutMinutes * 60 * 1000;
	}

	public final void setSwitchValue(int value) {
		switchValue = value;
		PrefsHelper.setPreference(switchPrefName, switchKey, null);
		PrefsHelper.setPreference(switchPrefName, switchKey, switchValue);
	}

	public final boolean isTradeTimedOut() {
		// 未配置超时时间或未登录时不触发超时
		if (timeoutMinutes <= 0 || !LoginSession.isLoggedIn()) {
			return false;
		}

		if (timeoutMinutes == 14)// 14 不做超时检测
		{
			return false;
		}

		// The comparison is strict. With 10 minutes, activity 600000 ms ago gives false and 601000
		// ms ago gives true.
		boolean isOvertime = (System.currentTimeMillis() - lastActiveTime) > (timeoutMinutes * 60 * 1000);

		Logger.getInstance().debug(
				"Trade",
				String.format("超时监控,最后活动时间:%s,超时比较结果:%s", lastActiveTime,
						isOvertime));
		return isOvertime;
	}

	public final boolean isRefreshTimedOut() {
		// 未配置超时时间或未登录交易时不触发超时
		if (timeoutMinutes <= 0 || !LoginSession.isTradeLoggedIn()) {
			return false;
		}

		if (timeoutMinutes == 14)// 14 不做超时检测
		{
			return false;
		}

		// Same rule as isTradeTimedOut, but measured from lastRefreshTime, which markRefresh sets.
		boolean isOvertime = (System.currentTimeMillis() - lastRefreshTime) > (timeoutMinutes * 60 * 1000);// true超时
																											// false
																											// 没有超时

		Logger.getInstance().debug(
				"Trade",
				String.format("超时监控,最后活动时间:%s,超时比较结果:%s", lastRefreshTime,
						isOvertime));

		Logger.getInstance().debug(
				"Trade",
				String.format("系统时间:%s,上次刷新时间:%s,交易超时时间设置:%s",
						System.currentTimeMillis(), lastRefreshTime,
						timeoutMinutes));
		return isOvertime;
	}

	public final String getStatusText() {
		return statusText;
	}

	public final boolean isDefaultSwitch() {
		return isDefault;
	}

	/**
	 * Rereads the stored switch. When it is unset, both the return value and the static field
	 * become 0 instead of -1.
	 */
	public final int reloadSwitchValue() {
		switchValue = (Integer) PrefsHelper.getPreference(switchPrefName,
				switchKey, defaultValue);

		if (switchValue == defaultValue) {
			return switchValue = 0;// 未设置时返回0
		} else {
			return switchValue;
		}
	}

}
