/*
 * Runs the transfer of funds between the user's own accounts. On start it sends an account query,
 * and fillAccounts turns a DetailResponse into six parallel arrays that the choice dialogs show
 * through accountLabels. outIndex and inIndex select entries in all six arrays, and
 * outAccountSelected must be set before the in-account list is offered. The click listener
 * validates the inputs and opens showTransferConfirmDialog. submitTransfer sends the selected
 * account numbers, the amount and an optional password with transferCallback, and
 * refreshAfterTransfer re-queries and clears the inputs.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.jy.activity.JYDKHDYHBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.protocol.packet.DetailResponse;

import custom.android.util.ToastUtil;

/**
 * 资金划转
 */
public class MyJY_DKHDYH_ZJHZActivity extends JYDKHDYHBaseActivity {
	LinearLayout	passwordLayout;			// 密码布局面板
	Button			inAccountButton;		// 转入账户
	Button			outAccountButton;		// 转出账户
	EditText		passwordEdit;			// 密码输入框
	EditText		inAccountEdit;			// 转入账号编辑
	EditText		outAccountEdit;			// 转出账号编辑
	EditText		amountEdit;				// 转出金额
	private Button	confirmButton;			// 确认
	String			pendingAccount;
	/**
	 * Passed unchanged by submitTransfer as the in-account code argument.
	 */
	String			inAccountCode;
	/**
	 * The six account arrays are parallel: fillAccounts sizes them all to the number of currency
	 * "0" rows, and entry i of each array describes the same account.
	 */
	String	accountNumbers[];				// 账号号码
	String	accountSubCodes[];
	String	accountLabels[];				// 账户显示名称
	String	accountCurrencies[];			// 账号币种
	String	accountStatuses[];
	String	accountMainFlags[];				// 主账户标记
	// 布尔变量
	boolean outAccountSelected;				// 是否已选择转出账户
	/**
	 * Set only through markPasswordRequired. While false, submitTransfer sends an empty password
	 * and the confirm check skips the empty-password test.
	 */
	boolean passwordRequired;				// 是否需要密码
	// 监听与回调
	private ZJHZClickListener clickListener = new ZJHZClickListener(this);			// 点击事件
	private ZjhzQueryCallback queryCallback = new ZjhzQueryCallback(this, this);	// 查询回调
	ZjhzSubmitCallback transferCallback = new ZjhzSubmitCallback(this, this);	   	// 转账回调
	DetailResponse response;	// 账户查询结果
	// 默认索引
	int				outIndex		= 0;	// 转出索引 0
	/**
	 * Defaults 0 and 1 preselect the first two entries in the choice dialogs. They are used
	 * directly as indexes into the parallel arrays by isNeitherMainAccount and submitTransfer.
	 */
	int				inIndex			= 1;	// 转入索引 1
	/**
	 * Overwritten by showTransferConfirmDialog with the submit string before each dialog is built.
	 */
	String			accountTitle	= "";	// 确认对话框标题
	boolean			confirmed		= false;
	public MyJY_DKHDYH_ZJHZActivity() {
		super();
		pageIndex = 1217;
		setTabBarEnabled(false);
	}

	/**
	 * 币种代码转名称
	 */
	static String currencyName(String[] codes, int index) {
		// Maps the code at codes[index]: "0", "1" and "2" each give a currency name, and any other
		// code gives an empty string. A null entry makes equals throw.
		String name = "";
		if (codes[index].equals("0")) {
			name = "人民币";
		} else if (codes[index].equals("1")) {
			name = "港币";
		} else if (codes[index].equals("2")) {
			name = "美元";
		}
		return name;
	}

	/**
	 * 转出账户选择
	 */
	static void showOutAccountDialog(MyJY_DKHDYH_ZJHZActivity activity) {
		// Preselects the current outIndex; ZjhzItemSelectListener handles taps and the 确定 button
		// carries a ZjhzCancelClickListener tagged 0.
		new AlertDialog.Builder(activity).setTitle("转出账户选择")
			.setSingleChoiceItems(activity.accountLabels, activity.outIndex,
					// 默认当前转出账户
					new ZjhzItemSelectListener(activity) /* 选择监听*/)
			.setNegativeButton("确定", new ZjhzCancelClickListener(activity, (byte) 0)).create().show();
	}

