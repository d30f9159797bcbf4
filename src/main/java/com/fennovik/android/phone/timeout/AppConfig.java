/*
 * Holds process-wide static configuration: init copies strings, booleans and integers from
 * resources, plus the saved server index and account from preferences, and every field keeps its
 * declared default until init runs. Many getters share one backing value: the auto-refresh checks
 * all read TradeTimeoutConfig, several web-link checks return webUrl, and the client-info getters
 * all return ClientInfo.getInfo(). The setGuideShown, setAgreed and setServerSelected setters
 * change the in-memory flag and also persist its inverse as 0 or 1 in user_data, while the plain
 * setters change memory only.
 */
package com.fennovik.android.phone.timeout;

import android.app.Application;

import com.fennovik.android.phone.ClientInfo;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.prefs.PrefsHelper;

/**
 * 程序的系统配置：各功能开关与首次启动标志。开关取自资源，首次启动标志保存在 user_data 偏好中。
 */
public final class AppConfig {

	/** 线路配置的偏好名与键 */
	public static final String SERVER_PREFS = "server_config";
	public static final String KEY_URLS = "key_urls";
	public static final String KEY_BACKUP_URLS = "key_backup_urls";

	/**
	 * This preference name matches the literal that SystemRequests reads key_uid, key_name and
	 * key_pwd from.
	 */
	private static final String USER_PREFS = "user_data";

	/** 查询日期是否可选 */
	public static final boolean DATE_SELECT_ENABLED = true;
	public static boolean dateSelectable = true;

	/** 合作方编号 */
	public static String cpId = "";
	/**
	 * init sets serverType, titlesG and authServer all equal to cpId.
	 */
	public static String serverType = "";
	public static String titlesG = "";
	public static String authServer = "";
	public static String channelId = "";
	/**
	 * After init, loginChannel mirrors channelId.
	 */
	public static String loginChannel = "";
	/**
	 * configKey and softwareId are loaded from resources in init; softwareId is also sent in the
	 * login packet that SystemRequests builds.
	 */
	public static String configKey = "";
	/** 软件编号 */
	public static String softwareId = "";

	// 功能开关(1 开, 0 关)与显示方式
	public static int mode = 0;
	/**
	 * Of these switches, only mode, menuMode, tradeSwitch, tradeSubSwitch, leverageSwitch and
	 * rzrqEntryMode are loaded in init; the others keep their literal defaults unless assigned
	 * elsewhere.
	 */
	public static int menuStyle = 0;
	public static int menuMode = 0;
	public static int tabMode = 0;
	public static int displayMode = 0;
	public static int transferMode = 0;
	public static int tradeMode = 0;
	public static int marketMode = 0;
	public static int accountMode = 0;
	public static int quoteTransferMode = 0;
	public static int rzrqEntryMode = 0;
	public static int riskTipMode = 0;
	public static int showRiskNotice = 0;
	public static int tradeSwitch = 0;
	public static int tradeSubSwitch = 0;
	public static int leverageSwitch = 0;
	/**
	 * The IPO, HK stock, futures, fund and forex switches start at 1, the rest at 0.
	 */
	public static int ipoSwitch = 1;
	public static int hkStockSwitch = 1;
	public static int futuresSwitch = 1;
	public static int fundSwitch = 1;
	public static int forexSwitch = 1;

	public static boolean newsEnabled = true;
	public static boolean stockNewsMode = false;
	public static boolean orderX = false;

	/** 各类站点当前选中的序号 */
	public static int siteTypeOneIndex = 0;
	public static int siteTypeFourIndex = 0;
	public static int siteTypeEightIndex = 0;
	/**
	 * Loaded from key_server_idx in server_config and copied into siteTypeOneIndex;
	 * setServerSelected writes it back.
	 */
	public static int currentLoginServerIdx = 0;

	/**
	 * These first-start flags are initialised from boolean resources, not from the key_*_on_first
	 * preferences that the setters below write.
	 */
	private static boolean helpOnFirst = true;
	private static boolean selectSiteOnFirst = false;
	private static boolean riskOnFirst = true;
	private static boolean webF10 = false;
	private static boolean webZixun = false;
	private static boolean webUrl = false;
	/**
	 * simpleMode and exitConfirm have no setter here, so their getters return false and true.
	 */
	private static boolean simpleMode = false;
	private static boolean exitConfirm = true;

