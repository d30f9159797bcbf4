/*
 * Runs the fund-account login page. The button calls login, which checks both fields, stores the
 * account and password through LoginSession.setPrimaryAccount and sends the login request;
 * loginCallback receives the reply. Two outcomes are handled here. onLoginComplete opens the page
 * saved under the shared "GO" key, and navigateAuth closes the progress indicator and opens page
 * 1001.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

/**
 * 基金账户登录：输入基金账号和密码，登录成功后回到要去的基金页面（"GO"，默认基金首页）
 */
public class FundLoginActivity extends FundBaseActivity {
	EditText accountEdit;
	EditText passwordEdit;
	private Button loginButton;
	FundLoginCallback loginCallback = new FundLoginCallback(this, this);

	public FundLoginActivity() {
		activityId = 2028;
		setLoginRequired(false);
	}

	/** 需要二次认证时转到交易登录页，由它完成认证 */
	static void navigateAuth(FundLoginActivity activity) {
		activity.dismissProgress();
		activity.openActivity(1001, null, -1, true);
	}

	/** 登录完成，打开登录前要去的页面 */
	final void onLoginComplete() {
		dismissProgress();
		// GO is read and then reset to -1, so a stored target is used once. For example, a stored
		// 2003 opens page 2003, and a later login with no new target goes to 2000. A missing key,
		// zero, a negative value or this page's own 2028 all become 2000, so login never reopens
		// itself.
		int target = AppState.ExtraBundle.getInt("GO", -1);
		AppState.ExtraBundle.putInt("GO", -1);
		if (target <= 0 || target == activityId)
			target = 2000;
		openActivity(target, null, -1, true);
	}

	final void login() {
		TradeTimeoutConfig.markActivity();
		// The account is trimmed but the password is used exactly as typed, so leading or trailing
		// spaces count as part of it.
		String account = accountEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		// A blank account after trimming, or an empty password, only shows a toast; no progress is
		// shown and nothing is sent.
		if (account.length() == 0 || password.length() == 0) {
			ToastUtil.show(this, ResourceHelper.getString(R.string.fund_login_empty));
			return;
		}
		hideKeyboard(passwordEdit);
		showProgress(this);
		// 与交易登录相同：账号和交易密码先记入会话，再发登录请求
		LoginSession.setPrimaryAccount(account, password);
		TradeRequests.sendStockIndexRequest("Z", account, password, "", account, "", "0", 5, loginCallback);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_login_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText(ResourceHelper.getString(R.string.fund_login_title));
	}

	@Override
	protected final void initViews() {
		super.initViews();
		accountEdit = (EditText) findViewById(R.id.fund_login_account);
		passwordEdit = (EditText) findViewById(R.id.fund_login_password);
		loginButton = (Button) findViewById(R.id.fund_login_button);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}
}
