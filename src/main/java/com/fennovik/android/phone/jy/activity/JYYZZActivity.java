/*
 * Sends a transfer built from a bank choice, an optional account and password, and an amount,
 * through TradeRequests.sendDualSessionRequest. bankIndex indexes the ConfigReader lists for the
 * bank's code, name and flags; two flags decide whether the account and password fields are shown
 * and sent. The static helpers open the bank chooser and confirmation dialogs and send the
 * request, each taking the activity, and the replies go to the one JYYZZCallback made in the
 * constructor. onResume empties the inputs and reapplies the title.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

public class JYYZZActivity extends JYYZZZBaseActivity {

	// 银行转证券
	private Button confirmButton;
	Button bankSelectButton;
	EditText accountEdit;
	EditText passwordEdit;
	EditText amountEdit;
	public String transferAmount;
	/**
	 * Set in initData from the bank at bankIndex; when false the field is hidden and
	 * submitTransfer sends null in its place.
	 */
	public boolean hasAccountField;
	public boolean hasPasswordField;
	
	private int columnCount = 19;
	
	private String[][] bankInfoArray = new String[0][columnCount];
	JYYZZCallback transferCallback;
	/**
	 * Index into the ConfigReader bank lists; 0 is the bank preselected in the chooser and shown
	 * on the button.
	 */
	int bankIndex = 0;

	public JYYZZActivity() {
		// One callback per activity, reused by every submitTransfer call.
		transferCallback = new JYYZZCallback(JYYZZActivity.this, JYYZZActivity.this);
		pageIndex = 1201;
	}

	// 弹出银行选择对话框
	static void showBankChooser(JYYZZActivity activity) {
		// Items come from ConfigReader.getExchangeCodes with the current bankIndex checked; a
		// choice goes to JYYZZBankSelectListener, and the single button only closes the dialog.
		new AlertDialog.Builder(activity).setTitle("\u94f6\u884c\u540d\u79f0")
				.setSingleChoiceItems(ConfigReader.getExchangeCodes(), activity.bankIndex,
						new JYYZZBankSelectListener(activity))
				.setNegativeButton("\u786e\u5b9a", null).create().show();
	}

	// 弹出转账确认对话框
	static void showConfirmDialog(JYYZZActivity activity) {
		// The message is built when the dialog opens, from the bank code at bankIndex and the
		// amount text as typed; the positive button goes to JYYZZConfirmListener.
		new AlertDialog.Builder(activity).setTitle("\u94f6\u884c\u8f6c\u8bc1\u5238\u64cd\u4f5c")
				.setMessage("\u8f6c\u8d26\u65b9\u5f0f\uff1a\u94f6\u884c\u8f6c\u8bc1\u5238\uff08\u8f6c\u5165\uff09\n\u8f6c\u8d26\u94f6\u884c\uff1a"
						+ ConfigReader.getExchangeCode(activity.bankIndex) + "\n\u8f6c\u8d26\u91d1\u989d\uff1a"
						+ activity.amountEdit.getText().toString() + "\u5143\n\u60a8\u786e\u8ba4\u4ee5\u4e0a\u64cd\u4f5c!")
				.setPositiveButton("\u786e\u5b9a", new JYYZZConfirmListener(activity))
				.setNegativeButton("\u53d6\u6d88", new JYYZZDismissListener(activity))
				.create().show();
	}
	
	final void clearInputs(){
		accountEdit.setText("");
		passwordEdit.setText("");
		amountEdit.setText("");
	}

	// 发送银行转证券请求
	static void submitTransfer(JYYZZActivity activity) {
		showOrResumeLoading(activity);
		// Kept in a public field so the amount sent stays readable after the inputs are cleared.
		activity.transferAmount = activity.amountEdit.getText().toString();
		// The password and account go only when their flags are true, else null; the bank name and
		// flag come from the same bankIndex.
		TradeRequests.sendDualSessionRequest(LoginSession.getAccountByType(1),
				ConfigReader.getExchangeName(activity.bankIndex),
				activity.hasPasswordField ? activity.passwordEdit.getText().toString() : null,
				ConfigReader.getExchangeFlag(activity.bankIndex),
				activity.hasAccountField ? activity.accountEdit.getText().toString() : null,
				"1", activity.transferAmount, activity.transferCallback, "jy_jyyzz");
	}

	// 返回页面布局资源id
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_yhye_ygx;
	}


	// 对页面中各控件的初始化
	@Override
	protected final void initView() {
		super.initView();
		// Only when the is_fujian resource is "1" is the base title replaced with fixed text and
		// disabled; otherwise the title set by JYYZZZBaseActivity stays.
		if(ResourceHelper.getString(R.string.is_fujian).equals("1")){
			titleText = "银行转证券";
			titlesQ2.setText(titleText);
			titlesQ2.setEnabled(false);
		}
		
	}

	// 初始化数据
	@Override
	protected final void initData() {
		super.initData();
		// firstNavButton exists only after super.initData has run, so this line must follow it.
		firstNavButton.setSelected(true);

		JYYZZSubmitClickListener submitClickListener = new JYYZZSubmitClickListener(JYYZZActivity.this);

		bankSelectButton  = (Button) findViewById(R.id.jy_yzz_selectbank_button);
		bankSelectButton.setOnClickListener(submitClickListener);
		bankSelectButton.setText(ConfigReader.getExchangeCode(bankIndex));
		bankSelectButton.setTextColor(Color.BLACK);
		accountEdit      = (EditText) findViewById(R.id.jy_yzz_account_edit);
		// The flags are read once, for the bank at bankIndex when the page is built.
		hasAccountField  = ConfigReader.isExchangeEnabled(bankIndex);
		if (!hasAccountField) {
			accountEdit.setVisibility(View.GONE);
		}
		passwordEdit = (EditText) findViewById(R.id.jy_yzz_password_edit);
		hasPasswordField = ConfigReader.isExchangeFlagSet(bankIndex);
		if (!hasPasswordField) {
			passwordEdit.setVisibility(View.GONE);
		}
		amountEdit       = (EditText) findViewById(R.id.jy_yzz_amount_edit);

		// Taps on the amount field and on both buttons share one listener.
		amountEdit.setOnClickListener(submitClickListener);
		amountEdit.setOnEditorActionListener(new JYYZZEditorActionListener(JYYZZActivity.this));

		confirmButton = (Button) findViewById(R.id.jy_submit_button);
		confirmButton.setOnClickListener(submitClickListener);

		clearInputs();
	}


	// 返回时执行
	@Override
	protected void onResume() {
		super.onResume();
		// Null checks cover fields not yet assigned; initView runs after the clearing to restore
		// the title.
		if (amountEdit != null) {
			amountEdit.setText("");
		}
		if (accountEdit != null) {
			accountEdit.setText("");
		}
		if (passwordEdit != null) {
			passwordEdit.setText("");
		}
		initView();
	}

}
