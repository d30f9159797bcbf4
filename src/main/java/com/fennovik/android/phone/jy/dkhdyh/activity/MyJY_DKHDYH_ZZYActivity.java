/*
 * Runs the securities-to-bank transfer screen. The bank data comes from ConfigReader, looked up by
 * selectedBankIndex. initData reads the bank's display name and two flags (P and Q) that decide
 * which optional fields are shown. submitTransfer reads the bank code, currency short name and
 * account code for the request and sends it through queryCallback. onResume clears the inputs and
 * reapplies the titles.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.jy.activity.JYDKHDYHBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 证券转银行
 */
public class MyJY_DKHDYH_ZZYActivity extends JYDKHDYHBaseActivity {
	// 成员变量
	Button bankButton; // 银行按钮
	EditText bankAccountEdit; // 银行账号编辑
	EditText outAccountEdit; // 转出账号编辑
	EditText passwordEdit; // 密码编辑
	EditText amountEdit; // 金额编辑

	protected LinearLayout outAccountLayout; // 转出账号布局
	protected LinearLayout passwordLayout; // 需要密码布局

	private Button submitButton; // 提交按钮
	private TextView bankNameView; // 银行名称标签

	/**
	 * Set by submitTransfer from the amount text just before the request is built.
	 */
	public String transferAmount; // 转出金额
	/**
	 * Set from ConfigReader.isStockFlagQ; it hides outAccountLayout when false and decides whether
	 * the out-account text is sent.
	 */
	public boolean hasPasswordField; // 是否需要密码
	/**
	 * Set from ConfigReader.isStockFlagP; it hides passwordLayout when false and decides whether
	 * the password text is sent.
	 */
	public boolean hasBankField; // 存在银行
	private int maxInputLength = 19;
	private String bankCodes[][] = new String[0][maxInputLength];
	private ScrollView scrollView;

	// 请求回调
	ZzySubmitCallback queryCallback = new ZzySubmitCallback(this, this);

	// 当前选择的银行
	int selectedBankIndex = 0;
	
	public MyJY_DKHDYH_ZZYActivity() {
		super();
		pageIndex = 1213;
		setTabBarEnabled(false);
	}

	/**
	 * 币种代码转名称
	 */
	static String currencyName(String code) {
		// On this screen code "2" maps to "USD"; "0" and "1" give Chinese names, and any other
		// code gives an empty string.
		String name = "";
		if (code.equals("0")) {
			name = "人民币";
		} else if (code.equals("1")) {
			name = "港币";
		} else if (code.equals("2")) {
			name = "USD";
		}
		return name;
	}

	/**
	 * 银行选择
	 */
	static void showBankDialog(MyJY_DKHDYH_ZZYActivity activity) {
		// The bank list comes from ConfigReader.getStockNameSecond and is preselected at
		// selectedBankIndex. ZzySelectListener handles taps and ZzyVisibilityListener handles the
		// 确定 button.
		new AlertDialog.Builder(activity).setTitle("银行名称")
				.setSingleChoiceItems(ConfigReader.getStockNameSecond(), activity.selectedBankIndex,
						new ZzySelectListener(activity))
				.setNegativeButton("确定", new ZzyVisibilityListener(activity)).create().show();
	}

	/**
	 * 转账确认对话框
	 */
	static void showTransferConfirmDialog(MyJY_DKHDYH_ZZYActivity activity) {
		// The message shows the bank button text and the ConfigReader name at selectedBankIndex,
		// with the amount twice. The positive button runs ZzyConfirmListener and the negative runs
		// ZzyClearListener.
		new AlertDialog.Builder(activity).setTitle("转账确认")
				.setMessage("转出账户：" + activity.bankButton.getText().toString().trim()
						+ "\n转入账户：" + ConfigReader.getExchangeFlag(activity.selectedBankIndex)
						+ "\n转账金额：" + activity.amountEdit.getText().toString()
						+ "元\n您确要转出资金" + activity.amountEdit.getText().toString()
						+ "元吗？")
				.setPositiveButton("确定", new ZzyConfirmListener(activity))
				.setNegativeButton("取消", new ZzyClearListener(activity)).create().show();
	}

	/**
	 * 清空输入
	 */
	static void clearInputs(MyJY_DKHDYH_ZZYActivity activity) {
		// Clears only the out account, password and amount; bankAccountEdit and the chosen bank
		// are kept.
		activity.outAccountEdit.setText("");
		activity.passwordEdit.setText("");
		activity.amountEdit.setText("");
	}

