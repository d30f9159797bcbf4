/*
 * Bank balance page. initData labels the bank and currency buttons from ConfigReader, builds the
 * currency list from the distinct codes, and shows or hides the account and amount rows by the
 * selected bank's W and F flags. The static helpers take the activity so listener classes can
 * drive the dialogs and the balance query. queryBankBalance reads bankIndex, currencyIndex and
 * both flags, then sends a request answered by balanceCallback. queryAccountVerify sends a
 * transfer-record query answered by transferCallback. Every resume empties the inputs and reruns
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
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.android.base.ResourceHelper;

import java.util.HashSet;

/**
 * 主题：银证转账，银行余额、转账查询页面
 */
public class MyJY_DKHDYH_YHYEActivity extends JYDKHDYHBaseActivity {
	protected EditText amountEdit;
	protected EditText transferEdit;
	protected EditText cardNoEdit;
	protected LinearLayout layoutAmount;
	protected LinearLayout layoutAccount;
	protected ScrollView scrollView;
	protected Button bankButton;
	protected Button queryButton;
	protected Button currencyButton;
	/**
	 * currencyNames and currencyCodes are parallel arrays filled in initData and indexed by
	 * currencyIndex.
	 */
	protected String[] currencyNames;
	String[] currencyCodes;
	/**
	 * Set from the bank's W flag. It decides whether layoutAccount is shown and whether
	 * amountEdit's text is sent.
	 */
	public boolean showAccountInput;
	/**
	 * Set from the bank's F flag. It decides whether layoutAmount is shown and whether
	 * transferEdit's text is sent.
	 */
	public boolean showAmountInput;
	/** index of the bank button, initial selected bank */
	int bankIndex = 0;
	/** index of the currency button */
	int currencyIndex = 0;
	/**
	 * 查询银行余额回调对象
	 */
	protected YheRequestCallback balanceCallback = new YheRequestCallback(this, this);

	/**
	 * 查询转账流水回调对象
	 */
	protected YheQueryCallback transferCallback = new YheQueryCallback(this, this);

	/**
	 * 清除输入框内容
	 */
	final void clearInputs() {
		amountEdit.setText("");
		transferEdit.setText("");
	}

	public MyJY_DKHDYH_YHYEActivity() {
		pageIndex = 1211;
		setTabBarEnabled(false);
	}

