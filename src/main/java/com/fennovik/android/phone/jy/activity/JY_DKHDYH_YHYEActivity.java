/*
 * Runs a bank-balance query form for one customer with several banks. A single index,
 * selectedIndex2, picks the bank entry. It decides the bank and currency labels, whether the
 * password and amount inputs appear, and the codes sent by queryBankBalance, whose reply goes to
 * balanceCallback. queryBalance sends a separate "jy_yzzzcx" request whose reply goes to
 * transferCallback. initData must run before clearInputs or the dialogs, because it binds the
 * inputs and builds currencyLabels.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.log.Logger;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 银行余额
 */
public class JY_DKHDYH_YHYEActivity extends JYDKHDYHBaseActivity {

	protected EditText passwordInput;
	protected EditText amountInput;
	/**
	 * Built in initData, one label per ConfigReader.getStockNames() entry.
	 */
	protected String[] currencyLabels;

	/**
	 * needsPassword and needsAmount are set in initData; when one is false, queryBankBalance sends
	 * null for that input.
	 */
	public boolean needsPassword;
	public boolean needsAmount;

	protected ScrollView scrollView;
	protected Button confirmButton;
	protected Button bankButton;
	protected Button currencyButton;
	/**
	 * Indexed by the numeric value of each configured stock name: "0" gives 人民币, "1" gives 港币 and
	 * "2" gives 美元.
	 */
	protected String[] currencyNames = new String[]{"人民币", "港     币", "美    元"};
	protected DkhdyhYhyeCallback balanceCallback = new DkhdyhYhyeCallback(this, this);
	protected DkhdyhYhyeBalanceCallback transferCallback = new DkhdyhYhyeBalanceCallback(this, this);

	/**
	 * Shared by the bank and currency dialogs as their preselected item and by every ConfigReader
	 * lookup in the query; 0 is the first entry.
	 */
	int selectedIndex2 = 0;

	{
		pageIndex = 1211;
	}

