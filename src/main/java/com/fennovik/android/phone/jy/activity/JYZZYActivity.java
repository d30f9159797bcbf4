/*
 * Builds a form that sends a securities-to-bank transfer. The user picks a bank entry by index,
 * and that index decides which optional inputs are shown and which codes the request carries. A
 * click listener drives the steps: showBankDialog to choose, showConfirmDialog to review, and then
 * submitTransfer, whose reply goes to transferCallback. onResume clears the inputs and reapplies
 * the title each time the page returns.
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

/**
 * 功	能：转账页面.
 */
public class JYZZYActivity extends JYYZZZBaseActivity {

	/**
	 * Copied from the amount field at submit time, so it keeps the submitted value even if the
	 * field is edited afterwards.
	 */
	public String transferAmount;
	Button bankButton;
	EditText extraInput;
	EditText payeeInput;
	EditText amountInput;
	/**
	 * Decided once in initData from selectedBankIndex; when false, submitTransfer sends null in
	 * place of this field's text.
	 */
	public boolean showPayeeField;		//是否显示payeeInput
	public boolean showExtraField;		//是否显示extraInput

	private Button confirmButton;

	private int columnCount = 19;
	private String[][] rows;

	JYZZYResponseHandler transferCallback;
	/**
	 * Shared by the bank dialog's preselection, the confirm message, the bank button text and the
	 * request; 0 selects the first configured entry.
	 */
	int selectedBankIndex = 0;

	{
		// The array has zero rows, so the 19-column inner size allocates nothing.
		rows = new String[0][columnCount];
		// Created in the instance initialiser, so every submitTransfer call reuses this one
		// handler.
		transferCallback = new JYZZYResponseHandler(this, this);
		pageIndex = 1202;
	}

	/**
	 * 选择银行
	 */
	static void showBankDialog(JYZZYActivity activity) {
		// The choice list is taken from ConfigReader.getExchangeCodes(), and the current index is
		// marked. A tap goes to JYZZYSelectListener, while 确定 only closes the dialog.
		new AlertDialog.Builder(activity).setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getExchangeCodes(), activity.selectedBankIndex,
						new JYZZYSelectListener(activity))
				.setNegativeButton("确定", null).create().show();
	}

	/**
	 * 确认转账
	 */
	static void showConfirmDialog(JYZZYActivity activity) {
		// The message is built when the dialog opens, from the selected entry's code and the
		// amount text at that moment; 确定 and 取消 each go to their own listener.
		new AlertDialog.Builder(activity).setTitle("证券转银行操作")
				.setMessage("转账方式：证券转银行（转出）\n转账银行："
						+ ConfigReader.getExchangeCode(activity.selectedBankIndex) + "\n转账金额："
						+ activity.amountInput.getText().toString() + "元\n您确认以上操作!")
				.setPositiveButton("确定", new JYZZYConfirmListener(activity))
				.setNegativeButton("取消", new JYZZYDismissListener(activity))
				.create().show();
	}

	/**
	 * 清空输入值
	 */
	final void clearInputs() {
		// Needs initData to have bound all three fields first; onResume uses null checks instead
		// of calling this method.
		extraInput.setText("");
		payeeInput.setText("");
		amountInput.setText("");
	}

	/**
	 * 发送证券转银行请求
	 */
	static void submitTransfer(JYZZYActivity activity) {
		activity.transferAmount = activity.amountInput.getText().toString();
		showProgress(activity);
		// Hidden optional fields are sent as null; "0" is a fixed argument and "jy_jyyzz" tags the
		// request.
		TradeRequests.sendDualSessionRequest(LoginSession.getAccountByType(1),
				ConfigReader.getExchangeName(activity.selectedBankIndex),
				activity.showPayeeField ? activity.payeeInput.getText().toString() : null,
				ConfigReader.getExchangeShortName(activity.selectedBankIndex),
				activity.showExtraField ? activity.extraInput.getText().toString() : null,
				"0", activity.amountInput.getText().toString(), activity.transferCallback,
				"jy_jyyzz");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903193;
	}

	@Override
	protected final void initView() {
		super.initView();

		// When the resource string is "1", the title becomes the fixed text and the label is
		// disabled.
		if (ResourceHelper.getString(2131296298)
				.equals("1")) {
			titleText = "证券转银行";
			titleLabel.setText(titleText);
			titleLabel.setEnabled(false);
		}
	}

	@Override
	protected final void initData() {
		super.initData();

		secondNavButton.setSelected(true);

		JYZZYClickListener clickListener = new JYZZYClickListener(this);

		bankButton = (Button) findViewById(R.id.button01);//开户银行下拉框
		// Uses the same lookup as the confirm message, so the button and the dialog show the same
		// code for the current index.
		bankButton.setText(ConfigReader.getExchangeCode(selectedBankIndex));
		bankButton.setOnClickListener(clickListener);
		bankButton.setTextColor(Color.BLACK);

		extraInput = (EditText) findViewById(R.id.order_info1);
		// With index 0, the extra field is shown only if ConfigReader.isExchangeOpen(0) is true.
		showExtraField = ConfigReader.isExchangeOpen(selectedBankIndex);
		if (!showExtraField) {
			extraInput.setVisibility(View.GONE);
		}
		payeeInput = (EditText) findViewById(R.id.order_info2);
		// The payee field follows ConfigReader.isExchangeHalted for the same index.
		showPayeeField = ConfigReader.isExchangeHalted(selectedBankIndex);
		if (!showPayeeField) {
			payeeInput.setVisibility(View.GONE);
		}
		amountInput = (EditText) findViewById(R.id.order_info3);

		confirmButton = (Button) findViewById(R.id.request_button);//确认
		confirmButton.setText("确认证转银");
		confirmButton.setOnClickListener(clickListener);

		clearInputs();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The null checks let this run even if initData has not yet bound the inputs.
		if (amountInput != null) {
			amountInput.setText("");
		}
		if (extraInput != null) {
			extraInput.setText("");
		}
		if (payeeInput != null) {
			payeeInput.setText("");
		}

		// Calling initView after super.onResume reapplies the title rule on every return; it also
		// calls super.initView again each time.
		initView();
	}
	
}