	/**
	 * 显示银行名称单选对话框
	 */
	static void showBankNameDialog(MyJY_DKHDYH_YHYEActivity activity) {
		// The item checked at open is bankIndex. A tap is handled by YheAccountSelectListener and
		// the 确定 button by YheVisibilityListener.
		new AlertDialog.Builder(activity)
				.setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getStockNameSecond(),
						activity.bankIndex, new YheAccountSelectListener(activity))
				.setNegativeButton("确定", new YheVisibilityListener(activity))
				.create().show();
	}

	/**
	 * 发送银行余额查询请求
	 */
	static void queryBankBalance(MyJY_DKHDYH_YHYEActivity activity) {
		showOrResumeLoading(activity);
		String account = LoginSession.getAccountByType(1);
		// currencyCodes must already be filled by initData, and currencyIndex must lie inside it.
		String stockCode = activity.currencyCodes[activity.currencyIndex];
		// Each text is read only when its flag is set: transferEdit's under showAmountInput and
		// amountEdit's under showAccountInput. Otherwise null is sent in its place.
		String transferText = activity.showAmountInput ? activity.transferEdit
				.getText().toString() : null;
		String shortName = ConfigReader.getExchangeShortName(activity.bankIndex);
		String amountText = activity.showAccountInput ? activity.amountEdit
				.getText().toString() : null;
		String extraFlag = LoginSession.getFirstExtraFlag();
		AppSession.updateLastAction();
		// The session key and the account code are both taken for type 1 and bankIndex, matching
		// the values used to build the screen.
		TradeRequests.sendQueryRequest(account, stockCode, transferText,
				shortName, amountText, extraFlag,
				LoginSession.getSessionKeyByType(1),
				ConfigReader.getStockAccountCode(activity.bankIndex),
				activity.balanceCallback, "jy_yhye");
	}

	/**
	 * 显示币种单选对话框
	 */
	static void showCurrencyDialog(MyJY_DKHDYH_YHYEActivity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("币种")
				.setSingleChoiceItems(activity.currencyNames,
						activity.currencyIndex,
						new YheOptionSelectListener(activity))
				.setNegativeButton("确定", null)
				.create().show();
	}

	/**
	 * 余额查询请求发出后的提示框
	 */
	static void showResultDialog(MyJY_DKHDYH_YHYEActivity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("温馨提示")
				.setMessage("余额查询请求已发送，请到转账流水查询相应结果！")
				.setPositiveButton("查看结果", new YheConfirmListener(activity))
				.setNegativeButton("完成", null)
				.create().show();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dkhdyh_yhye;
	}

	@Override
	protected final void initView() {
		super.initView();

		titlesQ2.setText("银行余额");
		titlesQ2.setEnabled(false);

		titleText = "银行余额";

		if (rightButton != null) {
			rightButton.setText(ResourceHelper
					.getString(R.string.title_Refresh));
		}

	}

	/**
	 * 查询转账流水
	 */
	public final void queryAccountVerify(String account) {
		// Sends the literal "Z", the type-1 account, the given account, "0", the login user and
		// the type-1 session key, tagged jy_yzzzcx.
		TradeRequests.sendPasswordRequest(
				"Z",
				LoginSession.getAccountByType(1),
				account,
				"0",
				LoginSession.getLoginUser(),
				LoginSession.getSessionKeyByType(1),
				transferCallback,
				"jy_yzzzcx");
	}

	@Override
	protected final void initData() {
		super.initData();
		optionButton4.setSelected(true);
		scrollView = (ScrollView) findViewById(R.id.yhye_scrollView_body);

		YheButtonClickListener buttonListener = new YheButtonClickListener(this);

		bankButton = (Button) findViewById(R.id.yhye_bankButton);
		bankButton.setOnClickListener(buttonListener);
		// The bank button shows the exchange flag for bankIndex, which starts at 0.
		String bankName = ConfigReader.getExchangeFlag(bankIndex);
		bankButton.setText(bankName);
		bankButton.setTextColor(Color.BLACK);

		currencyButton = (Button) findViewById(R.id.yhye_currencyButton);
		currencyButton.setOnClickListener(buttonListener);

		// Currency names come from the distinct codes of getStockNames, in first-seen order. For
		// example, codes {"0","1","0"} give the names 人民币, 港币.
		String[] type = ConfigReader.getStockNames();
		int num = type.length;
		HashSet<String> hashSet = new HashSet<String>();
		for (int i = 0; i < num; i++) {
			String s = type[i];
			hashSet.add(s);
		}
		// Both arrays are sized to the number of distinct codes. A code other than "0", "1" or "2"
		// still takes a slot, but its name stays null.
		currencyNames = new String[hashSet.size()];
		currencyCodes = new String[hashSet.size()];
		HashSet<String> added = new HashSet<String>();
		int n = 0;
		for (int i = 0; i < num; i++) {
			// add returns false for a code already seen, so repeats are skipped and n never
			// exceeds the array size.
			if (!added.add(type[i])) {
				continue;
			}
			currencyCodes[n] = type[i];
			if (type[i].equals("0")) {
				currencyNames[n] = "人民币";
			} else if (type[i].equals("1")) {
				currencyNames[n] = "港币";
			} else if (type[i].equals("2")) {
				currencyNames[n] = "美元";
			}
			n++;
		}

		// If getStockNames returns no codes, the array is empty and index 0 throws.
		currencyButton.setText(currencyNames[currencyIndex]);
		currencyButton.setTextColor(Color.BLACK);

		amountEdit = (EditText) findViewById(R.id.yhye_amountEdit);

		// account
		showAccountInput = ConfigReader.isStockFlagW(bankIndex);
		layoutAccount = (LinearLayout) findViewById(R.id.yhyeaccount_layout);
		if (!showAccountInput) {
			layoutAccount.setVisibility(View.GONE);
		} else {
			layoutAccount.setVisibility(View.VISIBLE);
		}
		cardNoEdit = (EditText) findViewById(R.id.yhye_cardno_edit);
		// Example: account code 6222 with getStockNameAt equal to "1" gives "6222(主)". Any other
		// value gives "6222(辅)".
		cardNoEdit.setText(ConfigReader.getStockAccountCode(bankIndex)
				+ (ConfigReader.getStockNameAt(bankIndex).equals("1") ? "(主)"
						: "(辅)"));

		transferEdit = (EditText) findViewById(R.id.yhye_transferEdit);
		transferEdit.addTextChangedListener(new YheTextWatcher(this, (byte) 0));

		// amount
		showAmountInput = ConfigReader.isStockFlagF(bankIndex);
		layoutAmount = (LinearLayout) findViewById(R.id.yhyeamount_layout);
		if (!showAmountInput) {
			layoutAmount.setVisibility(View.GONE);
		} else {
			layoutAmount.setVisibility(View.VISIBLE);
		}

		queryButton = (Button) findViewById(R.id.returnButton);
		queryButton.setOnClickListener(buttonListener);

		// This must follow the lookups of amountEdit and transferEdit, since clearInputs writes to
		// both.
		clearInputs();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null checks cover a resume before initData has assigned these fields.
		if (amountEdit != null)
			amountEdit.setText("");
		if (transferEdit != null)
			transferEdit.setText("");

		// Rerunning initView restores the title and the refresh label on every resume.
		initView();
	}
}