	/**
	 * 选择银行
	 */
	static void showBankDialog(JY_DKHDYH_YHYEActivity activity) {
		// Choices come from ConfigReader.getStockNameSecond(); unlike the currency dialog, 确定 here
		// goes to a listener instead of only closing.
		new AlertDialog.Builder(activity).setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getStockNameSecond(), activity.selectedIndex2,
						new DkhdyhYhyeBankSelectListener(activity))
				.setNegativeButton("确定", new DkhdyhYhyeVisibilityDialogListener(activity)).create().show();
	}

	/**
	 * 发送银行余额查询请求
	 */
	static void queryBankBalance(JY_DKHDYH_YHYEActivity activity) {
		// The progress indicator is shown before the request, and the currency and bank codes are
		// logged at debug level.
		showProgress(activity);
		Logger.getInstance()
				.debug("单客户多银行余额参数",
						String.format("货币币值：%s,银行代码：%s",
								ConfigReader.getSessionShortName(activity.selectedIndex2),
								ConfigReader.getStockCodeAt(activity.selectedIndex2)));
		String account = LoginSession.getAccountByType(1);
		String currencyCode = ConfigReader.getSessionShortName(activity.selectedIndex2);
		String amount = activity.needsAmount ? activity.amountInput.getText().toString() : null;
		String bankCode = ConfigReader.getStockCodeAt(activity.selectedIndex2);
		String password = activity.needsPassword ? activity.passwordInput.getText().toString() : null;
		String extraFlag = LoginSession.getFirstExtraFlag();
		AppState.getInstance();
		// Hidden inputs go as null. The currency code, bank code and account code all come from
		// selectedIndex2, with the type-1 session key and the tag "jy_yhye".
		TradeRequests.sendQueryRequest(account, currencyCode, amount, bankCode, password, extraFlag,
				LoginSession.getSessionKeyByType(1),
				ConfigReader.getStockAccountCode(activity.selectedIndex2), activity.balanceCallback, "jy_yhye");
	}

	/**
	 * 选择币种
	 */
	static void showCurrencyDialog(JY_DKHDYH_YHYEActivity activity) {
		// Lists the labels built in initData and marks the same selectedIndex2 that the bank
		// dialog uses.
		new AlertDialog.Builder(activity).setTitle("币种")
				.setSingleChoiceItems(activity.currencyLabels, activity.selectedIndex2,
						new DkhdyhYhyeCurrencySelectListener(activity))
				.setNegativeButton("确定", null)
				.create().show();
	}

	/**
	 * 清空输入值
	 */
	final void clearInputs() {
		// Needs initData to have bound both fields; onResume clears them through null checks
		// instead.
		passwordInput.setText("");
		amountInput.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903148;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("银行余额 \u25bc");// \u25bc:▼
		titleText = "银行余额";
		// 隐藏右键
		if (rightButton != null) {
			rightButton.setVisibility(View.GONE);
		}
	}

	public final void queryBalance(String tradePrice) {
		// Sends category "Z" with the given tradePrice in the third position, "0", the login user
		// and the type-1 session key.
		TradeRequests.sendPasswordRequest("Z",
				LoginSession.getAccountByType(1),
				tradePrice,
				"0",
				LoginSession.getLoginUser(),
				LoginSession.getSessionKeyByType(1),
				transferCallback,
				"jy_yzzzcx");
	}

	@Override
	protected final void initData() {
		super.initData();

		// optionButton4 is marked selected only when AppConfig.transferMode is 0.
		if (AppConfig.transferMode == 0) {
			optionButton4.setSelected(true);
		}

		scrollView = (ScrollView) findViewById(R.id.scrollView01);
		DkhdyhYhyeClickListener clickListener = new DkhdyhYhyeClickListener(this);
		bankButton = (Button) findViewById(R.id.button01);//开户银行下拉框
		bankButton.setOnClickListener(clickListener);
		// The bank button's text and the currency labels use different ConfigReader lookups for
		// the same index.
		bankButton.setText("银行\t\t" + ConfigReader.getExchangeFlag(selectedIndex2));
		bankButton.setTextColor(Color.BLACK);
		currencyButton = (Button) findViewById(R.id.button02);//币种下拉框
		currencyButton.setOnClickListener(clickListener);
		currencyLabels = new String[ConfigReader.getStockNames().length];
		for (int i = 0; i < ConfigReader.getStockNames().length; i++) {
			// Each stock name is parsed as an int index into currencyNames; for names {"0","2"}
			// the labels are {"人民币","美    元"}. A name that is not a number throws
			// NumberFormatException, and one above 2 goes past the array.
			currencyLabels[i] = currencyNames[Integer.parseInt(ConfigReader.getStockNames()[i])];
		}
		// selectedIndex2 must be less than the number of configured stock names, or this lookup
		// fails.
		currencyButton.setText("币种\t\t" + currencyLabels[selectedIndex2]);
		currencyButton.setTextColor(Color.BLACK);
		// The currency button is disabled here, so taps on it get no response in this state.
		currencyButton.setEnabled(false);

		passwordInput = (EditText) findViewById(R.id.order_info1);
		needsPassword = ConfigReader.isStockFlagW(selectedIndex2);
		// Both branches set visibility explicitly, so running initData again with another index
		// can show or hide the field.
		if (!needsPassword) {
			passwordInput.setVisibility(View.GONE);
		} else {
			passwordInput.setVisibility(View.VISIBLE);
		}

		amountInput = (EditText) findViewById(R.id.order_info2);
		// The watcher is attached before clearInputs runs, and it stays attached for the life of
		// the field.
		amountInput.addTextChangedListener(new DkhdyhYhyeTextWatcher(this));

		needsAmount = ConfigReader.isStockFlagF(selectedIndex2);
		if (!needsAmount) {
			amountInput.setVisibility(View.GONE);
		} else {
			amountInput.setVisibility(View.VISIBLE);
		}

		confirmButton = (Button) findViewById(R.id.request_button);
		confirmButton.setOnClickListener(clickListener);

		// Starts the form with both inputs empty, after their visibility is set.
		clearInputs();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The null checks let this run even if initData has not yet bound the inputs.
		if (passwordInput != null) {
			passwordInput.setText("");
		}
		if (amountInput != null) {
			amountInput.setText("");
		}

		// Calling initView after super.onResume reapplies the title and hides the right button on
		// every return.
		initView();
	}

	/**
	 * The empty body means calls to ensureLoggedIn on this page do nothing.
	 */
	@Override
	protected final void ensureLoggedIn() {
	}
}
