/*
 * Runs the direct securities return form of the margin trading funds section. The user picks a
 * shareholder account, whose index selectedExchange points into LoginSession's parallel
 * second-account arrays, and enters a stock code and a quantity. queryStock sends a "PQ" stock
 * summary request, and its reply goes to submitCallback. showReturnConfirm builds the order record
 * into sellResult and shows a dialog. submitReturn sends that record with queryCallback and clears
 * the inputs, so it depends on showReturnConfirm having run first. onResume takes a stock code
 * handed over in AppState.ExtraBundle once.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.ClientInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.NumberTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 融资融券 资金-直接还券
 */

public class JY_RZRQ_ZJHQActivity extends JYRZRQBaseActivity {

	private ScrollView scrollView;

	StockSummaryResponse orderRequest;
	String pendingCode;
	public String sellAmount; // 还券数量

	private Button sellButton; // 提交还券

	Button exchangeButton; // 股东代码下拉框
	EditText stockCodeEdit;// 证券代码
	EditText priceEdit;// 价格
	EditText quantityEdit;// 还券数量
	/**
	 * Filled in onResume from the bundle, or set to "" when the bundle has none; both queryStock
	 * and showReturnConfirm send it.
	 */
	String stockCode;

	private int columnCount13 = 19; // 列份数
	private String[][] resultTable = new String[0][columnCount13];

	RzrqZjhqMessageHandler queryCallback = new RzrqZjhqMessageHandler(this,
			this);
	RzrqZjhqQueryHandler submitCallback = new RzrqZjhqQueryHandler(this,
			this);

	/**
	 * This index reads getSecondExchangeCodes, getSecondStockCodes and getSecondStockNames, so
	 * those three arrays must keep one order.
	 */
	int selectedExchange = 0; // 默认第一项
	int pendingIndex = 0;

	/**
	 * Stays null until showReturnConfirm builds the record that submitReturn sends.
	 */
	BoPayload sellResult = null;

	public JY_RZRQ_ZJHQActivity() {
		super();
		pageIndex = 1247; // 资金-直接还券
	}

	// 按市场代码切换股东代码
	static void selectExchange(JY_RZRQ_ZJHQActivity activity, short marketCode, int currentIndex) {
		String[] marketCodes = LoginSession.getSecondExchangeCodes();
		if (marketCodes != null && marketCodes.length != 0) {
			int index = 0;
			while (true) {
				if (index >= marketCodes.length) {
					index = 0;
					break;
				}
				if (("" + (int) marketCode).equals(marketCodes[index])) {
					break;
				}
				index++;
			}
			if (currentIndex != index) {
				activity.selectedExchange = index;
				activity.exchangeButton.setText(LoginSession.getSecondStockNames()[index]);
			}
			return;
		}
	}

