/*
 * Login screen that pre-fills the user name saved in the user_data preferences. Its login,
 * create-account and back taps all go through one shared listener. doLogin shows the loading
 * dialog and sends the name, the password, the stored uid and a login version read from dimension
 * resources, with UserLoginResponseHandler handling the reply. finishLogin, run after a successful
 * login, saves the typed name and password back to user_data.
 */
package com.fennovik.android.phone.activity;

import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.AccountRequests;
import com.fennovik.common.android.base.prefs.PrefsHelper;

/**
 * 验证登录界面(5007)：输入用户名和密码登录，或转到注册界面。
 */
public class UserToLoginActivity extends UserBaseActivity {

	EditText usernameInput;
	EditText passwordInput;
	private Button loginButton;
	private Button createAccountButton;
	private Button backButton;

	public UserToLoginActivity() {
		pageIndex = 5007;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.user_to_login;
	}

	@Override
	protected final void initData() {
		super.initData();
		usernameInput = (EditText) findViewById(R.id.UserToLogin_UserNameEdit);
		passwordInput = (EditText) findViewById(R.id.UserToLogin_PasswordEdit);
		loginButton = (Button) findViewById(R.id.UserToLogin_LoginButton1);
		createAccountButton = (Button) findViewById(R.id.UserToLogin_CreateAccountButton1);
		backButton = (Button) findViewById(R.id.UserToLogin_BackButton2);

		// Shows the name saved by finishLogin, or leaves the field blank when none was saved.
		usernameInput.setText((String) PrefsHelper.getPreference("user_data", "key_name", ""));

		UserToLoginClickListener listener = new UserToLoginClickListener(this);
		loginButton.setOnClickListener(listener);
		createAccountButton.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
	}

	/** 显示等待框并发送登录请求 */
	static void doLogin(UserToLoginActivity owner, String userName, String password) {
		showLoading(owner);
		// The uid defaults to 0L; the stored value must be a Long, because the result is cast to
		// Long.
		long uid = ((Long) PrefsHelper.getPreference("user_data", "key_uid", 0L)).longValue();
		AccountRequests.sendLogin(owner, new UserLoginResponseHandler(owner, owner), uid, userName, password,
				owner.getDimenInt("ver_auth_login"));
	}

	/** 登录成功，记住用户名和密码（下次启动时的登录用） */
	final void finishLogin() {
		PrefsHelper.setPreference("user_data", "key_name", usernameInput.getText().toString());
		PrefsHelper.setPreference("user_data", "key_pwd", passwordInput.getText().toString());
	}
}
