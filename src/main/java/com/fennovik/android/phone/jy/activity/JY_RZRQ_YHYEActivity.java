/*
 * Queries the bank balance for the margin account: the user picks a bank, enters whichever
 * passwords that bank requires, and confirms. initData wires the bank, account and confirm buttons
 * to one click listener and shows or hides each password field from ConfigReader flags for
 * bankIndex. queryBalance reads those flags and fields to build the request, whose reply goes to
 * transferCallback. verifyPassword sends a separate password request answered by verifyCallback.
 * onResume wipes both passwords and reapplies the title.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Inherits the tab buttons and the exit confirmation from the shared bank-transfer base.
 */
public class JY_RZRQ_YHYEActivity extends JY_RZRQ_YZZZBaseActivity {
	protected Button bankButton;
	protected Button capitalAccountButton;
	protected EditText bankPasswordInput;
	protected EditText fundPasswordInput;
	protected Button confirmButton;
	
	protected ScrollView scrollView;
	
	public boolean needBankPassword;
	public boolean needFundPassword;

	protected YheQueryCallback transferCallback = new YheQueryCallback(
			this, this);
	protected YheBalanceCallback verifyCallback = new YheBalanceCallback(
			this, this);

	/**
	 * Positions into ConfigReader's lists; bankIndex also picks the checked row in the bank
	 * dialog.
	 */
	int bankIndex = 0;
	int currencyIndex = 0;

	public JY_RZRQ_YHYEActivity() {
		pageIndex = 1253;
	}

	// 弹出银行选择框
	static void showBankDialog(JY_RZRQ_YHYEActivity activity) {
		// Preselects the current bankIndex; both the choice listener and the dismiss listener
		// receive this activity.
		new AlertDialog.Builder(activity).setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getSessionCodes(), activity.bankIndex,
						new BankChoiceListener(activity))
				.setNegativeButton("确定", new VisibilityToggleListener(activity)).create().show();
	}

	// 发送银行余额查询
	static void queryBalance(JY_RZRQ_YHYEActivity activity) {
		showWaitingDialog(activity);
		String account = LoginSession.getAccountByType(2);
		// The currency comes from currencyIndex while the bank name comes from bankIndex, so the
		// two choices are independent.
		String currencyCode = ConfigReader.getSessionShortName(activity.currencyIndex);
		// A password is sent only when its flag is set, otherwise null, so text left in a hidden
		// field does not go out.
		String fundPassword = activity.needFundPassword ? activity.fundPasswordInput.getText().toString() : null;
		String bankCode = ConfigReader.getSessionName(activity.bankIndex);
		String bankPassword = activity.needBankPassword ? activity.bankPasswordInput.getText().toString() : null;
		String extraFlag = LoginSession.getSecondExtraFlag();
		AppState.getInstance();
		TradeRequests.sendQueryRequest(account, currencyCode, fundPassword, bankCode, bankPassword, extraFlag,
				LoginSession.getSessionKeyByType(2), LoginSession.getAccountByType(2),
				activity.transferCallback, "jy_yhye");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_bank_balance;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("银行余额");
		if (rightButton != null) {
			rightButton.setText(ResourceHelper
					.getString(R.string.string_bar_refresh));
		}
	}
	
	final void clearInputs() {
		bankPasswordInput.setText("");
		fundPasswordInput.setText("");
	}

	@Override
	protected final void initData() {
		super.initData();
		// The base class looks up the notice button only in tab mode 0, so in other modes the
		// field is null and must not be touched.
		if (AppConfig.tabMode == 0) {
			noticeButton.setSelected(true);
		}

		scrollView = (ScrollView) findViewById(R.id.sv_yheye);

		RzrqYheClickListener clickListener = new RzrqYheClickListener(this);

		bankButton = (Button) findViewById(R.id.btn_bank);
		bankButton.setOnClickListener(clickListener);
		// Shows the code for the current bankIndex, which is 0 on first entry.
		bankButton.setText("银行\t\t" + ConfigReader.getSessionCode(bankIndex));
		bankButton.setTextColor(Color.BLACK);

		capitalAccountButton = (Button) findViewById(R.id.btn_account);
		capitalAccountButton.setOnClickListener(clickListener);
		capitalAccountButton.setText("资金账号" + "\t\t"
				+ LoginSession.getAccountByType(2));
		capitalAccountButton.setTextColor(Color.BLACK);


		bankPasswordInput = (EditText) findViewById(R.id.et_bank_password);
		// Both password flags are computed for the bank selected at this moment, and queryBalance
		// later reads the same flags.
		needBankPassword = ConfigReader.isSessionFlagH(bankIndex);
		if (!needBankPassword) {
			bankPasswordInput.setVisibility(View.GONE);
		} else {
			bankPasswordInput.setVisibility(View.VISIBLE);
		}

		fundPasswordInput = (EditText) findViewById(R.id.et_fund_password);
		fundPasswordInput
				.addTextChangedListener(new RzrqYheTextWatcher(this, (byte) 0));
		needFundPassword = ConfigReader.isSessionFlagI(bankIndex);
		if (!needFundPassword) {
			fundPasswordInput.setVisibility(View.GONE);
		} else {
			fundPasswordInput.setVisibility(View.VISIBLE);
		}

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(clickListener);
		
		clearInputs();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The fields stay null until initData finds them, hence the checks.
		if(bankPasswordInput != null){
			bankPasswordInput.setText("");
		}
		
		if(fundPasswordInput != null){
			fundPasswordInput.setText("");
		}
		
		// Reapplies the title and the refresh-button text on every resume.
		initView();
	}

	public final void verifyPassword(String password) {
		Log.i("kakaka", "yyzz");
		String ctl = "Z";
		String account = LoginSession
				.getAccountByType(2);
		LoginSession.getSecondExtraFlag();
		String op = "0";
		String accountInfo = LoginSession.getDisplayAccount();
		String sessionKey = LoginSession
				.getSessionKeyByType(2);
		// Uses operation "0" and the display account; the reply goes to verifyCallback rather than
		// transferCallback.
		TradeRequests.sendPasswordRequest(ctl, account, password, op,
				accountInfo, sessionKey, verifyCallback, "jy_yzzzcx");
	}

}
