/*
 * Runs a collateral transfer screen where the holder account and the transfer direction are chosen
 * through dialogs. The fields stockIndex, directionIndex, market and stockCode are shared state.
 * queryAvailableQuantity reads them to ask for the transferable quantity, and confirmTransfer
 * reads them with the typed quantity to build transferRequest and show a confirmation dialog.
 * submitTransfer then sends that prepared request with confirmCallback and disables the submit
 * button until onRequestFinished enables it again. Listener objects built with this activity call
 * these methods from clicks.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.ClientInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.utils.QuantityTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;

public class JY_RZRQ_DBHZActivity extends JYBaseActivity {

	// 按钮
	private Button submitButton;
	Button stockCodeButton;
	Button directionButton;

	EditText availableQtyEdit;
	EditText quantityEdit;
	EditText amountEdit;

	StockSummaryResponse holdingInfo;

	/**
	 * Public; confirmTransfer fills it from quantityEdit, and queryAvailableQuantity sends
	 * whatever value it holds at call time.
	 */
	public String quantity;

	String tradeAccount;
	// 确认信息后缀
	String messageSuffix;
	// 证券代码, 输满 6 位后查询可划转数量
	String stockCode;
	private DBHZClickListener buttonClickListener3 = new DBHZClickListener(
			this);

	/**
	 * transferCallback is passed by queryAvailableQuantity, and confirmCallback by submitTransfer.
	 */
	DBHZQueryCallback transferCallback = new DBHZQueryCallback(this, this);
	DBHZConfirmCallback confirmCallback = new DBHZConfirmCallback(this, this);
	String[] marketCodes = { "SZ", "BZ" };
	String[] directionTexts = { "信用->普通", "普通->信用" };
	/**
	 * Indexes the parallel arrays from LoginSession.getSecondStockCodes, getSecondStockNames and
	 * getSecondExchangeCodes; it starts at 0 to match the label set in initData.
	 */
	int stockIndex = 0;
	/**
	 * Indexes directionTexts for both the direction dialog and the confirmation message.
	 */
	int directionIndex = 0;
	String market = "SZ";
	/**
	 * Null until confirmTransfer builds it; submitTransfer sends this field, so confirmTransfer
	 * has to run first.
	 */
	BoPayload transferRequest = null;

	public JY_RZRQ_DBHZActivity() {
		this.pageIndex = 1249;
	}

	// 按市场代码选中对应的股东代码
	void selectStockAccount(short marketCode, int currentIndex) {
		// Searches the exchange codes for the decimal text of marketCode; for marketCode 1 and
		// codes {"0","1"} the loop stops at index 1. A missing match falls back to index 0, and
		// stockIndex and the button label change only when the found index differs from
		// currentIndex. A null or empty code list leaves everything unchanged.
		String[] codes = LoginSession.getSecondExchangeCodes();
		if (codes != null && codes.length != 0) {
			int index = 0;
			for (; index < codes.length; index++) {
				if (("" + marketCode).equals(codes[index])) {
					break;
				}
			}
			if (index >= codes.length) {
				index = 0;
			}
			if (currentIndex != index) {
				stockIndex = index;
				stockCodeButton.setText("股东代码\t\t"
						+ LoginSession.getSecondStockNames()[index]);
			}
		}
	}

	void queryAvailableQuantity() {
		showLoading(this);
		// Takes market, the holder code at stockIndex, stockCode and quantity from the fields, so
		// these have to be set before the call; the reply goes to transferCallback.
		TradeRequests.sendStockSummaryRequest(market, "",
				LoginSession.getSecondStockCodes()[stockIndex],
				LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2), stockCode, quantity,
				LoginSession.getClientId(), LoginSession.getDisplayAccount(),
				2, transferCallback);
	}

	void showStockAccountDialog() {
		// The checked item starts at stockIndex; DbhzStockCodeListener receives the choice, and
		// the button only closes the dialog.
		new AlertDialog.Builder(this).setTitle("股东代码")
				.setSingleChoiceItems(LoginSession.getSecondStockNames(),
						stockIndex, new DbhzStockCodeListener(this))
				.setNegativeButton("确定", null).create().show();
	}

	void showDirectionDialog() {
		// Unlike the holder dialog, closing this one with its button also runs DbhzQueryListener.
		new AlertDialog.Builder(this).setTitle("转出方向")
				.setSingleChoiceItems(directionTexts, directionIndex,
						new DbhzDirectionListener(this))
				.setNegativeButton("确定",
						new DbhzQueryListener(this)).create()
				.show();
	}

	void confirmTransfer() {
		// Read once here, so the built request and the message show the same quantity.
		quantity = quantityEdit.getText().toString();
		String account = LoginSession.getSecondStockCodes()[stockIndex];
		// Built before the dialog appears, from the exchange code and holder code at the same
		// stockIndex, and tagged rzrq_dbmr.
		transferRequest = RequestFactory.buildMultiFieldRecord(
				LoginSession.getSecondExchangeCodes()[stockIndex], account,
				LoginSession.getSessionKeyByType(2), market, stockCode,
				quantity, "", "", ClientInfo.getTerminalInfo(),
				LoginSession.getClientId(), LoginSession.getDisplayAccount(),
				"", "", "rzrq_dbmr");
		// Confirming hands over to DbhzConfirmListener and cancelling to DbhzClearListener.
		new AlertDialog.Builder(this).setTitle("担保品划转确认")
				.setMessage("股东代码:" + account + "\n划转方向:"
						+ directionTexts[directionIndex] + "\n证券代码:"
						+ stockCode + "\n划转数量:" + quantity + messageSuffix)
				.setPositiveButton("确定", new DbhzConfirmListener(this))
				.setNegativeButton("取消", new DbhzClearListener(this))
				.create().show();
	}

	// 请求发出后禁用提交按钮, 应答(或出错)后恢复, 防止重复提交
	final void onRequestSent() {
		submitButton.setEnabled(false);
	}

	final void onRequestFinished() {
		submitButton.setEnabled(true);
	}

	void resetInputs() {
		// Clears both inputs and restores the placeholder text that initData puts in the
		// available-quantity field.
		amountEdit.setText("");
		quantityEdit.setText("");
		availableQtyEdit.setText("可用数量");
	}

	void submitTransfer() {
		showLoading(this);
		TradeRequests.sendEntrustRequest(transferRequest, confirmCallback);
		onRequestSent();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dbhz_activity;
	}

	@Override
	protected final void initView() {
		super.initView();

		titlesQ2.setText("担保品划转");
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_trade));
		}
	}

	@Override
	protected final void initData() {
		super.initData();

		// 股东代码
		stockCodeButton = (Button) findViewById(R.id.jy_rzrq_dbhz_stockCode);
		stockCodeButton.setOnClickListener(buttonClickListener3);
		stockCodeButton.setTextColor(Color.BLACK);
		// Index 0 here matches the initial stockIndex, and directionTexts[0] matches the initial
		// directionIndex.
		stockCodeButton.setText("股东代码\t\t"
				+ LoginSession.getSecondStockNames()[0]);

		// 划转方向
		directionButton = (Button) findViewById(R.id.jy_rzrq_dbhz_directionCode);
		directionButton.setOnClickListener(buttonClickListener3);
		directionButton.setTextColor(Color.BLACK);
		directionButton.setText("划转方向\t\t" + directionTexts[0]);

		availableQtyEdit = (EditText) findViewById(R.id.jy_rzrq_dbhz_availableQuantity);

		quantityEdit = (EditText) findViewById(R.id.jy_rzrq_dbhz_quantity);
		quantityEdit.addTextChangedListener(new QuantityTextWatcher());

		amountEdit = (EditText) findViewById(R.id.jy_rzrq_dbhz_amount);
		amountEdit.addTextChangedListener(new DBHZAmountWatcher(this, (byte) 0));

		// 单击事件
		submitButton = (Button) findViewById(R.id.jy_rzrq_dbhz_submit);
		submitButton.setOnClickListener(buttonClickListener3);

		// 可用量初值
		availableQtyEdit.setText("可用数量");
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		// Marks activity for the trade timeout before asking whether to leave;
		// DbhzExitDialogListener handles the confirm button and no listener is given for cancel.
		TradeTimeoutConfig.markActivity();
		String title = "交易提示";
		String message = "确定要退出融资融券吗？";

		DialogUtils.showSimpleDialog(this, title, message, "确定", "取消",
				new DbhzExitDialogListener(this), null);

	}
}
