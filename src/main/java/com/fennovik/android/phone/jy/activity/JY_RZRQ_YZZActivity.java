/*
 * Handles a bank-to-securities transfer for the margin account. initData sets up the direction
 * button, an amount field, and password fields shown only when the selected bank needs them; all
 * clicks go to one listener. The confirm dialog repeats the bank and amount and hands the answer
 * to its own listeners. submitTransfer records the amount in transferAmount and sends the request,
 * whose reply goes to transferCallback. onResume clears all three inputs and reapplies the title.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.CcPayload;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

public class JY_RZRQ_YZZActivity extends JY_RZRQ_YZZZBaseActivity {
	private Button confirmButton;
	Button directionButton;
	EditText bankPasswordInput;
	EditText fundPasswordInput;
	EditText amountInput;
	
	private int columnCount = 19;
	private String[][] cells = new String[0][columnCount];
	
	public boolean needBankPassword;
	public boolean needFundPassword;
	
	CcPayload payload;
	// 最近一次转账的应答
	OrderStatusMessage pendingRequest;
	YzzTransferCallback transferCallback = new YzzTransferCallback(this,this);

	/**
	 * Position into ConfigReader's session lists; it selects the bank name, code, exchange flag
	 * and password flags.
	 */
	int bankIndex = 0;
	/**
	 * Set by submitTransfer to the amount of the latest request.
	 */
	public String transferAmount;

	public JY_RZRQ_YZZActivity() {
		pageIndex = 1251;
	}

	// 弹出银行选择框
	static void showBankDialog(JY_RZRQ_YZZActivity activity) {
		new AlertDialog.Builder(activity).setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getSessionCodes(), activity.bankIndex,
						new YzzBankDirectionListener(activity))
				.setNegativeButton("确定", null).create().show();
	}

	// 转账金额是否有效
	static boolean isValidAmount(String s) {
		// s must parse as a double, otherwise Double.valueOf throws NumberFormatException.
		double doubleValue = Double.valueOf(s);
		// Rejects "0", strings longer than two characters that start with "00", and values not
		// above zero. "0.5" passes, while "005" and "-1" fail. "00" fails on the value test, and
		// "0.00" fails because its value is 0.
		return !s.equals("0") && (s.length() <= 2 || !s.substring(0, 2).equals("00")) && doubleValue * 1E08 > 0.0;
	}

	// 转账前的确认框
	static void showTransferConfirm(JY_RZRQ_YZZActivity activity) {
		// Displays the amount field's text as typed, together with the code of the bank at
		// bankIndex.
		new AlertDialog.Builder(activity).setTitle("银行转证券操作")
				.setMessage("转账方式：银行转证券（转入）\n转账银行："
						+ ConfigReader.getSessionCode(activity.bankIndex) + "\n转账金额："
						+ activity.amountInput.getText().toString() + "元\n您确认以上操作!")
				.setPositiveButton("确定", new YzzClearListener(activity))
				.setNegativeButton("取消", new YzzCancelListener(activity))
				.create().show();
	}

	// 提交银行转证券请求
	static void submitTransfer(JY_RZRQ_YZZActivity activity) {
		showWaitingDialog(activity);
		// Captured before sending, so the stored amount matches the amount in the request.
		activity.transferAmount = activity.amountInput.getText().toString();
		// Each password is sent only when its flag is set, otherwise null; the bank name and
		// exchange flag both come from bankIndex.
		TradeRequests.sendDualSessionRequest(LoginSession.getAccountByType(2),
				ConfigReader.getSessionName(activity.bankIndex),
				activity.needFundPassword ? activity.fundPasswordInput.getText().toString() : null,
				ConfigReader.getExchangeFlag(activity.bankIndex),
				activity.needBankPassword ? activity.bankPasswordInput.getText().toString() : null,
				"1", activity.transferAmount, activity.transferCallback, "jy_jyyzz");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_bank_transfer_securities;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("银行转证券");
		titlesQ2.setEnabled(false);
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.string_bar_refresh));
		}
	}

	final void clearInputs() {
		bankPasswordInput.setText("");
		fundPasswordInput.setText("");
		amountInput.setText("");
	}
	
	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.tabMode == 0) {
			// The base class finds the tab buttons only in tab mode 0; in other modes the field is
			// null.
			transferInTabButton.setSelected(true);
		}

		YzzSubmitClickListener clickListener = new YzzSubmitClickListener(this);
		
		directionButton = (Button) findViewById(R.id.btn_bank);
		directionButton.setOnClickListener(clickListener);
		directionButton.setText("转账方向" + "\t\t"
				+ ConfigReader.getSessionCode(bankIndex) + " → 证券 ");
		directionButton.setTextColor(Color.BLACK);

		bankPasswordInput = (EditText) findViewById(R.id.et_bank_password);
		// The flags are computed for the bank selected now. The fields are only hidden here, not
		// re-shown.
		needBankPassword = ConfigReader.isSessionHoliday(bankIndex);
		if (!needBankPassword) {
			bankPasswordInput.setVisibility(View.GONE);
		}

		fundPasswordInput = (EditText) findViewById(R.id.et_fund_password);
		fundPasswordInput
				.addTextChangedListener(new YzzTextWatcher2(this, (byte) 0));
		needFundPassword = ConfigReader.isSessionFlagF(bankIndex);
		if (!needFundPassword) {
			fundPasswordInput.setVisibility(View.GONE);
		}

		amountInput = (EditText) findViewById(R.id.et_transfer_amount);
		// The fund password and the amount each get their own watcher instance.
		amountInput.addTextChangedListener(new YzzTextWatcher2(this, (byte) 0));

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(clickListener);
		
		clearInputs();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The fields stay null until initData finds them, hence the checks.
		if (amountInput != null) {
			amountInput.setText("");
		}
		if (bankPasswordInput != null) {
			bankPasswordInput.setText("");
		}
		if (fundPasswordInput != null) {
			fundPasswordInput.setText("");
		}
		initView();
	}
}
