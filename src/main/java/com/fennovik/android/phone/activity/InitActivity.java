/*
 * Runs the app's start-up and login step. onResume first walks through the first-run help, site
 * selection and risk disclosure steps. Once none of them applies, tryAutoLogin picks the saved or
 * passed-in credentials and calls login, which sends the request with an InitLoginCallback.
 * applyServerConfig registers the server lines from a LoginResponse, stores their URLs and may
 * show an upgrade dialog; otherwise it goes on to handleLoginResult, which picks the next page.
 * Routing state is shared through AppState.extras and LoginConfig, and loginOnResultDone makes
 * sure a login that onActivityResult has just started is not sent again by the following onResume.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.request.AccountRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.init.InitializerHolder;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.android.netstatus.NetStatusManager;
import com.fennovik.common.android.phone.ActivityHost;
import com.fennovik.common.log.Logger;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.protocol.config.ProtocolSettings;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

import java.util.List;

/**
 * 初始化或登录界面
 */
public class InitActivity extends KdsBaseActivity implements ActivityHost
{
	/**
	 * Holds the user name from the last tryAutoLogin, taken either from the "user_data"
	 * preferences or from the launching intent.
	 */
	String	userName;

	public InitActivity()
	{
		// 5000 is also the page that tryAutoLogin reopens when it has no credentials and the
		// default switch is set.
		pageIndex = 5000;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId()
	{
		return 2130903135;
	}

	/** 发出登陆请求 */
	private void login(String username, String password)
	{
		// The initializer is started before the credentials are stored and the request is sent.
		InitializerHolder.getInstance().getInitializer().start();
		AppInfo.setUserName(username);
		AppInfo.setPassword(password);
		// The uid defaults to 0L when none is saved; the cast assumes the preference holds a Long.
		long uid = (Long) PrefsHelper.getPreference("user_data", "key_uid", 0L);
		Logger.getInstance().debug("Login.First",
				String.format("login,特征码:%s,u:%s,p:%s", Long.valueOf(uid), username, "******"));
		// The InitLoginCallback is built with this activity in both roles, and the version
		// argument comes from the "ver_auth_login" dimension resource.
		AccountRequests.sendLogin(this, //
				new InitLoginCallback(this, this), //
				uid, username, password, //
				super.getDimenInt("ver_auth_login"));
	}

	/** 根据登录类型打开下一个界面 */
	private void handleLoginResult(LoginResponse response)
	{
		Logger logger = Logger.getInstance();
		String TAG = "Login.First";
		logger.debug(TAG, "未发现新版本");

		logger.debug(TAG, String.format("登录类型:%s,特征码:%s", LoginConfig.authMode, response.uid));

		// 保存uid
		AppInfo.uid = response.uid;
		// The uid is stored and saved before any branch, so it is in AppInfo whichever page opens
		// next.
		AppInfo.saveUserInfo();

		if(LoginConfig.authMode == 4)
		{
			// In auth mode 4, a known user name together with a session id containing "ERROR" goes
			// to 5002; every branch also sets first_activity_key.
			if(!TextUtils2.isEmpty(AppInfo.getUserName())//
					&& !TextUtils2.isEmpty(LoginConfig.sessionId)//
					&& LoginConfig.sessionId.indexOf("ERROR") != -1)
			{
				AppState.extras.putBoolean("first_activity_key", true);
				openActivity(5002, AppState.extras, -1, true);
			}
			else if(LoginConfig.serverList.length != 1 //
					&& LoginConfig.shouldShowSmsOper())
			{
				// This branch is taken when the server list length is anything but 1 (0 included)
				// and shouldShowSmsOper agrees; everything else falls through to 5002.
				AppState.extras.putBoolean("first_activity_key", true);
				openActivity(5001, AppState.extras, -1, true);
			}
			else {
				AppState.extras.putBoolean("first_activity_key", true);
				openActivity(5002, AppState.extras, -1, true);
			}
		}
		else if(LoginConfig.authMode == 1//
				|| LoginConfig.authMode == 2)
		{
			// Modes 1 and 2 both open 5010; the shared extras are passed only when the
			// announcement is empty.
			if(TextUtils2.isEmpty(response.announcement))
			{
				openActivity(5010, AppState.extras, -1, true);
			}
			else openActivity(5010, null, -1, true);
		}
		else if(AppState.extras.getBoolean("FROM_BROADCAST_WDZX_TO_NEWS"))
		{
			// The three broadcast flags are checked in order and each is cleared after its page
			// opens, so later logins do not jump there again; with none set, page 10 opens.
			openActivity(5201, null, -1, true);
			AppState.extras.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS", false);
		}
		else if(AppState.extras.getBoolean("FROM_BROADCAST_XXTZ_TO_NEWS"))
		{
			openActivity(5202, null, -1, true);
			AppState.extras.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS", false);
		}
		else if(AppState.extras.getBoolean("FROM_BROADCAST_YJXX_TO_NEWS"))
		{
			openActivity(5200, null, -1, true);
			AppState.extras.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS", false);
		}
		else openActivity(10, null, -1, true);
	}

	/** 保存服务器线路配置, 并处理版本升级提示 */
	protected final void applyServerConfig(LoginResponse response)
	{
		// Protocol settings are applied even when no servers are returned.
		ProtocolSettings.apply(response.settings);

		// With a count of 0 the registry is neither changed nor saved, but the URL preferences
		// below are still rewritten from the servers it already holds.
		if(0 != response.serverCount)
		{
			for(int i = 0; i < response.serverCount; i++)
			{
				int type = 0;
				// A line name that is not numeric parses to 0, matches no case and leaves type at
				// 0.
				int roadno = NumberUtils.parseIntSafe(response.serverLineNames[i], 0);
				// Pairs of line numbers map to one type: 129 or 65 gives 1, 73 gives 8, and 200
				// matches nothing and keeps 0.
				switch(roadno)
				{
				case 65:
				case 129:
					type = 1;
					break;
				case 66:
				case 130:
					type = 2;
					break;
				case 68:
				case 132:
					type = 4;
					break;
				case 72:
				case 73:
				case 136:
					type = 8;
					break;
				case 80:
				case 144:
					type = 16;
					break;
				case 82:
				case 146:
					type = 18;
					break;
				case 96:
				case 160:
					type = 32;
					break;
				case 128:
				case 192:
					type = 64;
					break;
				case 320:
				case 384:
					type = 256;
					break;
				case 576:
				case 640:
					type = 512;
					break;
				}
				String url = String.format("http://%s:%s", response.serverHosts[i], response.serverPorts[i]);
				// The same address string is passed in two argument positions.
				ServerConfig config = new ServerConfig(//
						roadno, type, url, response.serverNames[i], url, false //
				);
				ServerRegistry.getInstance().addServer(config);
			}
			// The registry is saved once, after every server has been added.
			ServerRegistry.getInstance().save();
		}

		// 保存线路地址
		List temp = ServerRegistry.getInstance().getServers(1);
		// Builds two comma-joined lists from the servers returned by getServers(1), one of backup
		// URLs and one of URLs, in the same order.
		StringBuilder sb1 = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();
		// size is the last index; an empty list gives -1, so the loop is skipped and empty strings
		// are stored.
		int size = temp.size() - 1;
		for(int i = 0; i <= size; i++)
		{
			ServerConfig config = (ServerConfig) temp.get(i);
			sb1.append(config.getBackupUrl());
			sb2.append(config.getUrl());
			if(i < size)
			{
				sb1.append(",");
				sb2.append(",");
			}
		}
		PrefsHelper.setPreference(AppConfig.SERVER_PREFS, AppConfig.KEY_BACKUP_URLS, sb1.toString());
		PrefsHelper.setPreference(AppConfig.SERVER_PREFS, AppConfig.KEY_URLS, sb2.toString());

		// Any nonzero timeoutGuard turns the guard on.
		TradeTimeoutConfig.getInstance().setSwitchValue(0);
		AppConfig.setTimeoutGuard(response.timeoutGuard != 0);

		String downloadUrl = response.downloadUrl;
		System.out.println("\n\n>>>>>>>>>>" + response.remark);

		if(!TextUtils2.isEmpty(response.latestVersion)) // 发现新版本
		{
			StringBuffer sb = new StringBuffer();
			sb.append("您目前的版本号是：").append(ResourceHelper.getString(2131296538));
			sb.append(",最新版本：").append(response.latestVersion);
			// An updateMode of 0 uses the must-upgrade wording; any other value asks for
			// confirmation.
			if(response.updateMode == 0)
			{
				sb.append(",只有升级到新版本才能正常使用! \n");
			}
			else sb.append(",确定升级吗? \n");

			// handleLoginResult is not called on this path, so continuing the login is up to the
			// two listeners, which both receive the response.
			DialogUtils.showSimpleDialog(this, "温馨提示", sb.append(response.updateInfo).toString(), "确定", "取消", new InitOpenUrlListener(this, response), new InitRetryListener(this, response));
		}
		else handleLoginResult(response);
	}

	@Override
	protected final void initView()
	{

	}

	@Override
	public final void onVisibilityChanged(boolean activity, boolean cover)
	{}

	@Override
	protected final void initData()
	{
		super.initData();

		super.setTitleBarVisible(false);
		super.setTabBarVisible(false);
	}

	@Override
	public final void onBackKey()
	{
		// Back never leaves this page directly (canExit returns false); the exit dialog's
		// listeners decide.
		DialogUtils.showSimpleDialog(//
				this, "退出程序", //
				"您确定要退出吗？", "确定", "取消", //
				new InitActivityExitListener(this), //
				new InitActivityCancelListener(this));
	}

	@Override
	public final void onBackDone()
	{
	}

	@Override
	public final boolean canExit()
	{
		return false;
	}

	public boolean	autoLoginFlag	= true;

	private boolean	loginOnResultDone	= false;

	/** 尝试自动登录 */
	public final void tryAutoLogin()
	{
		// Each attempt resets the flag to true; the menu actions below clear it.
		autoLoginFlag = true;

		String username = (String) PrefsHelper.getPreference("user_data", "key_name", "");
		this.userName = username;
		String password = (String) PrefsHelper.getPreference("user_data", "key_pwd", "");

		// Both flags default to "1" when they are not stored.
		String loginFlag = (String) PrefsHelper.getPreference("USER_LOGIN_FLAG_VEL", "USER_LOGIN_FLAG_KEY", "1");
		String autoLogFlag = (String) PrefsHelper.getPreference("USER_LOGIN_AUTOLOGFLAG_VEL", "USER_LOGIN_AUTOLOGFLAG_KEY", "1");
		// With autoLogFlag "1", null or any value except "0", a loginFlag of "0" clears the
		// password; an autoLogFlag of "0" keeps it.
		if(autoLogFlag == null || autoLogFlag.equals("1"))
		{
			if(loginFlag != null && !loginFlag.equals("1"))
			{
				if(loginFlag.equals("0"))
				{
					password = "";
				}
			}
		}
		else if(autoLogFlag.equals("0"))
		{
			// 保留已保存的密码
		}
		else
		{
			if(loginFlag != null && !loginFlag.equals("1"))
			{
				if(loginFlag.equals("0"))
				{
					password = "";
				}
			}
		}

		// 登录界面(5008)或注册界面(5009)输入的用户名和密码
		if(getIntent().hasExtra("USER_LOGIN_NAME"))
		{
			// Names passed in the intent override the stored ones; the password key is read under
			// the spelling shown.
			username = this.userName = getIntent().getStringExtra("USER_LOGIN_NAME");
			password = getIntent().getStringExtra("USER_LGOIN_PSW");
		}

		// When both are null, isDefaultSwitch chooses between reopening page 5000 and logging in
		// with empty strings; otherwise login always runs, even with an empty password.
		if(userName == null && password == null)
		{
			if(TradeTimeoutConfig.getInstance().isDefaultSwitch())
			{
				openActivity(5000, null, -1, true);
			}
			else login("", "");
		}
		else login(username, password);
	}

	@Override
	public final int getTabIndex()
	{
		return 0;
	}

	@Override
	public final boolean isLoginRequired()
	{
		return false;
	}

	@Override
	public final void resetCallback()
	{
	}

	@Override
	public final Activity getActivity()
	{
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
		// The flag makes the onResume that follows skip its own tryAutoLogin, so only one login
		// request is sent.
		case 20000:
			tryAutoLogin();
			loginOnResultDone = true;
			break;

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		this.getMenuInflater().inflate(2131558400, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{

		// The ids are tested with separate ifs, each handled item clears autoLoginFlag, and the
		// item is always passed on to super.
		if(item.getItemId() == 2131362618)
		{
			autoLoginFlag = false;
			DialogUtils.showServiceInfoDialog(this, "关于");
		}
		if(item.getItemId() == 2131362621)
		{
			autoLoginFlag = false;
			this.finish();
			KActivityMgr.finishAllAndReset();
		}
		if(item.getItemId() == 2131362620)
		{
			autoLoginFlag = false;
			NetStatusManager.showNetInfo(this, "网络信息");
		}
		if(item.getItemId() == 2131362619)
		{
			autoLoginFlag = false;
			AppState.extras.putInt("FROM", this.pageIndex);
			openActivity(40, AppState.extras, -1, true);
		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The skip flag is read and cleared at once, so it suppresses only one resume.
		boolean skipLogin = loginOnResultDone;
		loginOnResultDone = false;

		// A first-run flag is dropped when its stored value is anything but 1 (absent counts as
		// 1).
		if(AppConfig.isHelpOnFirst()
				&& ((Integer) PrefsHelper.getPreference("user_data", "key_help_on_first", 1)).intValue() != 1)// 功能帮助
			AppConfig.setHelpOnFirst(false);
		if(AppConfig.isSelectSiteOnFirst()
				&& ((Integer) PrefsHelper.getPreference("user_data", "key_selectsite_on_first", 1)).intValue() != 1)// 选择营业站
			AppConfig.setSelectSiteOnFirst(false);
		if(AppConfig.isRiskOnFirst()
				&& ((Integer) PrefsHelper.getPreference("user_data", "key_risk_on_first", 1)).intValue() != 1)// 风险揭示
			AppConfig.setRiskOnFirst(false);
		// Only the first remaining first-run step runs; login is tried only when none is left.
		if(AppConfig.isHelpOnFirst())
		{
			openActivity(5011, null, -1, true);
		}
		else if(AppConfig.isSelectSiteOnFirst())
		{
			openActivity(40, null, -1, true);
		}
		else if(AppConfig.isRiskOnFirst())
		{
			System.out.println("显示风险提示");
			DialogUtils.showSimpleDialog(this, "风险揭示", ResourceHelper.getString(2131296295), "接受", "拒绝", new InitAgreeListener(this), new InitRejectListener(this));
		}
		else if(!skipLogin) tryAutoLogin();
	}

}