	/**
	 * 转入账户选择，须先选择转出账户
	 */
	static void showInAccountDialog(MyJY_DKHDYH_ZJHZActivity activity) {
		// Ordering rule: the in-account list opens only after outAccountSelected is true
		// (markOutAccountSelected sets it); otherwise a toast asks for the out account first.
		if (!activity.outAccountSelected) {
			ToastUtil.show(activity, ResourceHelper.getString(R.string.jy_str_chooseoutaccount));
		} else {
			new AlertDialog.Builder(activity).setTitle("转入账户选择")
				.setSingleChoiceItems(activity.accountLabels, activity.inIndex,
						// 选择监听
						new ZjhzAccountSelectListener(activity))
				.setNegativeButton("确定", null).create().show();
		}
	}

	/**
	 * 用查询结果中币种为 0 的账户填充账户列表
	 */
	static void fillAccounts(MyJY_DKHDYH_ZJHZActivity activity, DetailResponse result) {
		// Two passes: the first counts rows whose currency is "0" so every array can be sized
		// exactly, and the second copies those rows in order. Example: currencies {"0","1","0"}
		// give count 2, and rows 0 and 2 land at indexes 0 and 1.
		int index = 0;
		int count = 0;
		// recordCount is a boxed value; shortValue is read on every iteration, and a null
		// recordCount would throw here.
		for (int row = 0; row < result.recordCount.shortValue(); row++) {
			if (result.currencies[row].equals("0")) {
				count++;
			}
		}
		activity.accountMainFlags = new String[count];
		activity.accountLabels = new String[count];
		activity.accountNumbers = new String[count];
		activity.accountSubCodes = new String[count];
		activity.accountCurrencies = new String[count];
		activity.accountStatuses = new String[count];
		for (int row = 0; row < result.recordCount.shortValue(); row++) {
			if (result.currencies[row].equals("0")) {
				activity.accountMainFlags[index] = result.mainFlags[row];
				// mainFlags "1" gives the 主 label and any other value gives 辅; e.g. account 123
				// with flag "1" shows as "123(主)".
				if (result.mainFlags[row].equals("1")) {
					activity.accountLabels[index] = result.accountNos[row] + "(主)";
				} else {
					activity.accountLabels[index] = result.accountNos[row] + "(辅)";
				}
				activity.accountNumbers[index] = result.accountNos[row];
				activity.accountSubCodes[index] = result.subCodes[row];
				activity.accountCurrencies[index] = result.currencies[row];
				activity.accountStatuses[index] = result.statuses[row];
				// index advances only for kept rows, so it ends equal to count.
				index++;
			}
		}
	}

	/**
	 * 转出转入账户都不是主账户
	 */
	static boolean isNeitherMainAccount(MyJY_DKHDYH_ZJHZActivity activity) {
		// True only when both flags equal "0". This reads accountMainFlags, the filtered account
		// list, at the two selected indexes; an index past the list counts as not chosen.
		return activity.outIndex < activity.accountMainFlags.length
				&& activity.inIndex < activity.accountMainFlags.length
				&& activity.accountMainFlags[activity.outIndex].equals("0")
				&& activity.accountMainFlags[activity.inIndex].equals("0");
	}

	/**
	 * 请求查询
	 */
	final void queryAccounts() {
		// The loading dialog is shown before sending; queryCallback receives the reply.
		showOrResumeLoading(this);
		// Same request and arguments as the balance screen's query, except for this callback and
		// the final tag string.
		TradeRequests.sendPagedQueryRequest("Z",
			LoginSession.getAccountByType(1),
			LoginSession.getSessionKeyByType(1),
			LoginSession.getFirstExtraFlag(),
			LoginSession.getLoginUser(),
			queryCallback,
			"jy_dzhzjcx");
	}

	/**
	 * 提交确认对话框
	 */
	static void showTransferConfirmDialog(MyJY_DKHDYH_ZJHZActivity activity) {
		activity.accountTitle = ResourceHelper.getString(R.string.jy_str_submit);
		// The message reads the button texts rather than accountNumbers, so it shows exactly what
		// the two buttons display.
		new AlertDialog.Builder(activity)
				.setTitle(activity.accountTitle + "确认")
				.setMessage("转出账户："
						+ activity.outAccountButton.getText().toString().trim()
						+ "\n转入账户："
						+ activity.inAccountButton.getText().toString().trim()
						+ "\n转出金额："
						+ activity.amountEdit.getText().toString()
						+ "元\n您确定"
						+ activity.accountTitle
						+ "?")
				// 确认监听
				.setPositiveButton("确定", new ZjhzClearListener(activity))
				// 取消监听
				.setNegativeButton("取消", new ZjhzConfirmListener(activity)).create().show();
	}

	/**
	 * 重新查询并清空金额和密码
	 */
	static void refreshAfterTransfer(MyJY_DKHDYH_ZJHZActivity activity) {
		// The account arrays are rebuilt only when the new query reply arrives, but the amount and
		// password are cleared at once.
		activity.queryAccounts();
		activity.amountEdit.setText("");
		activity.passwordEdit.setText("");
	}

