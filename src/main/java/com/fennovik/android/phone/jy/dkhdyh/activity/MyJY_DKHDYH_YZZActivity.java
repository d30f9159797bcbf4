/*
 * Bank-to-securities transfer page. initData fills the account button and the target account text
 * from ConfigReader at currencyIndex, shows the currency and fee rows by the O and W flags, and
 * wires the listeners. showConfirmDialog summarises the transfer: 确定 goes to YzzClearInputListener
 * and 取消 goes to YzzConfirmListener. submitTransfer sends the amount together with the optional
 * fields, and transferCallback handles the reply. Every resume empties the three inputs and reruns
 * initView.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYDKHDYHBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 主题：银证转账，银证转账页面
 */
public class MyJY_DKHDYH_YZZActivity extends JYDKHDYHBaseActivity {

	protected EditText inputEdit;
	protected EditText amountEdit;
	protected EditText targetAccountEdit;

	protected String amountText;
	protected EditText secondInputEdit;
	protected boolean showCurrencyRow;
	protected boolean showFeeRow;
	protected ScrollView scrollView;
	protected LinearLayout layoutFee;
	protected LinearLayout layoutCurrency;
	protected Button bankNameButton;
	protected Button accountButton;
	protected int pageSize = 19;
	protected String[][] entries = new String[0][pageSize];

	/**
	 * 提交转账信息回调对象
	 */
	protected YzzSubmitCallback transferCallback = new YzzSubmitCallback(this, this);

	/**
	 * 显示转账确认窗口
	 */
	protected final void showConfirmDialog() {
		// The message names the exchange flag for currencyIndex, the trimmed target account text
		// and the amount text, which appears twice. The amount is shown raw, without formatting.
		new AlertDialog.Builder(this)
				.setTitle("转账确认")
				.setMessage(
						"转出账户："
								+ ConfigReader
										.getExchangeFlag(currencyIndex)
								+ "\n转入账户："
								+ targetAccountEdit.getText().toString().trim()
								+ "\n转账金额："
								+ amountEdit.getText().toString()
								+ "元"
								+ "\n您确要转入资金"
								+ amountEdit.getText().toString()
								+ "元吗？")
				.setPositiveButton("确定", new YzzClearInputListener(this))
				.setNegativeButton("取消", new YzzConfirmListener(this))
				.create().show();
	}

	/**
	 * 清除所有的输入框内容
	 */
	protected final void clearInputs() {
		secondInputEdit.setText("");
		inputEdit.setText("");
		amountEdit.setText("");
	}

	public MyJY_DKHDYH_YZZActivity() {
		pageIndex = 1212;
		this.setTabBarEnabled(false);
	}

	/**
	 * Gives package-level access to the private currencyName mapping.
	 */
	static String currencyNameOf(String code) {
		return currencyName(code);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dkhdyh_yzz;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("银行转证券");
		titlesQ2.setEnabled(false);

		titleText = "银行转证券";
		if (rightButton != null) {
			rightButton.setText(ResourceHelper
					.getString(R.string.title_Refresh));
		}
	}

	/**
	 * This is the single index into ConfigReader's per-account tables. It drives the button label,
	 * the target text, both flags and the submitted request.
	 */
	int currencyIndex = 0;