	static void queryStock(JY_RZRQ_ZJHQActivity activity) {
		showOrResumeLoading(activity);
		// sellAmount is null until showReturnConfirm first sets it, and this request sends it as
		// it stands.
		TradeRequests.sendStockSummaryRequest("PQ", "",
				LoginSession.getSecondStockCodes()[activity.selectedExchange],
				LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2), activity.stockCode,
				activity.sellAmount, LoginSession.getSecondExtraFlag(),
				LoginSession.getDisplayAccount(), 2, activity.submitCallback);
	}

	static void showExchangeDialog(JY_RZRQ_ZJHQActivity activity) {
		new AlertDialog.Builder(activity).setTitle("股东代码")
				.setSingleChoiceItems(LoginSession.getSecondStockNames(),
						activity.selectedExchange, new SelectItemClickListener(activity))
				.setNegativeButton("确定", null).create().show();
	}

	static void showReturnConfirm(JY_RZRQ_ZJHQActivity activity) {
		activity.sellAmount = activity.quantityEdit.getText().toString();
		String stockAccount = LoginSession.getSecondStockCodes()[activity.selectedExchange];
		// The record takes the exchange code and stock account at the same index, "PQ", the code
		// and quantity, client info, the extra flag and display account, and is named "rzrq_dbmr".
		activity.sellResult = RequestFactory.buildMultiFieldRecord(
				LoginSession.getSecondExchangeCodes()[activity.selectedExchange],
				stockAccount, LoginSession.getSessionKeyByType(2), "PQ",
				activity.stockCode, activity.quantityEdit.getText().toString(),
				"", "", ClientInfo.getInfo(),
				LoginSession.getSecondExtraFlag(),
				LoginSession.getDisplayAccount(), "", "", "rzrq_dbmr");
		new AlertDialog.Builder(activity).setTitle("直接还券确认")
				.setMessage("还券数量：" + activity.sellAmount
						+ "股\n您确定还券吗？")
				.setPositiveButton("确定", new ClearInputClickListener(activity))
				.setNegativeButton("取消", new DismissDialogClickListener(activity))
				.create().show();
	}

	/**
	 * Only the code and the quantity are cleared; the price and the chosen account stay.
	 */
	static void clearInputs(JY_RZRQ_ZJHQActivity activity) {
		activity.stockCodeEdit.setText("");
		activity.quantityEdit.setText("");
	}

	static void submitReturn(JY_RZRQ_ZJHQActivity activity) {
		showOrResumeLoading(activity);
		TradeRequests.sendEntrustRequest(activity.sellResult, activity.queryCallback);
		// The inputs are cleared right after the request is handed off, without waiting for the
		// reply.
		clearInputs(activity);
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zhhq;
	}

	@Override
	protected final void initView() {
		super.initView();

		titlesQ2.setText("直接还券");

		if (rightButton != null)
			rightButton.setText(ResourceHelper
					.getString(R.string.openjy_back));
	}

	@Override
	protected final void initData() {
		super.initData();

		tabButton4.setSelected(true);

		scrollView = (ScrollView) findViewById(R.id.jy_rzrq_order_remark_view3);

		final SubmitClickListener itemClickListener = new SubmitClickListener(
				this);

		exchangeButton = (Button) findViewById(R.id.jy_rzrq_buy_tvGudongdaiH1);
		exchangeButton.setOnClickListener(itemClickListener);
		// Index 0 matches the default selectedExchange; this throws if getSecondStockNames is
		// empty.
		exchangeButton.setText(LoginSession.getSecondStockNames()[0]);
		exchangeButton.setTextColor(0xFF000000);

		quantityEdit = (EditText) findViewById(R.id.jy_rzrq_sell_edtQuantitySell);// 还券数量
		stockCodeEdit = (EditText) findViewById(R.id.jy_rzrq_sell_edtStockcode); // 证券代码输入框
		priceEdit = (EditText) findViewById(R.id.jy_rzrq_sell_edtPriceSell);// 价格

		quantityEdit.setOnFocusChangeListener(new EditTextViewFocusListener(
				this, scrollView, quantityEdit));
		quantityEdit
				.setOnEditorActionListener((new HideKeyboardOnEditorActionListener(
						this)));
		quantityEdit.addTextChangedListener(new NumberTextWatcher());

		sellButton = (Button) findViewById(R.id.share_transfer_common_btnSubmit);// 提交还券
		sellButton.setOnClickListener(itemClickListener);// 点击“提交还券”后的动作

		// This watcher is the one that sees a code typed into stockCodeEdit or placed there by
		// onResume.
		stockCodeEdit.addTextChangedListener(new SixDigitTextWatcher(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		EditText stkCodeEdtText = priceEdit;
		// Emptied first, so a code from an earlier visit does not stay when no new one is handed
		// over.
		if (stockCodeEdit != null)
			stockCodeEdit.setText("");

		// The handed-over code is used once: after copying it, the key is overwritten with "" so
		// the next resume does not fill it again.
		stockCode = AppState.ExtraBundle.getString("HQ_STOCKCODE");
		if (!(stockCode == null || stockCode.equals(""))) {
			// setText fires the text watchers attached in initData, just as typing would.
			stockCodeEdit.setText(stockCode);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
		} else {
			stockCode = "";
		}

		// initView runs again on every resume, which resets the title and the back button text.
		initView();

	}

	@Override
	protected final void confirmExit() {
		// The timeout is marked before the dialog opens; OpenTradeLoginClickListener handles the
		// confirm button and the cancel button gets null.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示",
				"确定要退出融资融券吗？", "确定", "取消",
				new OpenTradeLoginClickListener(this), null);
	}

}