	private static boolean errorConfirmed = false;
	private static boolean timeoutGuard = false;
	private static boolean flag = false;
	private static String thirdChoice = "";
	private static String account = "";

	private AppConfig() {
	}

	/** 读取资源中的配置和偏好中的首次启动标志 */
	public static void init(Application application) {
		android.content.res.Resources res = application.getResources();
		cpId = res.getString(R.string.cfg_cp_id);
		serverType = cpId;
		titlesG = cpId;
		authServer = cpId;
		channelId = res.getString(R.string.cfg_channel_id);
		loginChannel = channelId;
		configKey = res.getString(R.string.cfg_config_key);
		softwareId = res.getString(R.string.cfg_software_id);
		helpOnFirst = res.getBoolean(R.bool.cfg_help_on_first);
		selectSiteOnFirst = res.getBoolean(R.bool.cfg_select_site_on_first);
		riskOnFirst = res.getBoolean(R.bool.cfg_risk_on_first);
		webF10 = res.getBoolean(R.bool.cfg_web_f10);
		webZixun = res.getBoolean(R.bool.cfg_web_zixun);
		// webUrl copies webZixun rather than reading its own resource, so every getter backed by
		// webUrl follows cfg_web_zixun.
		webUrl = webZixun;
		newsEnabled = res.getBoolean(R.bool.cfg_news_enabled);
		// 多银行: 交易菜单的银证转账取多银行账户列表, 其应答打开多银行首页
		menuMode = res.getInteger(R.integer.cfg_menu_mode);
		tradeSwitch = res.getInteger(R.integer.cfg_trade_switch);
		tradeSubSwitch = res.getInteger(R.integer.cfg_trade_sub_switch);
		// 融资融券: 首页的融资融券打开融资融券登录, 其菜单的银证转账打开银证转账菜单
		leverageSwitch = res.getInteger(R.integer.cfg_leverage_switch);
		rzrqEntryMode = res.getInteger(R.integer.cfg_rzrq_entry_mode);
		mode = res.getInteger(R.integer.cfg_mode);
		// The cast needs an Integer under key_server_idx, which is what setServerSelected stores.
		currentLoginServerIdx = (Integer) PrefsHelper.getPreference(SERVER_PREFS, "key_server_idx", 0);
		siteTypeOneIndex = currentLoginServerIdx;
		// Reads back the account that setAccount persists.
		account = (String) PrefsHelper.getPreference(USER_PREFS, "key_account", "");
	}

	public static void setErrorConfirmed(boolean confirmed) {
		errorConfirmed = confirmed;
	}

	/** 自动刷新: 刷新间隔不是 100000000(不刷新) 时打开 */
	public static boolean isAutoRefresh() {
		// Example: a raw timeout of 30000 gives true, while 100000000 gives false.
		return TradeTimeoutConfig.getInstance().getRawTimeoutMillis() != 100000000;
	}

	/**
	 * isAutoRefreshEnabled, isRefreshEnabled, autoRefreshEnabled and isEnabled all return
	 * isAutoRefresh() unchanged.
	 */
	public static boolean isAutoRefreshEnabled() {
		return isAutoRefresh();
	}

	public static boolean isRefreshEnabled() {
		return isAutoRefresh();
	}

	public static boolean autoRefreshEnabled() {
		return isAutoRefresh();
	}

	public static boolean isEnabled() {
		return isAutoRefresh();
	}

	public static boolean useWebF10() {
		return webF10;
	}

	public static boolean useWebZixun() {
		return webZixun;
	}

	public static boolean useWebUrl() {
		return webUrl;
	}

	/**
	 * isUrlLoadInPlace, isWebLinkMode and isBrowserMode return the same webUrl value as useWebUrl.
	 */
	public static boolean isUrlLoadInPlace() {
		return webUrl;
	}

	public static boolean isWebLinkMode() {
		return webUrl;
	}

	public static boolean isBrowserMode() {
		return webUrl;
	}

	public static boolean isExpired() {
		return webUrl;
	}

	public static boolean isSimpleMode() {
		return simpleMode;
	}

	public static boolean isExitConfirmNeeded() {
		return exitConfirm;
	}

