/*
 * Runs the direct repayment form of the margin trading funds section. initData selects tab 3 and
 * sends one "rzrq_zjhk" request, whose reply goes to submitCallback. The user picks a currency
 * from currencyData.currencyCodes, which sets selectedCurrency, and enters an amount.
 * showRepayConfirm shows that amount in a dialog. submitRepay sends the amount with
 * currencyKeys[selectedCurrency] as "rzrq_zjhk_qd", and its reply goes to queryCallback.
 * currencyData and currencyKeys must be filled before the dialog or the submit uses them.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.ClientInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.NumberTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 融资融券 资金-直接还款
 */
public class JY_RZRQ_ZJHKActivity extends JYRZRQBaseActivity {

	AccountQueryResult currencyData; // the result of query rz/rq balance
	String[] currencyNames;// 币种名字
	String[] repayTypes;// 委托清偿类型
	String[] currencyKeys; // 币种符号
	/**
	 * Read from amountEdit twice, once when the confirm dialog opens and again in submitRepay, so
	 * the sent value is the text at submit time.
	 */
	public String repayAmount;

	private Button confirmButton;// 确认

	Button repayButton;// 下拉框button
	EditText needRepayEdit; // 需还款额
	EditText availableEdit; // 可用余额
	EditText amountEdit; // 还款金额

	private ScrollView scrollView; // 滚动
	private int columnCount12 = 19; // 列份数
	/**
	 * Zero rows of 19 columns.
	 */
	private String[][] resultTable = new String[0][columnCount12];

	/**
	 * Despite the names, queryCallback gets the reply to submitRepay and submitCallback gets the
	 * reply to queryRepay.
	 */
	RzrqZjhkErrorHandler queryCallback = new RzrqZjhkErrorHandler(this, this);
	private RzrqZjhkHandler submitCallback = new RzrqZjhkHandler(this,
			this);

	/**
	 * This one index selects both the dialog entry in currencyCodes and the key in currencyKeys,
	 * so the two arrays must share an order; 0 picks the first entry.
	 */
	int selectedCurrency = 0;

	public JY_RZRQ_ZJHKActivity() {
		super();
		pageIndex = 1246; // 资金-直接还款
	}

	/**
	 * Maps each code to a currency name by position, for example {"0","2"} gives {"人民币","美元"}. An
	 * unknown code leaves null in that slot, and a null code throws NullPointerException.
	 */
	private static String[] toCurrencyNames(String[] codes) {
		String[] names = new String[codes.length];
		for (int i = 0; i < codes.length; i++) {
			// 币种: 0 人民币, 1 港币, 2 美元
			if (codes[i].equals("0"))
				names[i] = "人民币";
			else if (codes[i].equals("1"))
				names[i] = "港币";
			else if (codes[i].equals("2"))
				names[i] = "美元";
		}
		return names;
	}

	/**
	 * Unlike the array version, an unknown code such as "9" falls back to "人民币" instead of null.
	 */
	static String toCurrencyName(String code) {
		String name = "人民币";
		if (code.equals("0"))
			name = "人民币";
		else if (code.equals("1"))
			name = "港币";
		else if (code.equals("2"))
			name = "美元";
		return name;
	}

	static void showCurrencyDialog(JY_RZRQ_ZJHKActivity activity) {
		// The dialog opens with selectedCurrency checked. "确定" sits in the negative slot with no
		// listener, so it only closes the dialog, and ZjhkCurrencyDialogListener handles the
		// choice itself.
		new AlertDialog.Builder(activity).setTitle("币种")
				.setSingleChoiceItems(toCurrencyNames(activity.currencyData.currencyCodes),
						activity.selectedCurrency, new ZjhkCurrencyDialogListener(activity))
				.setNegativeButton("确定", null).create().show();
	}

	static void showRepayConfirm(JY_RZRQ_ZJHKActivity activity) {
		// With "100" typed, the message reads "还款金额：100元" followed by the question.
		activity.repayAmount = activity.amountEdit.getText().toString();
		new AlertDialog.Builder(activity).setTitle("直接还款确认")
				.setMessage("还款金额：" + activity.repayAmount
						+ "元\n您确定直接还款吗？")
				.setPositiveButton("确定", new ZjhkConfirmListener(activity))
				.setNegativeButton("取消", new ZjhkClearListener(activity))
				.create().show();
	}