	/**
	 * 提交证券转银行
	 */
	static void submitTransfer(MyJY_DKHDYH_ZZYActivity activity) {
		showOrResumeLoading(activity);
		activity.transferAmount = activity.amountEdit.getText().toString();
		String customerCode = LoginSession.getAccountByType(1);
		String bankCode = ConfigReader.getStockCodeAt(activity.selectedBankIndex);
		// Password text is sent only when hasBankField (flag P) is true; otherwise an empty string
		// is sent.
		String password = activity.hasBankField ? activity.passwordEdit.getText().toString() : "";
		String currencyCode = ConfigReader.getExchangeShortName(activity.selectedBankIndex);
		// Out-account text is sent only when hasPasswordField (flag Q) is true; otherwise null is
		// sent rather than an empty string.
		String outAccount = activity.hasPasswordField ? activity.outAccountEdit.getText().toString() : null;
		String amount = activity.transferAmount;
		AppState.getInstance();
		// Every ConfigReader lookup in this request uses the same selectedBankIndex, so the values
		// all refer to one bank.
		TradeRequests.sendDualSessionRequestWithFlag(customerCode, bankCode, password, currencyCode, outAccount, "0", amount,
				ConfigReader.getStockAccountCode(activity.selectedBankIndex), activity.queryCallback, "jy_jyzzy");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.my_jy_dkhdyh_zzy;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("证券转银行");
		// 禁用标题（不接受用户点击）				
		titlesQ2.setEnabled(false);
		titleText = "证券转银行";
		// 设置标题：“交易”按钮
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_str_jy_title));
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.menuStyle == 0) {
			optionButton2.setSelected(true);
		}
		// 滚动布局
		scrollView = (ScrollView) findViewById(R.id.jy_ScrollView);
		// 点击监听器
		ZzyClickListener clickListener = new ZzyClickListener(this);
		// 银行名称
		bankButton = (Button) findViewById(R.id.jy_btnBankName);
		bankButton.setOnClickListener(clickListener);
		// The bank button and bankAccountEdit both show getExchangeFlag at selectedBankIndex,
		// which is 0 on first load.
		bankButton.setText(ConfigReader.getExchangeFlag(selectedBankIndex));
		bankButton.setTextColor(Color.BLACK); // 黑色

		// 银行账号
		bankAccountEdit = (EditText) findViewById(R.id.jy_etBankCode);
		bankAccountEdit.setText(ConfigReader.getExchangeFlag(selectedBankIndex));

		// 银行名称
		bankNameView = (TextView) findViewById(R.id.jy_tvBankNameCY);

		// 转出账号
		outAccountEdit = (EditText) findViewById(R.id.jy_etZC);

		// 需要密码的判断
		hasPasswordField = ConfigReader.isStockFlagQ(selectedBankIndex);
		// When flag Q is false the out-account panel is set to GONE, which also frees its space.
		outAccountLayout = (LinearLayout) findViewById(R.id.jy_zzyLayoutForm); // 转出账户面板
		// 不需要密码则隐藏输入框
		if (!hasPasswordField) {
			outAccountLayout.setVisibility(View.GONE);
		}

		// 转出密码
		passwordEdit = (EditText) findViewById(R.id.jy_etMM);

		// 输入变化监听
		passwordEdit.addTextChangedListener(new ZzyTextWatcher(this, (byte) 0)); 
		

		// 转出密码的判断
		hasBankField = ConfigReader.isStockFlagP(selectedBankIndex);
		passwordLayout = (LinearLayout) findViewById(R.id.jy_pzhzLayoutForm); // 转出布局面板
		// 不需要银行密码则隐藏输入框
		if (!hasBankField) {
			// When flag P is false the password panel is hidden the same way.
			passwordLayout.setVisibility(View.GONE);
		}

		// 转出金额
		amountEdit = (EditText) findViewById(R.id.jy_etJE);
		// 添加点击事件
		amountEdit.setOnClickListener(clickListener);
		// 添加焦点监听
		amountEdit.setOnFocusChangeListener(new EditTextViewFocusListener(this, scrollView, amountEdit));
		// ZzyEditorActionListener handles the keyboard action key on the amount field.
		amountEdit.setOnEditorActionListener(new ZzyEditorActionListener(this));
		// 格式化金额
		amountEdit.addTextChangedListener(new AmountTextWatcher());

		// 提交按钮
		submitButton = (Button) findViewById(R.id.jy_btnJyConfirm);
		// The submit button shares one click listener with the bank button and the amount field.
		submitButton.setOnClickListener(clickListener); // 添加监听
	}

	/**
	 * 清空输入并刷新标题
	 */
	@Override
	protected void onResume() {
		// super runs first; the null checks stop the clearing from failing if resume runs before
		// initData has bound the fields.
		super.onResume();
		// 金额
		if (amountEdit != null) {
			amountEdit.setText("");
		}
		// 转出账号
		if (outAccountEdit != null) {
			outAccountEdit.setText("");
		}
		if (passwordEdit != null) {
			passwordEdit.setText("");
		}
		// initView runs again on each resume, so the title texts and the right button label are
		// reapplied.
		initView();
	}

}