	public static boolean isHelpOnFirst() {
		return helpOnFirst;
	}

	/**
	 * Changes memory only; setGuideShown changes the same flag and also persists it.
	 */
	public static void setHelpOnFirst(boolean value) {
		helpOnFirst = value;
	}

	public static boolean isSelectSiteOnFirst() {
		return selectSiteOnFirst;
	}

	public static void setSelectSiteOnFirst(boolean value) {
		selectSiteOnFirst = value;
	}

	public static boolean isRiskOnFirst() {
		return riskOnFirst;
	}

	public static void setRiskOnFirst(boolean value) {
		riskOnFirst = value;
	}

	/** 首次启动时需要显示功能帮助 */
	public static boolean isGuideNeeded() {
		// isGuideNeeded and isFirstStart read the same helpOnFirst as isHelpOnFirst.
		return helpOnFirst;
	}

	public static boolean isFirstStart() {
		return helpOnFirst;
	}

	/** 功能帮助已显示，下次启动不再显示 */
	public static void setGuideShown(boolean shown) {
		// Stores the inverse: shown true clears helpOnFirst and writes 0 under key_help_on_first,
		// and false writes 1.
		helpOnFirst = !shown;
		PrefsHelper.setPreference(USER_PREFS, "key_help_on_first", shown ? 0 : 1);
	}

	/** 接受风险揭示，下次启动不再显示 */
	public static void setAgreed(boolean agreed) {
		// Same inverse rule: agreeing clears riskOnFirst and writes 0 under key_risk_on_first.
		riskOnFirst = !agreed;
		PrefsHelper.setPreference(USER_PREFS, "key_risk_on_first", agreed ? 0 : 1);
	}

	/** 已选择营业站，下次启动不再显示 */
	public static void setServerSelected(boolean selected) {
		selectSiteOnFirst = !selected;
		PrefsHelper.setPreference(USER_PREFS, "key_selectsite_on_first", selected ? 0 : 1);
		// Also persists the current currentLoginServerIdx, so that index must be set before this
		// call.
		PrefsHelper.setPreference(SERVER_PREFS, "key_server_idx", currentLoginServerIdx);
	}

	public static void setTimeoutGuard(boolean guard) {
		timeoutGuard = guard;
	}

	public static void setThirdChoice(String value) {
		thirdChoice = value;
		PrefsHelper.setPreference(USER_PREFS, "key_third_choice", value);
	}

	public static void setFlag(boolean value) {
		flag = value;
	}

	public static void setAccount(String value) {
		account = value;
		// init reads this key back on the next start.
		PrefsHelper.setPreference(USER_PREFS, "key_account", value);
	}

	public static void saveUserName(String userName) {
		// key_name is the key SystemRequests reads for both the login name and the phone.
		PrefsHelper.setPreference(USER_PREFS, "key_name", userName);
	}

	public static void saveRegPhone(String phone) {
		PrefsHelper.setPreference(USER_PREFS, "key_reg_phone", phone);
	}

	public static void saveLoginId(String loginId) {
		PrefsHelper.setPreference(USER_PREFS, "key_login_id", loginId);
	}

	/** 交易请求发出前记下最后活动时间 */
	public static void save() {
		// save, markRequest, reload, prepareTrade and reset all do the same thing: they call
		// TradeTimeoutConfig.markActivity().
		TradeTimeoutConfig.markActivity();
	}

	public static void markRequest() {
		TradeTimeoutConfig.markActivity();
	}

	public static void reload() {
		TradeTimeoutConfig.markActivity();
	}

	public static void prepareTrade() {
		TradeTimeoutConfig.markActivity();
	}

	public static void reset() {
		TradeTimeoutConfig.markActivity();
	}

	public static String getDateLong() {
		// getDateLong, getClientInfo, getClientId, getAppCode and getAppKey all return the same
		// ClientInfo.getInfo() string.
		return ClientInfo.getInfo();
	}

	public static String getClientInfo() {
		return ClientInfo.getInfo();
	}

	public static String getClientId() {
		return ClientInfo.getInfo();
	}

	public static String getAppCode() {
		return ClientInfo.getInfo();
	}

	public static String getAppKey() {
		return ClientInfo.getInfo();
	}
}
