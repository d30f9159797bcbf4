/*
 * Drives one margin-trading order screen. initData binds the views and builds the price-type
 * spinner, and onResume reads the trade type and stock code from AppState.ExtraBundle and calls
 * requestQuote to send a stock-table request. onQueryResult fills the stock line, the quantity and
 * funds labels and the ten-row price table through updateQuotes, then picks the matching account.
 * submitOrder sends marginRequest or plainRequest, depending on isMarketPrice, and then calls
 * onLoad. The integer tradeType decides titles, button labels, the request code and which inputs
 * are shown, and onLoad also runs on every pause.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.StockTableResponse;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

/**
 * 融资融券交易界面
 */
public class JY_RZRQ_TradeActivity extends JYBaseActivity {
	
	private static final int pageStyle = com.fennovik.android.phone.utils.UiConfig.pageStyle;
	
	/** 交易类型 */
	protected int tradeType;
	/** 意向委托 */
	protected boolean showIntentOrder;
	
	/** 投资账号选择下拉 */
	Spinner accountSpinner;
	/** 交易体系价格类型下拉 */
	Spinner orderTypeSpinner;
	/** 交易体系价格类型下拉值 */
	String[][] priceTypeOptions;
	
	/**
	 * Bound in initData and not written to anywhere else in this class.
	 */
	TextView availableLabel;

	/**
	 * Set from the response's status-name column in onQueryResult, the same value shown as the
	 * type indicator above the price table.
	 */
	String unitValue;
	EditText stockInfoEdit;
	EditText priceEdit;
	EditText quantityEdit;
	Button confirmButton;
	Button quoteButton;
	
	/** 价格类型名称 */
	String[] priceTypeNames = {"限价委托", "市价委托"};
	/** 选中的项 */
	int selectedIndex = 0;
	/** 上一次选中的项 */
	int lastSelected = 0;

	/**
	 * Empty after onLoad; onResume only reloads a quote when this is non-empty, taking it from the
	 * bundle if needed.
	 */
	String stockCode;
	String stockName;

	/**
	 * Only written by onStatusReport.
	 */
	private short marketType;

	/**
	 * Written from the response level column in onQueryResult or from extraDataType in
	 * onStatusReport.
	 */
	private short exchangeType;

	/**
	 * Shows kmsl for buy types and gfkys for the others, "0" when the response value is empty.
	 */
	private TextView holdingsView;

	private TextView fundsView;

	/**
	 * Filled in initData; updateQuotes uses its own local colour array instead.
	 */
	private int[] colorArray;

	/**
	 * When true, onPause finishes the activity after clearing the form.
	 */
	boolean finishOnPause = false;

	TradeResultCallback quoteCallback = new TradeResultCallback(this, (byte) 0);

	/**
	 * Sent by submitOrder when isMarketPrice is false; must be built before submitOrder runs.
	 */
	BoPayload plainRequest = null;

	/**
	 * Sent by submitOrder when isMarketPrice is true.
	 */
	QuoteRecord marginRequest = null;

	/**
	 * Set to the priceTypeChanged flag by requestQuote and to true by onStatusReport;
	 * clearNeedReload resets it.
	 */
	boolean needReload = false;

	/**
	 * Holds xwhEdit and ydbhEdit; visible only for trade types 12 and 13.
	 */
	private LinearLayout orderNoLayout;

	EditText ydbhEdit;

	EditText xwhEdit;
	
	/**
	 * Handed to lifecycleManager with stockInfoEdit in onResume when auto refresh is enabled and a
	 * stock code is present.
	 */
	Runnable hqRefreshTask = new TradeAutoRefreshTask2(this);

	/**
	 * Ten price cells, index-aligned with rowLayouts and the hq arrays; bound in bindPriceViews.
	 */
	TextView[] priceViews = new TextView[10];

	/**
	 * One shared listener for all ten rows in rowLayouts.
	 */
	PriceButtonClickListener2 rowClickListener = new PriceButtonClickListener2(this, (byte) 0);

	LinearLayout[] rowLayouts = new LinearLayout[10];
	
	protected ActionClickListener intentionClickListener = new ActionClickListener(this);
	
	/**
	 * Per-row price texts, replaced by reference whenever updateQuotes runs.
	 */
	String[] hqPrices;

	private String[] hqAmounts;

	private int[] hqColorIndexes;

	/**
	 * Set to false in the constructor and not touched again in this class.
	 */
	private boolean quoteReady;

	private boolean orderEnabled;

	/**
	 * Price text at the last quote request or auto-fill, with "0" stored as empty.
	 */
	String lastPriceText;

	private LinearLayout optionRow;

