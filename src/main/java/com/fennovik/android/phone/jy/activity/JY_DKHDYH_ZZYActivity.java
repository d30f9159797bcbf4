/*
 * Runs the securities-to-bank transfer page. initData wires the bank button, the two password
 * fields and the amount field, then calls ZzyVisibilityDialogListener.onClick(null, 0) once by
 * hand; that is the same listener the bank dialog's confirm button uses. showBankSelectDialog
 * lists the bank names with bankIndex preselected. doTransfer shows the bank, account and amount
 * for confirmation, and confirmTransfer sends the jy_jyzzy request with type "2" to
 * responseHandler. All bank data comes from ConfigReader at bankIndex, so every lookup must use
 * that same index.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 多银行 证券转银行(1213): 资金从所选银行对应的资金账号转到该银行.
 */
public class JY_DKHDYH_ZZYActivity extends JYDKHDYHBaseActivity {
	/**
	 * Index into ConfigReader's bank lists; it starts at the first bank.
	 */
	int bankIndex = 0;
	/**
	 * Both flags are read from ConfigReader in initData for the bank at bankIndex. When a flag is
	 * false, the matching password is sent as null.
	 */
	boolean needPassword;
	boolean needBankPassword;
	Button bankText;
	EditText accountText;
	EditText passwordEdit;
	EditText bankPasswordEdit;
	EditText amountEdit;
	private ZzyTransferResponseHandler responseHandler = new ZzyTransferResponseHandler(this, this);

	public JY_DKHDYH_ZZYActivity() {
		pageIndex = 1213;
	}

	final void showBankSelectDialog() {
		new AlertDialog.Builder(this).setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getStockNameSecond(), bankIndex, new ZzyBankSelectListener(this))
				.setNegativeButton("确定", new ZzyVisibilityDialogListener(this)).create().show();
	}

	// 转账前的确认框
	final void doTransfer() {
		new AlertDialog.Builder(this).setTitle("转账确认")
				.setMessage("转账银行：" + ConfigReader.getExchangeFlag(bankIndex) + "\n资金账号："
						+ ConfigReader.getStockAccountCode(bankIndex) + "\n转账金额："
						+ amountEdit.getText().toString() + "元\n您确要转出资金" + amountEdit.getText().toString()
						+ "元吗？")
				.setPositiveButton("确定", new ZzyClearListener(this))
				.setNegativeButton("取消", new ZzyCancelListener(this)).create().show();
	}

	// 提交证券转银行请求
	final void confirmTransfer() {
		showOrResumeLoading(this);
		// Each password is sent only when its flag is set, otherwise null. For example,
		// needPassword false and needBankPassword true sends null followed by the bank password.
		TradeRequests.sendDualSessionRequestWithFlag(LoginSession.getAccountByType(1), ConfigReader.getStockCodeAt(bankIndex),
				needPassword ? passwordEdit.getText().toString() : null, ConfigReader.getExchangeShortName(bankIndex),
				needBankPassword ? bankPasswordEdit.getText().toString() : null, "2", amountEdit.getText().toString(),
				ConfigReader.getStockAccountCode(bankIndex), responseHandler, "jy_jyzzy");
	}

	final void clear() {
		passwordEdit.setText("");
		bankPasswordEdit.setText("");
		amountEdit.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dkhdyh_zzy;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("证券转银行 ▼");
		titleText = "证券转银行";
	}

	@Override
	protected final void initData() {
		super.initData();
		// Pre-selects optionButton2 only when AppConfig.mode is 0 and the base layout provides
		// that button.
		if (AppConfig.mode == 0 && optionButton2 != null) {
			optionButton2.setSelected(true);
		}
		ZzyClickListener clickListener = new ZzyClickListener(this);
		bankText = (Button) findViewById(R.id.jy_dkhzz_zzy_xzyh_btn);
		bankText.setOnClickListener(clickListener);
		bankText.setText("转账银行\t" + ConfigReader.getExchangeFlag(bankIndex));
		bankText.setTextColor(Color.BLACK);
		accountText = (EditText) findViewById(R.id.jy_dkhzz_zzy_account);
		accountText.setText("资金账号\t\t" + ConfigReader.getStockAccountName(bankIndex));
		passwordEdit = (EditText) findViewById(R.id.jy_dkhzz_zzy_password);
		bankPasswordEdit = (EditText) findViewById(R.id.jy_dkhzz_zzy_bank_password);
		needPassword = ConfigReader.isStockFlagQ(bankIndex);
		needBankPassword = ConfigReader.isStockFlagP(bankIndex);
		// Applies the same handling as the bank dialog's confirm button before the amount field is
		// set up, passing no dialog and index 0.
		new ZzyVisibilityDialogListener(this).onClick(null, 0);
		amountEdit = (EditText) findViewById(R.id.jy_dkhzz_zzy_amount);
		amountEdit.addTextChangedListener(new ZzyTextWatcher(this, (byte) 0));
		amountEdit.setOnEditorActionListener(new ZzyEditorActionListener(this));
		((Button) findViewById(R.id.jy_dkhzz_zzy_zz_btn)).setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// amountEdit is null until initData has run, so clearing is skipped then. After that,
		// every resume empties both passwords and the amount.
		if (amountEdit != null) {
			clear();
		}
	}
}
