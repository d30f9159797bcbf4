/*
 * Transfers funds from the margin securities account to a chosen bank (page 1250). initData wires
 * up the bank chooser, the two password fields and the amount field. transferDirection indexes
 * ConfigReader's session lists, and that index decides which bank is used and whether each
 * password is required. access$500 sends the transfer with only the required passwords, and
 * ZzyTaskCallback handles the reply. access$000 asks before clearing input, and onResume clears
 * the amount and both passwords.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 融资融券 证券转银行(1250). 与银行转证券(1251)相对, 资金从证券账户转到所选银行.
 */
public class JY_RZRQ_ZZYActivity extends JY_RZRQ_YZZZBaseActivity {
	Button directionLabel;
	EditText bankPasswordInput;
	EditText fundPasswordInput;
	EditText amountInput;
	// 所选银行的序号
	int transferDirection = 0;
	/**
	 * When false, the matching password is sent as null instead of the field's text.
	 */
	boolean bankPasswordRequired;
	boolean fundPasswordRequired;
	OrderStatusMessage transferResult;

	public JY_RZRQ_ZZYActivity() {
		pageIndex = 1250;
	}

	public static void dismissProgress() {
		dismissLoadingDialog();
	}

	// 取消: 询问是否清空输入
	static void access$000(JY_RZRQ_ZZYActivity activity) {
		// Refreshes the trade timeout before the confirmation dialog is shown.
		TradeTimeoutConfig.markRefresh();
		new AlertDialog.Builder(activity).setTitle("证券转银行操作").setMessage("确定要清空输入吗？")
				.setPositiveButton("确定", new ZzyClearInputListener(activity))
				.setNegativeButton("取消", new ZzyDismissDialogListener(activity)).create().show();
	}

	// 转账金额是否有效
	static boolean access$200(String s) {
		// Delegates the amount check to JY_RZRQ_YZZActivity.isValidAmount.
		return JY_RZRQ_YZZActivity.isValidAmount(s);
	}

	// 提交证券转银行请求
	static void access$500(JY_RZRQ_ZZYActivity activity) {
		TradeTimeoutConfig.markRefresh();
		showLoading(activity);
		// Each password is read only when its flag is set; the amount is sent as typed, together
		// with "2" and the tag "rzrq_zzy".
		TradeRequests.sendDualSessionRequest(LoginSession.getAccountByType(2),
				ConfigReader.getSessionName(activity.transferDirection),
				activity.fundPasswordRequired ? activity.fundPasswordInput.getText().toString() : null,
				ConfigReader.getExchangeFlag(activity.transferDirection),
				activity.bankPasswordRequired ? activity.bankPasswordInput.getText().toString() : null,
				"2", activity.amountInput.getText().toString(), new ZzyTaskCallback(activity, activity), "rzrq_zzy");
	}

	// 清空密码
	static void access$800(JY_RZRQ_ZZYActivity activity) {
		activity.resetState();
	}

	/**
	 * Clears only the passwords; onResume clears the amount separately.
	 */
	final void resetState() {
		bankPasswordInput.setText("");
		fundPasswordInput.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zzy;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("证券转银行");
		titlesQ2.setEnabled(false);
	}

	@Override
	protected final void initData() {
		super.initData();
		// The tab is checked for null because it is a base-class field this layout may not
		// provide.
		if (transferOutTabButton != null) {
			transferOutTabButton.setSelected(true);
		}
		directionLabel = (Button) findViewById(R.id.jy_zzy_direction_button);
		// The label shows the session code for the current index after the arrow.
		directionLabel.setText("转账方向\t\t证券  →" + ConfigReader.getSessionCode(transferDirection));
		directionLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TradeTimeoutConfig.markRefresh();
				// The current index is pre-checked; ZzyDirectionDialogListener handles the choice,
				// and the "确定" button only closes the dialog.
				new AlertDialog.Builder(JY_RZRQ_ZZYActivity.this).setTitle("银行名称")
						.setSingleChoiceItems(ConfigReader.getSessionCodes(), transferDirection,
								new ZzyDirectionDialogListener(JY_RZRQ_ZZYActivity.this))
						.setNegativeButton("确定", null).create().show();
			}
		});
		bankPasswordInput = (EditText) findViewById(R.id.jy_zzy_bank_password);
		// Both password flags are read from ConfigReader for the index as it is at this point.
		bankPasswordRequired = ConfigReader.isSessionHoliday(transferDirection);
		fundPasswordInput = (EditText) findViewById(R.id.jy_zzy_fund_password);
		fundPasswordRequired = ConfigReader.isSessionFlagF(transferDirection);
		amountInput = (EditText) findViewById(R.id.jy_zzy_amount);
		// The (byte) 0 is the listener's second constructor argument.
		amountInput.addTextChangedListener(new ZzyTextWatcher2(this, (byte) 0));
		ZzySubmitClickListener clickListener = new ZzySubmitClickListener(this);
		((Button) findViewById(R.id.jy_zzy_submit_button)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.jy_trade_menu_cancel)).setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check skips clearing when initData has not yet set the fields.
		if (amountInput != null) {
			amountInput.setText("");
			resetState();
		}
	}

	@Override
	protected final void confirmExit() {
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
				new ZzyConfirmListener(this), null);
	}
}