	/**
	 * Runs before any view exists, so it only fills the ten-entry arrays; the hq values start
	 * empty with colour index 0, while onLoad later uses index 1.
	 */
	public JY_RZRQ_TradeActivity() {
		super();
		pageIndex = 1244;
		setTabBarEnabled(false);

		// The "GO" bundle value is copied into ownerFlags.
		int gouDingHint = AppState.ExtraBundle.getInt("GO");
		this.ownerFlags = gouDingHint;

		this.hqPrices = new String[10];
		this.hqAmounts = new String[10];
		this.hqColorIndexes = new int[10];

		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexes[i] = 0;
		}
		this.quoteReady = false;
		orderEnabled = false;
		lastPriceText = "";
	}

	/**
	 * 发送委托请求, 之后清空界面
	 */
	static void submitOrder(JY_RZRQ_TradeActivity activity) {
		// onLoad runs right after the request is queued, so the form is cleared without waiting
		// for the reply.
		showLoading(activity);
		// Only one of the two prepared requests is sent; the other field is not read here.
		if (activity.isMarketPrice()) {
			TradeRequests.sendQuoteRecordRequest(activity.marginRequest, new TradeRequestTask(activity, activity, 1));
		} else {
			TradeRequests.sendEntrustRequest(activity.plainRequest, new TradeRequestTask(activity, activity, 1));
		}
		activity.onLoad();
	}
	
	/**
	 * Types 16, 18, 12 and 14 count as buys; every other type, including 17, 19, 13 and 15, gets
	 * the sell labels, hints and holdings column.
	 */
	final boolean isBuyType(){
		return this.tradeType == 16     //担保品买入
				|| this.tradeType == 18 //融资买入
				|| this.tradeType == 12 //成交买入
				|| this.tradeType == 14; //定价买入
	}
	
	/**
	 * Types 10 to 15 hide the price-type spinner and show optionRow instead (see
	 * setupPriceTypeSpinner).
	 */
	final boolean isDirectType(){
		return this.tradeType == 10
				|| this.tradeType == 11
				|| this.tradeType == 12   //成交买入
				|| this.tradeType == 13   //成交卖出
				|| this.tradeType == 14   //定价买入
				|| this.tradeType == 15;  //定价卖出
	}

	/**
	 * Always returns true after turning autoRefresh on.
	 */
	static boolean enableAutoRefresh(JY_RZRQ_TradeActivity activity) {
		activity.autoRefresh = true;
		return true;
	}
	
	/**
	 * True only when the resource flag equals 1, priceTypeOptions has been built, and the code row
	 * at the selected spinner position is non-empty. For direct types the options may never be
	 * built, which gives false.
	 */
	final boolean isMarketPrice(){
		boolean result = false;
		if(ResourceHelper.getInteger(2131165418) == 1){
			int indexPriceType = this.orderTypeSpinner.getSelectedItemPosition();
			if(this.priceTypeOptions != null){
				if(!TextUtils2.isEmpty(this.priceTypeOptions[1][indexPriceType])){
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * Paints all ten rows white; called on resume and at the end of onLoad.
	 */
	final void resetRowColors() {
		rowLayouts[0].setBackgroundColor(Color.WHITE);
		rowLayouts[1].setBackgroundColor(Color.WHITE);
		rowLayouts[2].setBackgroundColor(Color.WHITE);
		rowLayouts[3].setBackgroundColor(Color.WHITE);
		rowLayouts[4].setBackgroundColor(Color.WHITE);
		rowLayouts[5].setBackgroundColor(Color.WHITE);
		rowLayouts[6].setBackgroundColor(Color.WHITE);
		rowLayouts[7].setBackgroundColor(Color.WHITE);
		rowLayouts[8].setBackgroundColor(Color.WHITE);
		rowLayouts[9].setBackgroundColor(Color.WHITE);
	}

	/**
	 * Maps the trade type to the code sent as the first argument of the stock-table request, e.g.
	 * 18 gives "BR" and 13 gives "1S". Types with no branch, such as 11 or 17, send an empty
	 * string.
	 */
	protected static String getOrderTypeCode(int tradeType) {
		String priceTypeCode =	"";
		if (tradeType == 0) {
			priceTypeCode =	"B";
		} else if (tradeType == 1) {
			priceTypeCode =	"S";
		} else if (tradeType == 10) {
			priceTypeCode =	"HB";
		} else if (tradeType == 12) {
			priceTypeCode =	"1B";
		} else if (tradeType == 13) {
			priceTypeCode =	"1S";
		} else if (tradeType == 14) {
			priceTypeCode =	"OB";
		} else if (tradeType == 15) {
			priceTypeCode =	"OS";
		} else if (tradeType == 16) {
			priceTypeCode =	"BD";
		} else if (tradeType == 17) {
			priceTypeCode =	"SD";
		} else if (tradeType == 18) {
			priceTypeCode =	"BR";
		} else if (tradeType == 19) {
			priceTypeCode =	"SR";
		}
		return priceTypeCode;
	}

	/**
	 * Returns the first of zero, one and two that is neither empty nor "---", else emptyResult.
	 * For example, zero "---", one "" and two "10.5" give "10.5"; if all three are empty or "---",
	 * emptyResult is returned.
	 */
	private static String pickFirstValid(String zero, String one, String two, String emptyResult) {
		String value = zero;
		if (TextUtils2.isEmpty(value) || value.equals("---")) {
			if (!TextUtils2.isEmpty(one) && !one.equals("---")) {
				value = one;
			} else if (!TextUtils2.isEmpty(two) && !two.equals("---")) {
				value = two;
			} else {
				value = emptyResult;
			}
		}
		return value;
	}

	/**
	 * Same as requestQuote with the price-type spinner left as it is.
	 */
	static void refreshQuote(JY_RZRQ_TradeActivity activity, boolean showLoading) {
		activity.requestQuote(showLoading, false);
	}

	/**
	 * Shows ten price and volume rows and keeps the given arrays as the new hq fields, so a caller
	 * passing the fields themselves keeps the same arrays. Colour indexes must be 0, 1 or 2, or
	 * the lookup below fails.
	 */
	private void updateQuotes(String[] buyPrices, String[] volumes,
			int[] colors, String open, String text) {
		for (int i = 0; i < 10; i++) {
			System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s", i, buyPrices[i],i,colors[i], i,volumes[i]));
		}
		// Index 0 is green, 1 black and 2 red; this local array sets the text colour of each price
		// cell.
		int[] colorArray = { Color.GREEN, Color.BLACK, Color.RED };
		this.hqColorIndexes = colors;
		this.hqPrices = buyPrices;
		this.hqAmounts = volumes;

		TextView typeIndicator = (TextView) findViewById(2131362068);
		if (typeIndicator != null) {
			typeIndicator.setText(text);
		}
		// The volume views are looked up by id on each call, so rows 0 to 4 and 5 to 9 pair
		// priceViews with volume views in the id order used by bindPriceViews.
		this.priceViews[0].setSelected(true);
		// Empty prices and volumes show "---" instead of a blank cell.
		if (TextUtils2.isEmpty(buyPrices[0])) {
			this.priceViews[0].setText("---");
		} else {
			this.priceViews[0].setText(buyPrices[0]);
		}
		priceViews[0].setTextColor(colorArray[colors[0]]);
		TextView current = (TextView) findViewById(2131362088);
		current.setSelected(true);
		if (TextUtils2.isEmpty(volumes[0])) {
			current.setText("---");
		} else {
			current.setText(volumes[0]);
		}
		priceViews[1].setSelected(true);
		if (TextUtils2.isEmpty(buyPrices[1])) {
			priceViews[1].setText("---");
		} else {
			priceViews[1].setText(buyPrices[1]);
		}
		priceViews[1].setTextColor(colorArray[colors[1]]);
		current = (TextView) findViewById(2131362091);
		current.setSelected(true);
		if (TextUtils2.isEmpty(volumes[1])) {
			current.setText("---");
		} else {
			current.setText(volumes[1]);
		}
		priceViews[2].setSelected(true);
		if (TextUtils2.isEmpty(buyPrices[2])) {
			priceViews[2].setText("---");
		} else {
			priceViews[2].setText(buyPrices[2]);
		}
		priceViews[2].setTextColor(colorArray[colors[2]]);
		current = (TextView) findViewById(2131362094);
		current.setSelected(true);
		if (TextUtils2.isEmpty(volumes[2])) {
			current.setText("---");
		} else {
			current.setText(volumes[2]);
		}
		priceViews[3].setSelected(true);
		if(priceViews[3] != null){
			if (TextUtils2.isEmpty(buyPrices[3])) {
				priceViews[3].setText("---");
			} else {
				priceViews[3].setText(buyPrices[3]);
			}
			priceViews[3].setTextColor(colorArray[colors[3]]);
		}
		current = (TextView) findViewById(2131362097);
		current.setSelected(true);
		if(current != null){
			if (TextUtils2.isEmpty(volumes[3])) {
				current.setText("---");
			} else {
				current.setText(volumes[3]);
			}
		}
		priceViews[4].setSelected(true);
		if(priceViews[4] != null){
			if (TextUtils2.isEmpty(buyPrices[4])) {
				priceViews[4].setText("---");
			} else {
				priceViews[4].setText(buyPrices[4]);
			}
			priceViews[4].setTextColor(colorArray[colors[4]]);
		}
		current = (TextView) findViewById(2131362100);
		current.setSelected(true);
		if(current != null){
			if (TextUtils2.isEmpty(volumes[4])) {
				current.setText("---");
			} else {
				current.setText(volumes[4]);
			}
		}
		priceViews[5].setSelected(true);
		if (TextUtils2.isEmpty(buyPrices[5])) {
			priceViews[5].setText("---");
		} else {
			priceViews[5].setText(buyPrices[5]);
		}
		priceViews[5].setTextColor(colorArray[colors[5]]);
		current = (TextView) findViewById(2131362085);
		current.setSelected(true);
		if (TextUtils2.isEmpty(volumes[5])) {
			current.setText("---");
		} else {
			current.setText(volumes[5]);
		}
		priceViews[6].setSelected(true);
		if (TextUtils2.isEmpty(buyPrices[6])) {
			priceViews[6].setText("---");
		} else {
			priceViews[6].setText(buyPrices[6]);
		}
		priceViews[6].setTextColor(colorArray[colors[6]]);
		current = (TextView) findViewById(2131362082);
		current.setSelected(true);
		if (TextUtils2.isEmpty(volumes[6])) {
			current.setText("---");
		} else {
			current.setText(volumes[6]);
		}
		priceViews[7].setSelected(true);
		if (TextUtils2.isEmpty(buyPrices[7])) {
			priceViews[7].setText("---");
		} else {
			priceViews[7].setText(buyPrices[7]);
		}
		priceViews[7].setTextColor(colorArray[colors[7]]);
		current = (TextView) findViewById(2131362079);
		current.setSelected(true);
		if (TextUtils2.isEmpty(volumes[7])) {
			current.setText("---");
		} else {
			current.setText(volumes[7]);
		}
		priceViews[8].setSelected(true);
		if (priceViews[8]!=null) {
			if (TextUtils2.isEmpty(buyPrices[8])) {
				priceViews[8].setText("---");
			} else {
				priceViews[8].setText(buyPrices[8]);
			}
			priceViews[8].setTextColor(colorArray[colors[8]]);
		}
		current = (TextView) findViewById(2131362076);
		current.setSelected(true);
		if (current != null) {
			if (TextUtils2.isEmpty(volumes[8])) {
				current.setText("---");
			} else {
				current.setText(volumes[8]);
			}
		}
		priceViews[9].setSelected(true);
		if (priceViews[9]!=null) {
			if (TextUtils2.isEmpty(buyPrices[9])) {
				priceViews[9].setText("---");
			} else {
				priceViews[9].setText(buyPrices[9]);
			}
			priceViews[9].setTextColor(colorArray[colors[9]]);
		}
		current = (TextView) findViewById(2131362073);
		current.setSelected(true);
		if (current != null) {
			if (TextUtils2.isEmpty(volumes[9])) {
				current.setText("---");
			} else {
				current.setText(volumes[9]);
			}
		}
		// Auto-fills the price only for a limit order whose price field parses to zero, so a price
		// the user has typed is never replaced.
		if (!isMarketPrice() && this.priceEdit != null) {
			String priceText = this.priceEdit.getText().toString().trim();
			if (NumberUtils.parseFloatSafe(this.priceEdit.getText().toString().trim()) == 0) {
				// Buy types prefer entry 5, then entry 0, then the open price; sell types prefer
				// entry 0, then entry 5. If all are empty or "---", the field is set to "".
				if (isBuyType()) {
					priceText = pickFirstValid(buyPrices[5], buyPrices[0], open, "");
					this.priceEdit.setText(priceText);
				}else{
					priceText = pickFirstValid(buyPrices[0], buyPrices[5], open, "");
					this.priceEdit.setText(priceText);
				}
				// Keeps lastPriceText in step with the auto-filled value.
				this.lastPriceText = this.priceEdit.getText().toString().trim();
			}
		}
	}


	/**
	 * Selects the spinner row whose exchange code equals the given code, falling back to row 0
	 * when none matches. For example, codes {"0","1"} with "1" select row 1. Nothing happens when
	 * the session has no codes, and the selection is left alone when it is already correct.
	 */
	private void selectAccount(String shareHolderCode) {
		String[] shareHolderCodeArr = LoginSession.getSecondExchangeCodes();
		if (shareHolderCodeArr == null) {
			return;
		}
		if (shareHolderCodeArr.length == 0) {
			return;
		}
		int accountIndex = 0;
		for (int i = 0; i < shareHolderCodeArr.length; i++) {
			if (shareHolderCode.equals(shareHolderCodeArr[i])) {
				accountIndex = i;
				break;
			}
		}
		if (accountSpinner.getSelectedItemPosition() != accountIndex) {
			accountSpinner.setSelection(accountIndex);
			accountSpinner.invalidate();
		}
	}

	/**
	 * 按当前价格、价格类型和账户发送行情查询请求
	 * 
	 * @param showLoading 是否显示加载框
	 * @param priceTypeChanged 是否重新设置价格类型下拉框
	 */
	final void requestQuote(boolean showLoading, boolean priceTypeChanged) {
		//收到新的股票代码, 复位值
		String price = this.priceEdit.getText().toString().trim();
		// A price of "0" is treated as no price.
		if(price.equals("0")){
			price = "";
		}
		this.lastPriceText = price;
		if (showLoading) {
			showLoading(this);
		}
		this.needReload = priceTypeChanged;
		// A new stock resets the price type to the first option and turns autoRefresh off.
		if (priceTypeChanged) {
			this.setupPriceTypeSpinner();
			this.orderTypeSpinner.setSelection(0, true);
			super.autoRefresh = false;
		}

		// Market orders send no price; otherwise the field is read again after the spinner reset
		// above.
		if (isMarketPrice()) {
			price = "";
		}else{
			price = this.priceEdit.getText().toString().trim();
			if (price.equals("0")) {
				price = "";
			}
		}
		this.lastPriceText = price;
		if (showLoading) {
			showLoading(this);
		}
		String indexPriceType = "0";
		// Sends the code row entry of the selected price type, or "0" when no options are built.
		if(orderTypeSpinner!=null && priceTypeOptions != null){
			int indexPriceTypeSelected = this.orderTypeSpinner.getSelectedItemPosition();
			indexPriceType = priceTypeOptions[1][indexPriceTypeSelected];
		}
		String secondStockCode = "";
		String secondExchangeCode = "";
		// Account codes stay empty when the session has none or the spinner was just reset.
		// Otherwise the same spinner position indexes both the stock-code and exchange-code
		// arrays, so they must line up with the spinner's names.
		if(LoginSession.getSecondStockCodes() == null){
			secondStockCode = "";
		}else if(priceTypeChanged){
			secondStockCode = "";
		}else{			
			secondStockCode = LoginSession.getSecondStockCodes()[this.accountSpinner.getSelectedItemPosition()];
			secondExchangeCode = LoginSession.getSecondExchangeCodes()[this.accountSpinner.getSelectedItemPosition()];
		}
		// Callback tag 0 marks this as the quote request, while submitOrder uses tag 1; the reply
		// arrives in onQueryResult.
		TradeRequests.sendStockTableRequest(getOrderTypeCode(this.tradeType),
				secondExchangeCode, 
				secondStockCode, 
				LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2), 
				this.stockCode,
				price,
				LoginSession.getSecondExtraFlag(),
				LoginSession.getDisplayAccount(),
				indexPriceType,
				isMarketPrice() ? "1" : "0",
				new TradeRequestTask(this, this, 0));
	}


	/**
	 * 初始化价格类型下拉框, 直接交易类型时显示选项行
	 */
	final void setupPriceTypeSpinner() {
		//价格类型下拉框
		orderTypeSpinner = (Spinner) findViewById(2131362062);
		// Direct types keep no option arrays here; priceTypeOptions stays whatever it was.
		if(isDirectType()){
			orderTypeSpinner.setVisibility(View.GONE);
			optionRow = (LinearLayout) findViewById(2131362069);
			optionRow.setVisibility(View.VISIBLE);
		}else{
			// With the resource flag at 1, the option pair depends on the selected account's
			// exchange code: "0" or "2" get one pair, "1" or "3" another, and anything else the
			// default pair. accountSpinner must already be bound and filled.
			if (ResourceHelper.getInteger(2131165418) == 1) {
				int indexSelectedAccount = this.accountSpinner.getSelectedItemPosition();
				String exchangeCode = LoginSession.getSecondExchangeCodes()[indexSelectedAccount];
				if (exchangeCode.equals("0") || exchangeCode.equals("2")) {
					priceTypeOptions = new String[][] { ResourceHelper.getStringArray(2131230906),	ResourceHelper.getStringArray(2131230907) };
				} else if (exchangeCode.equals("1") || exchangeCode.equals("3")) {
					priceTypeOptions = new String[][] { ResourceHelper.getStringArray(2131230908),	ResourceHelper.getStringArray(2131230909) };
				} else {
					priceTypeOptions = new String[][] { ResourceHelper.getStringArray(2131230910),	ResourceHelper.getStringArray(2131230911) };
				}
			} else {
				priceTypeOptions = new String[][] { ResourceHelper.getStringArray(2131230910),	ResourceHelper.getStringArray(2131230911) };
			}
			// Row 0 of priceTypeOptions holds the labels shown; row 1 holds the codes read by
			// isMarketPrice and requestQuote, so both rows need the same length.
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, priceTypeOptions[0]);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			orderTypeSpinner.setAdapter(dataAdapter);
			orderTypeSpinner.setOnItemSelectedListener(new PriceModeSelectListener(this));
			orderTypeSpinner.setSelection(0, true);
			// Without the resource flag the spinner is shown but disabled, fixed on its first
			// option.
			if(ResourceHelper.getInteger(2131165418) == 1){
				orderTypeSpinner.setEnabled(true);
			}else{
				orderTypeSpinner.setEnabled(false);
			}
		}
	}

	/**
	 * Always returns false after clearing needReload.
	 */
	static boolean clearNeedReload(JY_RZRQ_TradeActivity activity) {
		activity.needReload = false;
		return false;
	}

	/**
	 * The ids map indexes 0 to 4 and 5 to 9 to two runs in opposite id order. Each row layout gets
	 * the shared click listener.
	 */
	private void bindPriceViews() {
		priceViews[0] = (TextView) findViewById(2131362087);
		priceViews[1] = (TextView) findViewById(2131362090);
		priceViews[2] = (TextView) findViewById(2131362093);
		priceViews[3] = (TextView) findViewById(2131362096);
		priceViews[4] = (TextView) findViewById(2131362099);
		priceViews[5] = (TextView) findViewById(2131362084);
		priceViews[6] = (TextView) findViewById(2131362081);
		priceViews[7] = (TextView) findViewById(2131362078);
		priceViews[8] = (TextView) findViewById(2131362075);
		priceViews[9] = (TextView) findViewById(2131362072);
		rowLayouts[0] = (LinearLayout) findViewById(2131362086);
		rowLayouts[1] = (LinearLayout) findViewById(2131362089);
		rowLayouts[2] = (LinearLayout) findViewById(2131362092);
		rowLayouts[3] = (LinearLayout) findViewById(2131362095);
		rowLayouts[4] = (LinearLayout) findViewById(2131362098);
		rowLayouts[5] = (LinearLayout) findViewById(2131362083);
		rowLayouts[6] = (LinearLayout) findViewById(2131362080);
		rowLayouts[7] = (LinearLayout) findViewById(2131362077);
		rowLayouts[8] = (LinearLayout) findViewById(2131362074);
		rowLayouts[9] = (LinearLayout) findViewById(2131362071);
		// Uses priceViews.length, which equals rowLayouts.length (10).
		for (int i = 0; i < priceViews.length; i++) {
			rowLayouts[i].setOnClickListener(rowClickListener);
		}
	}

	/**
	 * 按交易类型返回标题文字
	 */
	static String getTradeTitle(JY_RZRQ_TradeActivity activity) {
		// Types 10, 11 and any unlisted value give an empty title.
		return 16 == activity.tradeType ? "担保品买入"
				: 17 == activity.tradeType ? "担保品卖出"
				: activity.tradeType == 18 ? "融资买入"
				: activity.tradeType == 19 ? "融券卖出"
				: activity.tradeType == 12 ? "成交买入"
				: activity.tradeType == 13 ? "成交卖出"
				: activity.tradeType == 14 ? "定价买入" : activity.tradeType == 15 ? "定价卖出" : "";
	}

	@Override
	protected final int getLayoutId() {
		return 2130903246;
	}

	@Override
	protected final void onBackClick(View clickedView) {
		// Marks the timeout refresh before handing the back click to the base class.
		TradeTimeoutConfig.markRefresh();
		super.onBackClick(clickedView);
		hideSoftKeyboard(this.priceEdit);
	}

	public final void onQueryResult(ResponseData responseData) {
		// The cast assumes only stock-table replies reach this callback.
		StockTableResponse stockTableResponse = (StockTableResponse) responseData;
		
		dismissLoadingDialog();

		// An empty reply leaves the form unchanged, but the loading dialog is already dismissed.
		if (stockTableResponse.recordCount == 0) {
			return;
		}
		this.stockName = stockTableResponse.getSubtitleAt(0);
		this.stockCode = stockTableResponse.getTitleAt(0);
		// Shows "code<TAB>name" with only the code characters in red; a six-character code is
		// coloured over span 0 to 6.
		SpannableString sStock = new SpannableString(stockCode+ "\t" + stockName);
		sStock.setSpan(new ForegroundColorSpan(Color.RED), 0,stockCode.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.stockInfoEdit.setText(sStock);
		String kmsl = stockTableResponse.getNameAt(0);
		String gfkys = stockTableResponse.getRemarkAt(0);
		String kyje = stockTableResponse.getCodeAt(0);
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl, gfkys, kyje));
		// Buy types show kmsl and the others show gfkys; both fall back to "0".
		if(isBuyType()){
			if(TextUtils2.isEmpty(kmsl)){
				this.holdingsView.setText("0");
			}else{
				this.holdingsView.setText(kmsl);
			}
		}else{
			if(TextUtils2.isEmpty(gfkys)){
				this.holdingsView.setText("0");
			}else{
				this.holdingsView.setText(gfkys);
			}
		}
		if(TextUtils2.isEmpty(kyje)){
			this.fundsView.setText("0");
		}else{
			this.fundsView.setText(kyje);
		}
		this.exchangeType = stockTableResponse.getLevelAt(0);
		this.unitValue = stockTableResponse.getStatusNameAt(0);
		String limitValue = stockTableResponse.getLotSizeAt(0) + "";
		String lotSize = stockTableResponse.getTradeFlagAt(0) + "";

		// 当前价格显示
		String buyPrices[] = stockTableResponse.getBidPrices(0);
		String sellVolumes[] = stockTableResponse.getBidVolumes(0);
		int colors[] = stockTableResponse.getDecodedLevels(0);
		String open = stockTableResponse.getOpenPriceAt(0);
		String text = stockTableResponse.getStatusNameAt(0);
		// 触发更新盘口表格
		this.updateQuotes(buyPrices, sellVolumes, colors, open, text);
		// The type code is turned into a decimal string so selectAccount can compare it with the
		// session's exchange codes.
		String code = "" + (int) stockTableResponse.getTypeCodeAt(0);
		selectAccount(code);
		this.dismissLoadingDialog();
	}
	
	@Override
	public final void onStatusReport(short marketType, String stockCode,
			String stockName, short extraDataType) {
		// A different stock clears the form first; onLoad empties stockCode, so the new values
		// below must be written after it.
		if (!this.stockCode.equals(stockCode)) {
			onLoad();
		}
		this.stockCode = stockCode;
		this.marketType = marketType;
		this.stockName = stockName;
		this.exchangeType = extraDataType;
		this.needReload = true;
	}

	@Override
	protected void initView() {
		super.initView();
		if (rightButton != null) {
			rightButton.setVisibility(View.GONE);
		}
		// Called again on every resume, so the title and right button follow the latest "JY_MM"
		// value.
		tradeType = AppState.ExtraBundle.getInt("JY_MM");
		// The right button is hidden first; types 16 to 19 only change its text, while 12 and 13
		// make it visible with the intention listener.
		if (16 == tradeType) {
			rightButton.setText("持仓查询");
			TradeTimeoutConfig.markRefresh();
			titlesQ2.setText("担保品买入");
		} else if (17 == tradeType) {
			rightButton.setText("持仓查询");
			TradeTimeoutConfig.markRefresh();
			titlesQ2.setText("担保品卖出");
		} else if (tradeType == 18) {
			rightButton.setText("标的证券");
			titlesQ2.setText("融资买入");
		} else if (tradeType == 19) {
			rightButton.setText("标的证券");
			titlesQ2.setText("融券卖出");
		} else if (tradeType == 12) {
			// showIntentOrder tells onLoad to clear xwhEdit and ydbhEdit, which initData binds
			// only for types 12 and 13.
			showIntentOrder = true;
			titlesQ2.setText("成交买入");
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("意向单");
			rightButton.setOnClickListener(intentionClickListener);
		} else if (tradeType == 13) {
			showIntentOrder = true;
			titlesQ2.setText("成交卖出");
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("意向单");
			rightButton.setOnClickListener(intentionClickListener);
		} else if (tradeType == 14) {
			titlesQ2.setText("定价买入");
		} else if (tradeType == 15) {
			titlesQ2.setText("定价卖出");
		}
	}

	@Override
	protected void onTitleViewReady(View convertView) {
		TradeTimeoutConfig.markRefresh();
		// The form is cleared before opening page 1243 for types 16 and 17 or page 1238 for types
		// 18 and 19; other types open nothing.
		this.onLoad();
		if (16 == this.tradeType) {
			openActivity(1243, null, -1, false);
		} else if (17 == this.tradeType) {
			openActivity(1243, null, -1, false);
		} else if (this.tradeType == 18) {
			openActivity(1238, null, -1, false);
		} else if (this.tradeType == 19) {
			openActivity(1238, null, -1, false);
		}
		super.onTitleViewReady(convertView);
		hideSoftKeyboard(this.priceEdit);
	
	}

	@Override
	protected final void initData() {
		tradeType = AppState.ExtraBundle.getInt("JY_MM");
		// The bundle's stock code is used only when none is held yet.
		if (TextUtils2.isEmpty(stockCode)) {
			stockCode = AppState.ExtraBundle.getString("HQ_STOCKCODE");
			stockName = AppState.ExtraBundle.getString("HQ_STOCKNAME");
		}
		RzrqTradeClickListener buttonListener = new RzrqTradeClickListener(this, (byte) 0);

		//隐藏导航
		LinearLayout navigationLayout = (LinearLayout) findViewById(2131362209);
		navigationLayout.setVisibility(View.GONE);

		// The account spinner must be filled before setupPriceTypeSpinner below, since that method
		// reads the selected account.
		accountSpinner = (Spinner) findViewById(2131362060);
		if (accountSpinner != null) {
			String[] stockTypes = LoginSession.getSecondStockNames();
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockTypes);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			accountSpinner.setAdapter(dataAdapter);
			accountSpinner.setOnItemSelectedListener(new TradeItemSelectedListener2(this));
		}

		this.priceEdit = (EditText) findViewById(2131362063);
		this.priceEdit.addTextChangedListener(new PriceTextWatcher(this));
		this.priceEdit.setKeyListener(new DecimalKeyListener(this));
		this.priceEdit.setOnFocusChangeListener(new PriceFocusListener(this));
		this.priceEdit.setOnTouchListener(new InputTouchListener(this));

		this.availableLabel = (TextView) findViewById(2131362064);
		setupPriceTypeSpinner();
		this.stockInfoEdit = (EditText) findViewById(2131362061);
		this.stockInfoEdit.setOnClickListener(buttonListener);
		this.stockInfoEdit.addTextChangedListener(new TradeAmountTextWatcher(this, (byte) 0));

		this.quantityEdit = (EditText) findViewById(2131362070);
		this.quantityEdit.addTextChangedListener(new TradeAmountTextWatcher(this, (byte) 0));
		// The quantity hint and the max-amount label follow isBuyType.
		if(quantityEdit!=null){
			if(isBuyType()){
				quantityEdit.setHint(ResourceHelper.getString(2131296518));
			}else{
				quantityEdit.setHint(ResourceHelper.getString(2131296519));
			}
		}
		this.quantityEdit.setOnTouchListener(new TradeTouchListener(this));
		TextView btn_max_amount = (TextView) findViewById(2131362066);
		if (btn_max_amount != null) {
			btn_max_amount.setOnClickListener(buttonListener);
			if(isBuyType()){
				btn_max_amount.setText("可买数量:");
			}else{
				btn_max_amount.setText("可卖数量:");
			}
		}
		
		this.orderNoLayout = (LinearLayout) findViewById(2131362101);
		//成交买卖要显示席位号和约定编号
		if (this.tradeType == 13 || this.tradeType == 12) {
			this.orderNoLayout.setVisibility(View.VISIBLE);
			this.xwhEdit = (EditText) findViewById(2131362102);
			this.ydbhEdit = (EditText) findViewById(2131362103);
			this.xwhEdit.setText(AppState.ExtraBundle.getString("JY_XWH"));
			this.ydbhEdit.setText(AppState.ExtraBundle.getString("JY_YDBH"));
		} else {
			this.orderNoLayout.setVisibility(View.GONE);
		}

		quoteButton = (Button) findViewById(2131361842);
		quoteButton.setOnClickListener(buttonListener);
		//下单
		confirmButton = (Button) findViewById(2131362104);
		confirmButton.setOnClickListener(buttonListener);
		// The confirm label follows isBuyType.
		if(isBuyType()){
			confirmButton.setText("确定买入");
		}else{
			confirmButton.setText("确定卖出");
		}
		this.holdingsView = (TextView) findViewById(2131362067);
		this.fundsView = (TextView) findViewById(2131362065);
		// The price cells must be bound before the first onLoad or updateQuotes call, since both
		// write to them.
		this.bindPriceViews();
		this.colorArray = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	@Override
	public final void onBackKey() {
		super.onBackKey();
	}

	@Override
	public final void onLoad() {
		// Clearing the bundle keys means a later onResume finds no stock code unless another
		// screen stores one again.
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
		AppState.ExtraBundle.putString("HQ_STOCKNAME", "");
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			// Colour index 1 is black in updateQuotes.
			hqColorIndexes[i] = 1;
		}
		this.stockCode = "";
		this.stockInfoEdit.setText("");
		this.quantityEdit.setText("");
		// Setting "0" makes updateQuotes auto-fill the price. With all prices and the open price
		// empty, pickFirstValid returns "", so a limit order ends with an empty price field and an
		// empty lastPriceText.
		this.priceEdit.setText("0");
		this.holdingsView.setText("");
		this.fundsView.setText("");
		// Passes the hq fields themselves, so updateQuotes keeps the same arrays.
		this.updateQuotes(this.hqPrices, this.hqAmounts, this.hqColorIndexes, "", "股");
		if (this.showIntentOrder) {
			this.xwhEdit.setText("");
			this.ydbhEdit.setText("");
			AppState.ExtraBundle.putString("JY_XWH", "");
			AppState.ExtraBundle.putString("JY_YDBH", "");
		}
		this.resetRowColors();
	}

	@Override
	protected void onPause() {
		// The form and the bundle stock code are cleared on every pause.
		this.onLoad();
		super.onPause();
		if (finishOnPause) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initView();
		// The "HQ_FROM" bundle value is copied into state.
		this.state = AppState.ExtraBundle.getInt("HQ_FROM");
		if (TextUtils2.isEmpty(stockCode)) {
			stockCode = AppState.ExtraBundle.getString("HQ_STOCKCODE");
			stockName = AppState.ExtraBundle
					.getString("HQ_STOCKNAME");
		}
		this.tradeType = AppState.ExtraBundle.getInt("JY_MM");
		// Auto refresh starts only when the config allows it and a stock code is held; otherwise
		// any running refresh is stopped.
		this.resetRowColors();
		if (AppConfig.isAutoRefreshEnabled() && this.stockInfoEdit != null && !TextUtils2.isEmpty(this.stockCode)) {
			lifecycleManager.setTarget(this.stockInfoEdit, hqRefreshTask);
			lifecycleManager.start();
		} else {
			lifecycleManager.stop();
		}
		if (this.stockInfoEdit != null && !TextUtils2.isEmpty(this.stockCode)) {
			SpannableString sStock = new SpannableString(stockCode+ "\t" + stockName);
			sStock.setSpan(new ForegroundColorSpan(Color.RED), 0,stockCode.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.stockInfoEdit.setText(sStock);
			// requestQuote with true, true shows the loading dialog, rebuilds the price-type
			// spinner, turns autoRefresh off and sends empty account codes.
			requestQuote(true, true);
		}
	}

	@Override
	protected final void ensureLoggedIn() {
	}
}
