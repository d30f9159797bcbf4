/*
 * Drives the margin-trading login form. The user picks an account type from a spinner, enters
 * account and password, and types back a four-digit code that the app makes locally and shows in
 * captchaView. onTitleViewReady checks the account, then the password, then the code, and only
 * when all three pass sends the login through TradeRequests with a LoginRequestCallback.
 * saveAccountState records the remember-password choice, opens page 1230 and starts the session
 * timer. Saved accounts live in the parallel lists accountNames and accountValues, shown in a
 * popup built on the first window focus, whose adapter reports picks and deletions back through
 * handler to handleMessage.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.net.SystemRequests;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.LoginAccountOptionsAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.Random;

public class JY_RZRQ_LoginActivity extends JYBaseActivity implements Handler.Callback,
		AdapterView.OnItemSelectedListener {
	@Override
	protected final int getLayoutId() {
		return R.layout.jylogin_rzrq;
	}

	private Spinner accountTypeSpinner;
	private String accountType;

	/**
	 * initData replaces both arrays from resources. Names and values are parallel: the spinner
	 * shows the names, and the login sends the value at the same index.
	 */
	private String[] accountTypeNames = { "信用资金账户" };
	private String[] accountTypeValues = { "Z" };

	private EditText accountInput;
	private EditText passwordInput;
	private ImageView captchaImage;
	TextView captchaView;
	EditText captchaInput;
	private View dividerView;
	protected CheckBox savePasswordBox;
	LinearLayout anchorLayout;
	/**
	 * Passed to AppInfo whenever accounts are saved. handleMessage sets it only around its own
	 * save call, while saveAccountState leaves it true after removing an account.
	 */
	private boolean accountDeleted = false;
	String lastAccount = "";
	private int anchorWidth;
	private PopupWindow accountPopup = null;
	private LoginAccountOptionsAdapter accountAdapter = null;
	/**
	 * Saved account names and their account types, kept in the same order. loadAccounts fills
	 * both, and each removal path takes an item out of both lists together.
	 */
	ArrayList accountNames = new ArrayList();
	ArrayList accountValues = new ArrayList();
	private ListView accountListView = null;
	private Handler handler;

	/**
	 * Static, so the code is shared across instances. The constructor, onResume and a failed code
	 * check each replace it.
	 */
	static private String verifyCode;
	boolean viewsInitialized = false;

	static void generateVerifyCode() {
		// Seeded from the clock, then four digits are appended. Each digit is abs(nextInt()) % 10,
		// so a draw of -47 adds the digit 7, and four draws give a string such as "3707".
		Random rd = new Random(System.currentTimeMillis());
		verifyCode = "";
		for (int i = 0; i < 4; i++) {
			verifyCode += Math.abs(rd.nextInt()) % 10;
		}
	}

	public JY_RZRQ_LoginActivity() {
		generateVerifyCode();
		pageIndex = 1229;
	}

	static void requestAccountInfo(JY_RZRQ_LoginActivity activity) {
		// Resets LoginConfig before showing the loading state, then sends the init request with
		// the login id and channel; the reply goes to a LoginVerifyCallback bound to this
		// activity.
		LoginConfig.reset();
		showOrResumeLoading(activity);
		SystemRequests.sendInitRequest(new LoginVerifyCallback(activity, activity), AppInfo.loginId,
			AppConfig.loginChannel, "1");
	}

	@Override
	protected final void setCallback(NavigationPopup menu) {
		menu.setItemClickListener(new LoginMenuItemClickListener(this, menu));
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("融资融券交易登录");
		if (this.rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.btnStart));
		}
	}

	/**
	 * Clears both lists before copying, so a reload never duplicates entries. The values array
	 * must be at least as long as the names array.
	 */
	private void loadAccounts(String[] names, String[] values) {
		accountNames.clear();
		accountValues.clear();
		for (int i = 0; i < names.length; i++) {
			accountNames.add(names[i]);
			accountValues.add(values[i]);
		}
	}

	@Override
	protected final void onTitleViewReady(View title) {
		accountInput = (EditText) findViewById(R.id.login_account_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		// 0 stops the login and 1 lets it run. Each failing check leaves it at 0 and shows its own
		// toast, and only the last branch sets it to 1.
		int cancel = 0;
		String tempState = accountInput.getText().toString();
		// 非空验证
		if (TextUtils2.isEmpty(tempState)) {
			accountInput.setFocusable(true);
			ToastUtil.show(JY_RZRQ_LoginActivity.this,
				ResourceHelper.getString(R.string.jy_login_error_account_null));
			cancel = 0;
		} else {
			tempState = passwordInput.getText().toString();
			if (TextUtils2.isEmpty(tempState)) {
				passwordInput.setFocusable(true);
				ToastUtil.show(JY_RZRQ_LoginActivity.this,
					ResourceHelper.getString(R.string.jy_login_error_password_null));
				cancel = 0;
			} else {
				// 验证码验证
				String inputVerifyCode = captchaInput.getText().toString().trim();
				if (!inputVerifyCode.equals(captchaView.getText().toString().trim())) {
					captchaInput.setText("");
					generateVerifyCode();
					captchaView.setText(verifyCode);
					ToastUtil.show(JY_RZRQ_LoginActivity.this,
						ResourceHelper.getString(R.string.jy_login_error_verifycode));
					cancel = 0;
				} else {
					cancel = 1;
				}
			}
		}
		// 用户登录-校验完成后开始进行登录操作
		if (cancel != 0) {
			showOrResumeLoading(this);
			// The spinner position indexes accountTypeValues, so the value sent is the one paired
			// with the name on screen.
			int selIndex = accountTypeSpinner.getSelectedItemPosition();
			this.accountType = accountTypeValues[selIndex];
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			// The account and password are stored in LoginSession before the request goes out.
			LoginSession.setSecondaryAccount(account, password);
			Log.i("JY_RZRQ_LOGIN", this.accountType);
			TradeRequests
				.sendStockIndexRequest(
					accountType,
					account,
					password,
					"",
					account,
					"",
					"1",
					4,
					new LoginRequestCallback(JY_RZRQ_LoginActivity.this, JY_RZRQ_LoginActivity.this));

			hideSoftKeyboard(captchaInput);
		}
	}

	@Override
	protected final void onTabReset() {
		String[] titles = { "最近浏览", "涨跌排行", "综合排名", "资讯中心" };
		ColumnConfigHolder.getInstance().setData(titles,
			new int[] { R.drawable.mn_bottom_1_liulan, R.drawable.mn_bottom_1_zhangdie,
				R.drawable.mn_bottom_1_zonghe, R.drawable.mn_bottom_1_zixun });
	}

	@Override
	protected final void initData() {
		super.initData();

		// ownerFlags comes from the GO key, which onBackKey also checks for 1000.
		ownerFlags = AppState.ExtraBundle.getInt("GO");
		// 账号类型数据源
		this.accountTypeNames = ResourceHelper.getStringArray(R.array.RZRQ_accountTypes);
		this.accountTypeValues = ResourceHelper.getStringArray(R.array.RZRQ_accountTypeValues);

		this.accountTypeSpinner = (Spinner) findViewById(R.id.login_account_type_spinner);
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
			accountTypeNames);
		accountTypeSpinner.setAdapter(adapter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountTypeSpinner.setOnItemSelectedListener(this);
		// 账号类型默认选择项
		int defAccountTypeSelIndex = ResourceHelper.getInteger(R.integer.RZRQ_accountTpes_def_idx);
		// The resource default is applied first. A saved type from preferences then overrides it
		// when it matches one of the values; the fallback "-1" means no type was saved.
		accountTypeSpinner.setSelection(defAccountTypeSelIndex, true);

		String type = (String) PrefsHelper.getPreference("RZRQ_JY_LOGIN_ACCOUNTTYPE_PNAME",
			"RZRQ_JY_LOGIN_ACCOUNTTYPE_KEY", "-1");
		if ((type != null) && !type.equals("-1")) {
			Log.i("---jyloginactivity---", type.equals("1") + "");
			int length = accountTypeNames.length;
			for (int i = 0; i < length; i++) {
				if (type.equals(accountTypeValues[i])) {
					accountTypeSpinner.setSelection(i, true);
					break;
				}
			}
		}

		accountInput = (EditText) findViewById(R.id.login_account_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		captchaView = (TextView) findViewById(R.id.login_captcha_text);
		captchaInput = (EditText) findViewById(R.id.login_captcha_input);
		if (captchaView != null) {
			captchaView.setText(verifyCode);
		}
		dividerView = (View) findViewById(R.id.login_divider);
		savePasswordBox = (CheckBox) findViewById(R.id.savePasswordBox);
		// The fallback is "1", so the box starts checked until saveAccountState has stored "0".
		String pref_save = (String) PrefsHelper.getPreference("RZRQ_LOGIN_ACCOUNT_PNAME",
			"RZRQ_LOGIN_SAVEACCOUNT_KEY", "1");
		if (pref_save.equals("1")) {
			savePasswordBox.setChecked(true);
		} else {
			savePasswordBox.setChecked(false);
		}
		savePasswordBox.setOnCheckedChangeListener(new LoginCheckChangeListener(this));
	}

	@Override
	protected final void initExtras() {
		// Hides the tab bar when the bundle flag is set. onResume calls this again, so the flag is
		// read again on every return.
		if (AppState.ExtraBundle.getBoolean("JY_FROM_HOME_TO_GHZH")) {
			setTabBarEnabled(false);
		} else {
			setTabBarEnabled(true);
		}
		super.initExtras();
	}

	@Override
	public final void onBackKey() {
		// Without a login, the back key opens page 10. With one, the base back handling runs
		// first; then a GO value of 1000 is reset to 0 and JYHomeActivity is started with
		// finishing, while any other value returns home.
		if (!LoginSession.isLoggedIn()) {
			openActivity(10, null, -1, true);

		} else {

			super.onBackKey();
			if (1000 == AppState.ExtraBundle.getInt("GO")) {
				AppState.ExtraBundle.putInt("GO", 0);// 清空恢复默认值.
				KActivityMgr.startActivityFinish(getCallback(), JYHomeActivity.class);
			} else {
				KActivityMgr.backToHome(this);
			}

		}
	}

	/**
	 * 保存此次记住密码状态
	 */
	protected final void saveAccountState() {
		// Checked: a non-empty account is saved with its type, and the type and the "1" flag go to
		// preferences. Unchecked: if AppInfo knows the account, it is dropped from both lists and
		// the lists are saved again; then the stored account key is emptied and the flag becomes
		// "0".
		if (savePasswordBox.isChecked()) {
			String name = accountInput.getText().toString();
			if (!TextUtils2.isEmpty(name)) {
				AppInfo.saveAccount(name, accountType, accountDeleted);
			}
			PrefsHelper.setPreference("RZRQ_JY_LOGIN_ACCOUNTTYPE_PNAME",
				"RZRQ_JY_LOGIN_ACCOUNTTYPE_KEY", accountType);
			PrefsHelper.setPreference("RZRQ_LOGIN_ACCOUNT_PNAME",
				"RZRQ_LOGIN_SAVEACCOUNT_KEY", "1");
		} else {
			String name = accountInput.getText().toString();
			if (AppInfo.containsAccount(name)) {
				accountDeleted = true;
				accountNames.remove(AppInfo.findAccount(name));
				accountValues.remove(AppInfo.findAccount(name));
				AppInfo.saveAccounts(accountNames, accountValues, accountDeleted);
			}
			PrefsHelper.setPreference("RZRQ_LOGIN_ACCOUNT_PNAME",
				"RZRQ_LOGIN_ACCOUNT_KEY", "");
			PrefsHelper.setPreference("RZRQ_LOGIN_ACCOUNT_PNAME",
				"RZRQ_LOGIN_SAVEACCOUNT_KEY", "0");
		}
		// Both branches end the same way: open page 1230 with the current bundle, mark activity
		// and refresh times, and start the session timer.
		openActivity(1230, AppState.ExtraBundle, -1, true);
		System.out.println("\n---------startRZRQtimer-----------");
		TradeTimeoutConfig.markActivity();
		TradeTimeoutConfig.markRefresh();
		SessionManager.getInstance().startTimer();

	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle msgData = msg.getData();
		switch (msg.what) {
			// what 1 fills the account field with the picked name, moves the spinner to the
			// matching type when one matches, and closes the popup.
			case 1:
				// 基本项选中时
				int selIndex = msgData.getInt("selIndex");
				accountInput.setText((CharSequence) accountNames.get(selIndex));

				String type = (String) this.accountValues.get(selIndex);
				if ((type != null) && !type.equals("-1")) {
					int length = accountTypeNames.length;
					for (int i = 0; i < length; i++) {
						if (type.equals(accountTypeValues[i])) {
							accountTypeSpinner.setSelection(i, true);
							break;
						}
					}
				}
				accountPopup.dismiss();
				break;
			// what 2 removes the entry at the same index from both lists and saves with
			// accountDeleted true. It then resets the flag and refreshes the popup list.
			case 2:
				int delIndex = msgData.getInt("delIndex");
				// 基本项删除时
				accountNames.remove(delIndex);
				accountValues.remove(delIndex);
				accountDeleted = true;
				accountInput.setText("");
				AppInfo.saveAccounts(accountNames, accountValues, accountDeleted);
				accountDeleted = false;
				accountAdapter.notifyDataSetChanged();
				break;
		}
		// Returning false tells Handler that the message was not fully handled here, so its own
		// handleMessage also runs.
		return false;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		System.out.println("parentID:" + parent.getId());
		// The selected view can be null, so it is checked before its text is turned black.
		TextView textView = (TextView) view;
		if (textView != null) {
			textView.setTextColor(Color.BLACK);
		}
		int parentID = parent.getId();
		if (this.accountTypeSpinner.getId() == parentID) {
			TextView tv = (TextView) this.findViewById(R.id.login_account_type_hint);
			if (tv != null) {
				// "信用资金账号" is shown as "资金账号："; any other name is shown as itself followed by the
				// same full-width colon.
				if (this.accountTypeNames[position].equals("信用资金账号")) {
					tv.setText(String.format("%s：", "资金账号"));
				} else {
					tv.setText(String.format("%s：", this.accountTypeNames[position]));
				}
			}
		}

		String value = String.format("position:%s,id:%s", position, id);
		System.out.println(value);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The three inputs are cleared and a new code is shown. The last used account is then
		// filled back in, so only the password and the code must be typed again.
		if (passwordInput != null) {
			passwordInput.setText("");
		}

		if (accountInput != null) {
			accountInput.setText("");
		}

		if (captchaInput != null) {
			captchaInput.setText("");
		}

		if (captchaView != null) {
			generateVerifyCode();
			captchaView.setText(verifyCode);
		}
		String account = AppInfo.getLastAccount();
		accountInput.setText(account);
		initExtras();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The body runs once, because it ends by setting viewsInitialized. It waits for window
		// focus because anchorLayout's width is known only after layout, and the popup is sized to
		// that width.
		while (!viewsInitialized) {
			handler = new Handler(this);
			anchorLayout = (LinearLayout) findViewById(R.id.anchorLayout);
			captchaImage = (ImageView) findViewById(R.id.hxzx_rzrq_login_verifycode_image);
			anchorWidth = anchorLayout.getWidth();
			captchaImage.setOnClickListener(new LoginClickListener(this));
			// Initialize accountsView data
			loadAccounts(AppInfo.getAccountNames(), AppInfo.getAccountTypes());
			// Initialize accountsView UI
			View list = this.getLayoutInflater().inflate(R.layout.jy_login_accounts, null);
			accountListView = (ListView) list.findViewById(R.id.account_list);
			accountAdapter = new LoginAccountOptionsAdapter(JY_RZRQ_LoginActivity.this, handler, accountNames);
			accountListView.setAdapter(accountAdapter);
			accountPopup = new PopupWindow(list, anchorWidth, LayoutParams.WRAP_CONTENT, true);
			accountPopup.setOutsideTouchable(true);

			// A background drawable is set together with outside-touchable, so a touch outside the
			// popup can dismiss it.
			accountPopup.setBackgroundDrawable(new BitmapDrawable());
			viewsInitialized = true;
		}
	}

	public final void showAccountPopup() {
		// Drops the account list below anchorLayout, shifted up by 3 pixels.
		accountPopup.showAsDropDown(anchorLayout, 0, -3);
	}
	
	@Override
	protected final void ensureLoggedIn(){
	}
}