	/**
	 * Passes "0", the name "rzrq_zjhk" and account type 2; the reply comes back on submitCallback.
	 */
	final void queryRepay() {
		showOrResumeLoading(this);
		TradeRequests.sendOrderRequest("Z",
				LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2),
				LoginSession.getSecondExtraFlag(),
				LoginSession.getDisplayAccount(), "0", submitCallback,
				"rzrq_zjhk", 2);
	}

	/**
	 * Puts label text into the amount-owed and available fields and empties the amount.
	 */
	static void resetFields(JY_RZRQ_ZJHKActivity activity) {
		activity.needRepayEdit.setText("需还款额");
		activity.amountEdit.setText("");
		activity.availableEdit.setText("可用金额");
	}

	static void submitRepay(JY_RZRQ_ZJHKActivity activity) {
		showOrResumeLoading(activity);
		activity.repayAmount = activity.amountEdit.getText().toString();
		String account = LoginSession.getAccountByType(2);
		String sessionKey = LoginSession.getSessionKeyByType(2);
		String extraFlag = LoginSession.getSecondExtraFlag();
		String displayAccount = LoginSession.getDisplayAccount();
		// Throws if selectedCurrency is past the end of currencyKeys, for example when
		// currencyKeys is shorter than the list shown in the dialog.
		String currency = activity.currencyKeys[activity.selectedCurrency];
		String repayAmount = activity.repayAmount;
		ClientInfo.getInfo();
		TradeRequests.sendMessageRequest("Z", account, sessionKey, extraFlag,
				displayAccount, "", currency, repayAmount,
				activity.queryCallback, "rzrq_zjhk_qd");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zjhk;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("直接还款");

		if (rightButton != null) {
			rightButton.setText(ResourceHelper
					.getString(R.string.openjy_back)); // 返回
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		tabButton3.setSelected(true); // 资金直接还款-已选定

		// Sent once when the screen is built, not on each resume.
		queryRepay();

		scrollView = (ScrollView) findViewById(R.id.jy_rzrq_order_remark_view3);

		// One listener serves repayButton, availableEdit and confirmButton, so it has to tell the
		// views apart by which one was clicked.
		final ZjhkClickListener itemClickListener = new ZjhkClickListener(
				this);

		repayButton = (Button) findViewById(R.id.jy_rzrq_buy_tvGudongdaiH1); // 下拉列表框选定
		repayButton.setOnClickListener(itemClickListener);

		// 0xFF000000 is opaque black.
		repayButton.setTextColor(0xFF000000);

		amountEdit = (EditText) findViewById(R.id.jy_rzrq_zjhk_edtLoan);// 还款金额
		needRepayEdit = (EditText) findViewById(R.id.jy_rzrq_zjhk_edtTotalLoan); // 需还款额
		availableEdit = (EditText) findViewById(R.id.jy_rzrq_zjhk_edtAvaQuota); // 可用余额

		availableEdit.setOnClickListener(itemClickListener);
		amountEdit.setOnFocusChangeListener(new EditTextViewFocusListener(
				this, scrollView, availableEdit));
		amountEdit
				.setOnEditorActionListener(new ZjhkEditorActionListener(
						this));
		amountEdit.addTextChangedListener(new NumberTextWatcher());

		confirmButton = (Button) findViewById(R.id.share_transfer_common_btnSubmit);
		confirmButton.setOnClickListener(itemClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null checks let onResume run even if initData has not assigned these fields yet.
		if (availableEdit != null) {
			availableEdit.setText("");
		}

		if (needRepayEdit != null) {
			needRepayEdit.setText("");
		}

		// initView runs again on every resume, which resets the title and the back button text.
		initView();
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示",
				"确定要退出融资融券吗？", "确定", "取消",
				new ZjhkExitListener(this), null);
	}

}