	@SuppressWarnings("deprecation")
	@Override
	protected final void initData() {
		super.initData();

		if (AppConfig.displayMode == 0) {
			optionButton1.setSelected(true);
		}

		scrollView = (ScrollView) findViewById(R.id.yhye_scrollView_body);
		YzzButtonClickListener buttonListener = new YzzButtonClickListener(this);

		// 选择账户
		accountButton = (Button) findViewById(R.id.yhye_bankButton);
		accountButton.setOnClickListener(buttonListener);
		String currency = ConfigReader.getExchangeFlag(currencyIndex);
		accountButton.setText(currency);
		accountButton.setTextColor(Color.BLACK);

		// 转入账户
		targetAccountEdit = (EditText) findViewById(R.id.yzz_transferaccount_edit);
		// Example: account code 6222, main flag "1" and currency code "0" give "6222(主)人民币".
		targetAccountEdit.setText(ConfigReader.getStockAccountCode(currencyIndex)
				+ (ConfigReader.getStockNameAt(currencyIndex).equals("1") ? "(主)"
						: "(辅)")
				+ currencyName(ConfigReader.getStockCodeAt(currencyIndex)));

		secondInputEdit = (EditText) findViewById(R.id.yhye_amountEdit);
		// The O flag sets the currency row's visibility and also decides whether secondInputEdit's
		// text is submitted.
		showCurrencyRow = ConfigReader.isStockFlagO(currencyIndex);
		layoutCurrency = (LinearLayout) findViewById(R.id.yhyeaccount_layout);
		if (!showCurrencyRow) {
			layoutCurrency.setVisibility(View.GONE);

		} else {
			layoutCurrency.setVisibility(View.VISIBLE);
		}

		inputEdit = (EditText) findViewById(R.id.yhye_transferEdit);
		inputEdit.addTextChangedListener(new YzzTextWatcher(this));
		showFeeRow = ConfigReader.isStockFlagW(currencyIndex);
		layoutFee = (LinearLayout) findViewById(R.id.yhyeamount_layout);
		// The W flag sets this row's visibility and also decides whether inputEdit's text is sent.
		if (!showFeeRow) {
			layoutFee.setVisibility(View.GONE);
		} else {
			layoutFee.setVisibility(View.VISIBLE);
		}

		// 转账金额
		amountEdit = (EditText) findViewById(R.id.yzz_amountEdit);
		// amountEdit gets a click listener, a focus listener that scrolls scrollView, an
		// editor-action listener and AmountTextWatcher.
		amountEdit.setOnClickListener(buttonListener);
		amountEdit
				.setOnFocusChangeListener(new EditTextViewFocusListener(this,
						scrollView, amountEdit));
		amountEdit.setOnEditorActionListener(new YzzEditorActionListener(this));
		amountEdit.addTextChangedListener(new AmountTextWatcher());

		// 确定按钮
		bankNameButton = (Button) findViewById(R.id.returnButton);
		bankNameButton.setOnClickListener(buttonListener);

		clearInputs();
	}

	/**
	 * 提交转账信息
	 */
	protected final void submitTransfer() {
		showOrResumeLoading(this);
		// The amount is stored in the field before sending, so it stays available after the
		// request goes out.
		amountText = amountEdit.getText().toString();
		AppSession.updateLastAction();
		// Optional values are sent as null when their row is hidden. The fixed "1" and the account
		// code for currencyIndex complete the request, tagged jy_jyyzz.
		TradeRequests
				.sendDualSessionRequestWithFlag(
						LoginSession.getAccountByType(1),
						ConfigReader.getStockCodeAt(currencyIndex),
						showFeeRow ? inputEdit.getText().toString() : null,
						ConfigReader.getExchangeShortName(currencyIndex),
						showCurrencyRow ? secondInputEdit.getText().toString()
								: null,
						"1",
						amountText,
						ConfigReader.getStockAccountCode(currencyIndex),
						transferCallback, "jy_jyyzz");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (amountEdit != null)
			amountEdit.setText("");
		if (secondInputEdit != null)
			secondInputEdit.setText("");
		if (inputEdit != null)
			inputEdit.setText("");

		initView();
	}

	/**
	 * Maps "0" to 人民币, "1" to 港币 and "2" to USD, and any other code to an empty string. cur must
	 * not be null.
	 */
	private static String currencyName(String cur) {
		String value = "";
		if (cur.equals("0")) {
			value = "人民币";
		} else if (cur.equals("1")) {
			value = "港币";
		} else if (cur.equals("2")) {
			value = "USD";
		}
		return value;
	}

	/**
	 * 点中银行名称按钮时出现，显示银行名称单选对话框
	 */
	protected final void showBankNameDialog() {
		// The checked item starts at currencyIndex. A tap goes to YzzAccountSelectListener and 确定
		// goes to YzzVisibilityListener.
		new AlertDialog.Builder(this)
				.setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getStockNameSecond(),
						currencyIndex, new YzzAccountSelectListener(this))
				.setNegativeButton("确定", new YzzVisibilityListener(this))
				.create().show();
	}

}
