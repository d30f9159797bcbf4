/*
 * Runs the phone-number login screen. It checks that the phone field holds exactly 11 digits and,
 * for login, that the password field is not empty. It then either sends an auth request to
 * AppConfig.authServer or dispatches an "rz_regauth" quick-register packet. Both paths show a
 * loading state first and hand the reply to a callback built around this activity. The last user
 * name and password live under the "user_data" preferences; asyncLogin writes them and onResume
 * puts them back into the inputs on every resume.
 */
package com.fennovik.android.phone.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.AccountRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.init.InitializerHolder;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.login.PhoneVerifyMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

public class MobileLoginActivity extends RegAndLoginActivity implements
		View.OnClickListener {

	/**
	 * @Fields LOGIN_ACTIVITY_REQ_ID : 登陆界面的request id
	 */
	private static final int LOGIN_ACTIVITY_REQ_ID = 5010;
	/**
	 * @Fields usernameInput : 帐号输入框
	 */
	EditText usernameInput; // 用户名
	/**
	 * @Fields username : 用户名
	 */
	String username;

	/**
	 * @Fields passwordInput : 密码输入框
	 */
	EditText passwordInput;

	/**
	 * @Fields savePasswordBox : 保存密码复选框
	 */
	CheckBox savePasswordBox; // 记住密码复选框
	/**
	 * @Fields autoLoginBox : 自动登录复选框
	 */
	CheckBox autoLoginBox; // 下次自动登录

	/**
	 * @Fields registerButton : 注册按钮
	 */
	Button registerButton;
	/**
	 * @Fields loginButton :登录按钮
	 */
	Button loginButton;

	/**
	 * @Fields siteInfo : 提示信息
	 */
	TextView siteInfo;

	/**
	 * @Fields password : 密码
	 */
	String password = ""; // 密码

	/**
	 * 登陆界面第一次打开
	 */
	public MobileLoginActivity() {
		// The superclass constructor has already run, so this replaces the value it read from the
		// extra bundle; the login screen is always treated as the first screen.
		pageIndex = LOGIN_ACTIVITY_REQ_ID;
		firstActivity = true;

		// 不需要标题栏
		hideTitleBar();

		setTabBarEnabled(false);
	}

	/**
	 * 子类重写该方法
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_mobile_login;
	}

	/**
	 * 标题栏
	 */
	@Override
	protected final void initTitle() {
		// super.initTitle builds the title bar once and wires siteSettingButton to the base
		// listener; the listener set below then replaces it for this screen.
		super.initTitle();
		((TextView) findViewById(R.id.tv_base_title))
				.setText("用户登录");
		if (siteSettingButton != null) {
			siteSettingButton.setText("站点设置");
			siteSettingButton
					.setOnClickListener(new MobileLoginClickListener(this));
		}
	}

	/**
	 * 标题栏加载完成
	 * 
	 * @param titleView
	 */
	@Override
	protected final void onTitleViewReady(View titleView) {
		super.onTitleViewReady(titleView);
		openActivity(40, null, -1, false);
	}

	/**
	 * 加载控件
	 */
	@Override
	protected final void initViews() {
		super.initViews();

		siteInfo = (TextView) findViewById(R.id.site_info);
		if (siteInfo != null) {
			if (TextUtils2.isEmpty(LoginConfig.mKeyHint)) {
				siteInfo.setText(ResourceHelper.getString(R.string.leda_info));
			} else {
				// Each "|" in the hint becomes a blank line, so "A|B" shows as A, an empty line,
				// then B.
				siteInfo.setText(LoginConfig.mKeyHint.replace("|", "\n\n"));
			}
		}

		usernameInput = (EditText) findViewById(R.id.mobile_et_username);
		passwordInput = (EditText) findViewById(R.id.mobile_et_password);
		savePasswordBox = (CheckBox) findViewById(R.id.mobile_cb_usernameisremember);
		// The listener is attached before setChecked(true), so it is notified of that initial
		// check whenever the box starts out unchecked.
		savePasswordBox
				.setOnCheckedChangeListener(new RememberPasswordCheckListener(
						this));
		savePasswordBox.setChecked(true);// 记住密码复选框
		autoLoginBox = (CheckBox) findViewById(R.id.mobile_cb_isautologin);
		autoLoginBox.setOnCheckedChangeListener(new LoginFlagCheckListener(
				this));
		loginButton = (Button) findViewById(R.id.mobile_btn_login);
		loginButton.setOnClickListener(this);

		registerButton = (Button) findViewById(R.id.mobile_btn_quickregister);
		if (registerButton != null) {
			registerButton.setOnClickListener(this);
		}
	}

	@Override
	public final void onBackKey() {
		AppExitHelper.exit(this);
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View view) {
		// The phone number is read before branching because the login and quick-register paths
		// validate it in the same way.
		int id = view.getId();

		// 得到输入的手机号
		username = usernameInput.getText().toString().trim();
		// 点击登录按钮
		if (loginButton != null && id == loginButton.getId()) {
			// 获得输入的密码
			password = passwordInput.getText().toString().trim();
			// 验证手机号
			if (TextUtils2.isEmpty(username)) {
				ToastUtil.show(this,
						ResourceHelper.getString(R.string.please_leda_user_name));
				return;
			} else if (username.length() != 11 || !NumberUtils.isNumeric(username)) {
				ToastUtil.show(this,
						ResourceHelper.getString(R.string.error_mobile));
				return;
			}

			// 再次验证密码

			if (TextUtils2.isEmpty(password)) {
				ToastUtil.show(this,
						ResourceHelper.getString(R.string.please_leda_password));
				return;
			}

			// 发送请求，请求登陆
			asyncLogin(username, password);

		} else if (registerButton != null && id == registerButton.getId()) {// 点击快速注册按钮
			// 验证手机号
			if (TextUtils2.isEmpty(username)) {
				ToastUtil.show(this,
						ResourceHelper.getString(R.string.please_leda_user_name));
				return;
			} else if (username.length() != 11 || !NumberUtils.isNumeric(username)) {
				ToastUtil.show(this,
						ResourceHelper.getString(R.string.error_mobile));
				return;
			}
			// Only the phone number is needed here; the password field is neither read nor checked
			// on this path.
			asyncQuickRegister(username);
		}
	}

	/**
	 * 异步登陆请求
	 * 
	 * @param username
	 * @param password
	 */
	private void asyncLogin(final String username, final String password) {
		InitializerHolder.getInstance().getInitializer().start();
		// 保存用户名，按复选框保存密码
		PrefsHelper.setPreference("user_data", "key_name", username);
		if (savePasswordBox.isChecked()) {
			PrefsHelper.setPreference("user_data", "key_pwd", password);
		} else {
			PrefsHelper.setPreference("user_data", "key_pwd", "");
		}

		// key_uid falls back to 0 when no uid has been stored yet, and that 0 is then sent with
		// the request.
		long key_uid = ((Long) PrefsHelper.getPreference("user_data",
				"key_uid", 0L)).longValue();

		// The loading indicator is shown before sending; nothing in this method closes it again.
		showLoading(this);
		// The phone number fills two argument positions, and the same activity is passed to
		// MobileLoginCallback twice.
		AccountRequests.sendAuthRequest(AppConfig.authServer, "1", username, password,
				"1", username, key_uid, new MobileLoginCallback(this, this),
				getDimenInt("ver_auth_login"));
	}

	/**
	 * 快速注册
	 * 
	 * @param mobileNum
	 *            手机号
	 */
	private void asyncQuickRegister(final String mobileNum) {
		showLoading(this);
		MobileLoginNoticeCallback callback = new MobileLoginNoticeCallback(this,
				this);
		Priority priority = Priority.high;
		// The command name "rz_regauth" is given to both the message and the request, and the
		// message carries only the phone number.
		PhoneVerifyMessage message = new PhoneVerifyMessage("rz_regauth");
		message.phone = mobileNum;
		ConnectionConfig config = ConnectionConfig.createByIndex(1);
		PacketRequest request = new PacketRequest("rz_regauth", priority,
				message, config, true, callback);
		// Nothing here reads a result from dispatch; replies go to the MobileLoginNoticeCallback
		// given to the request.
		ConnectionListenerRegistry.getInstance().dispatch(request);
	}

	/**
	 * 从SharedPreferences中读取上次保存的手机号与密码
	 */
	@Override
	protected void onResume() {

		super.onResume();

		// 自动将上次登录成功的用户名和密码放在输入框
		String user_name, user_pwd;
		// "1" acts as the not-set marker. An absent key yields "1" and leaves the input untouched,
		// so a stored value of exactly "1" is ignored as well.
		user_name = (String) PrefsHelper.getPreference("user_data", "key_name",
				"1");
		if (user_name != null && !user_name.equals("1")) {
			usernameInput.setText(user_name);
		}

		user_pwd = (String) PrefsHelper.getPreference("user_data", "key_pwd",
				"1");
		if (user_pwd != null && !user_pwd.equals("1")) {
			passwordInput.setText(user_pwd);
		}

		String login_flag = (String) PrefsHelper.getPreference(
				"USER_LOGIN_FLAG_VEL", "USER_LOGIN_FLAG_KEY", "1");
		// A flag of "0" checks the remember box, and any other stored value except "1" unchecks
		// it. "1" or an absent key leaves the box as it is.
		if (login_flag != null && !login_flag.equals("1")) {
			if (login_flag.equals("0")) {

				savePasswordBox.setChecked(true);
			} else {
				savePasswordBox.setChecked(false);
			}
		}
	}
}