	/**
	 * 提交资金划转
	 */
	static void submitTransfer(MyJY_DKHDYH_ZJHZActivity activity) {
		showOrResumeLoading(activity);
		String customerCode = LoginSession.getAccountByType(1);
		String outAccount = activity.accountNumbers[activity.outIndex];
		// Password text is sent only when passwordRequired is true; otherwise an empty string is
		// sent.
		String password = activity.passwordRequired ? activity.passwordEdit.getText().toString() : "";
		String inAccount = activity.accountNumbers[activity.inIndex];
		String inAccountCode = activity.inAccountCode;
		String amount = activity.amountEdit.getText().toString();
		String sessionId = LoginSession.getFirstExtraFlag();
		AppState.getInstance();
		// Both account numbers come from accountNumbers at the selected indexes, so fillAccounts
		// must already have filled the arrays before submitting.
		TradeRequests.sendHeaderTrailerRequest(customerCode, outAccount, password, inAccount, inAccountCode, amount, "",
				sessionId, "Z", LoginSession.getSessionKeyByType(1), activity.transferCallback, "jy_dzhzjhz");
	}

	/**
	 * Sets outAccountSelected and always returns true; showInAccountDialog and the confirm checks
	 * read this flag.
	 */
	static boolean markOutAccountSelected(MyJY_DKHDYH_ZJHZActivity activity) {
		activity.outAccountSelected = true;
		return true;
	}

	/**
	 * Sets passwordRequired and always returns true.
	 */
	static boolean markPasswordRequired(MyJY_DKHDYH_ZJHZActivity activity) {
		activity.passwordRequired = true;
		return true;
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.my_jy_dkhdyh_zjhz;
	}

	@Override
	protected final void initView() {
		super.initView();
		// The title tab is set and disabled, so it shows the page name without reacting to taps.
		titlesQ2.setText("资金调拨");
		titlesQ2.setEnabled(false);
		titleText = "资金调拨";
		// 设置标题：“交易”按钮
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_str_jy_title));
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		// Only in menu style 0 is the base class's optionButton7 marked selected.
		if (AppConfig.menuStyle == 0) {
			optionButton7.setSelected(true);
		}
		// The account query is sent before any of the views below are bound.
		queryAccounts();
						
		// //////// 输入框 ///////
		// 资金账户
		outAccountEdit = (EditText) findViewById(R.id.jy_etJyInAcctCode);
		// outAccountEdit is bound to jy_etJyInAcctCode and inAccountEdit to jy_etJyOutAcctCode;
		// both are bound again further down with the same ids.
		inAccountEdit = (EditText) findViewById(R.id.jy_etJyOutAcctCode);

		// 转出账户
		outAccountButton = (Button) findViewById(R.id.jy_etJyOutAcct);
		// The shared click listener tells the two account buttons and the confirm button apart by
		// view id.
		outAccountButton.setOnClickListener(clickListener);
		// Each of the three text watchers on this screen is created with tag 0.
		outAccountButton.addTextChangedListener(new ZjhzTextWatcher(this, (byte) 0));
		outAccountButton.setTextColor(Color.BLACK);

		// 转入账户
		inAccountButton = (Button) findViewById(R.id.jy_etJyInAcct);
		inAccountButton.setOnClickListener(clickListener);
		inAccountButton.addTextChangedListener(new ZjhzTextWatcher(this, (byte) 0));
		inAccountButton.setTextColor(Color.BLACK);

		// 需要密码
		passwordLayout = (LinearLayout) findViewById(R.id.jy_pzhzLayoutForm);

		// 转出账号
		outAccountEdit = (EditText) findViewById(R.id.jy_etJyInAcctCode);

		// 转入账号  
		inAccountEdit = (EditText) findViewById(R.id.jy_etJyOutAcctCode);

		// 转出金额
		amountEdit = (EditText) findViewById(R.id.jy_tvJySellQtyEntrust);
		// 添加金额格式化
		amountEdit.addTextChangedListener(new AmountTextWatcher());	

		// 转出密码，默认隐藏
		passwordEdit = (EditText) findViewById(R.id.jy_etJyInTCN);
		passwordEdit.addTextChangedListener(new ZjhzTextWatcher(this, (byte) 0));
		// The password box starts as GONE, so it takes no space in the layout.
		passwordEdit.setVisibility(View.GONE);
		// ///////// 按钮 //////////
		// 确认
		confirmButton = (Button) findViewById(R.id.jy_btnJyConfirm);
		confirmButton.setOnClickListener(clickListener);

	}
}
