/*
 * Drives the buy and sell order screen. initData reads the trade mode from the JY_MM preference,
 * binds the order inputs and the five-level bid and ask views, and builds a flipper with the order
 * form as child 0 and the minute chart as child 1. It then requests the holdings list. onResume
 * fills the stock from the last-viewed quote in preferences; onPause calls onLoad, which blanks
 * the stock, the inputs and the levels. Quote data reaches updateQuoteLevels and
 * fillPriceFromQuote, checkOrderInput validates the form, and showOrderConfirm opens the
 * confirmation dialog. The static quoteRefreshEnabled flag gates refreshIfVisible, and onLoad
 * turns it back on.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.utils.PriceUtils;
import com.fennovik.android.phone.view.JYMinuteView;
import com.fennovik.android.phone.viewadapter.JYTradeCCAdapter;
import com.fennovik.android.phone.widget.FlingViewFlipper;
import com.fennovik.android.phone.widget.FlipperControlPointer;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.android.phone.table.StockTypeHelper;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

/** 买入和卖出交易界面 */
public class JYTradeActivityNew extends JYBaseActivity {
	/** 是否允许刷新行情 */
	static boolean quoteRefreshEnabled = true;
	/** 交易模式（0：买入模式，1：卖出模式） */
	private static int tradeMode = 0;
	/** 股票代码输入框 */
	private EditText stockCodeEdit;
	/** 委托价格输入框 */
	EditText priceEdit;
	TextView buyLimitText;
	TextView sellLimitText;
	/** 委买或委卖数量输入框 */
	EditText quantityEdit;
	/** 可买或可卖数量 */
	TextView holdingText;
	/** 买入卖出价5档文字描述 */
	TextView[][] buyLevelViews;
	/**
	 * Both level arrays are [2][5]: row 0 holds the price views and row 1 the volume views, and
	 * column 0 is the level-one price that fillPriceFromQuote reads.
	 */
	TextView[][] sellLevelViews;
	/** 内容区域视图flipper */
	FlingViewFlipper flipper;
	/** flipper的控制点 */
	private FlipperControlPointer flipperPointer;
	/** 滑动监听器 */
	private FlingSwitchListener flingListener;
	/** 持仓列表控件 */
	private ListView ccListView;
	/** 持仓列表项的数据适配器 */
	JYTradeCCAdapter ccAdapter;
	/** 当前股票名称 */
	String stockName;
	/** 当前股票代码 */
	String stockCode = "";
	/** 市场ID和股票代码类型 */
	private short marketId, stockType;
	/** 行情查询请求的市场键值 */
	int marketKey;
	BasicRequest quoteData;

	/** 是否买入模式 */
	boolean isBuyMode = false;
	/** 当前选择的股东账号索引 */
	int selectedIndex = 0;

	/** 股票查询响应的处理者 */
	StockQueryResponseHandler queryHandler = new StockQueryResponseHandler(this, this);

	/** 设置页面编号 */
	public JYTradeActivityNew() {
		super();
		pageIndex = 1002;
	}

	/** 关闭行情刷新 */
	static boolean disableQuoteRefresh() {
		// Always returns false. The flag stays off until onLoad sets it back to true, and
		// meanwhile refreshIfVisible sends no quote requests.
		quoteRefreshEnabled = false;
		return false;
	}

	/** 分时走势图控件 */
	JYMinuteView minuteView;
	/** 行情摘要: 单位, 行业, 板块 */
	TextView unitLabel;
	TextView industryText;
	TextView boardText;
	/** 单位前缀用证券名称(true)或市场代码 */
	boolean useStockName = true;
	/** 价格变动单位 */
	float priceStep;

	/** 发送请求从服务器获取当前持仓证券列表 */
	final synchronized void requestCapitalQuery() {
		// Uses the same queryHandler instance as requestStockQuote, so holdings responses and
		// quote responses arrive at one handler object.
		showLoading(this);
		Request request = RequestFactory.createBasicRequest("Z", LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1), LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(), "",
				queryHandler, Priority.normal, "jy_cccx", ResourceHelper.getInteger(2131165399));
		ConnectionListenerRegistry.getInstance().dispatch(request);
	}
	
	/**
	 * 发送请求从服务器获取当前证券的行情信息。
	 */
	final synchronized void requestStockQuote() {
		showLoading(this);
		// marketKey is recomputed before each quote request, so a stock set through onStatusReport
		// or loadStockFromSettings is queried with its own market and type.
		marketKey = StockTypeHelper.getMarketType(marketId, stockType);
		RequestSender.sendAccountQuery(queryHandler, stockCode, marketKey);
	}

	/** 发送请求，提交买入订单 */
	final synchronized void submitBuyOrder() {
		showLoading(this);
		String price = priceEdit.getText().toString();
		if (price.equals("0.00")) { // 价格为0.00时传空给服务器
			price = "";
		}
		// tradeMode is static, so this write is shared by every instance; initData later
		// overwrites it from the JY_MM preference.
		tradeMode = 0;
		// Passes a fresh StockQueryResponseHandler instead of the shared queryHandler. The holder
		// code is taken at selectedIndex, which must be a valid index into getFirstStockCodes().
		TradeRequests.sendStockSummaryRequest("B", // 委托类别
				"",
				LoginSession.getFirstStockCodes()[selectedIndex], // 股东
				LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1),
				stockCode, // 证券代码
				price, // 委托价格
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(),
				2,
				new StockQueryResponseHandler(this, this));
	}

	/** 按买入或卖出模式，用买一、卖一价和行情价填写委托价格 */
	static void fillPriceFromQuote(JYTradeActivityNew activity, StockSummaryResponse quote) {
		// Only the argument order differs between modes: buy mode passes the buy-side level-one
		// text first and the sell-side text second, and sell mode the reverse. Both then pass the
		// close price as a Decimal string and "0.00". The level texts come from the views, so
		// before updateQuoteLevels runs they are the "---" placeholders that onLoad sets.
		if (activity.isBuyMode) {
			activity.priceEdit.setText(PriceUtils.choosePrice(activity.buyLevelViews[0][0].getText().toString(),
					activity.sellLevelViews[0][0].getText().toString(), new Decimal(quote.closePrice).toString(),
					"0.00"));
		} else {
			activity.priceEdit.setText(PriceUtils.choosePrice(activity.sellLevelViews[0][0].getText().toString(),
					activity.buyLevelViews[0][0].getText().toString(), new Decimal(quote.closePrice).toString(),
					"0.00"));
		}
	}

	/** 股票代码输入框的文字变化监听器 */
	private TextWatcher stockCodeWatcher = new StockCodeWatcher(this);

	/** 更新五档股票报价 */
	protected final void updateQuoteLevels(StockSummaryResponse quote) {
		// The quote arrays need at least ten entries: indices 0–4 fill the sell levels and 5–9 the
		// buy levels. For example, i = 2 writes getAskPrices()[2] to the third sell price and [7]
		// to the third buy price. Only the price views are recoloured here.
		for (int i = 0; i < 5; i++) {
			sellLevelViews[0][i].setText(quote.getAskPrices()[i]);
			sellLevelViews[1][i].setText(quote.getAskVolumes()[i]);
			buyLevelViews[0][i].setText(quote.getAskPrices()[5 + i]);
			buyLevelViews[1][i].setText(quote.getAskVolumes()[5 + i]);
			int sellColor = PriceUtils.getPriceColor(quote.getDecodedPrices()[i]);
			int buyColor = PriceUtils.getPriceColor(quote.getDecodedPrices()[5 + i]);
			// A "---" placeholder price is shown black instead of taking the color from
			// getPriceColor.
			if (sellLevelViews[0][i].getText().equals("---")) {
				sellLevelViews[0][i].setTextColor(Color.BLACK);
			} else {
				sellLevelViews[0][i].setTextColor(sellColor);
			}

			if (buyLevelViews[0][i].getText().equals("---")) {
				buyLevelViews[0][i].setTextColor(Color.BLACK);
			} else {
				buyLevelViews[0][i].setTextColor(buyColor);
			}
		}
	}

	/** 股票持仓列表项的点击监听器 */
	private AdapterView.OnItemClickListener stockItemListener = new StockItemClickListener(this);

	/**
	 * One listener instance serves the stock-code field, the minus and plus buttons, the main
	 * buy/sell button, every level price view and rightButton, all attached in initData.
	 */
	private View.OnClickListener keypadListener = new PriceKeypadListener(this);

	/**
	 * Holder and exchange codes are read at the same selectedIndex, so both LoginSession arrays
	 * must be at least that long. Only buy mode records the code in ConfigCache. The two messages
	 * differ only in the quantity label, and the confirm listener receives order type "B" or "S".
	 * Price and quantity are shown with the units 元 and 股 appended.
	 */
	protected final void showOrderConfirm() {
		String stockCode0 = LoginSession.getFirstStockCodes()[selectedIndex];
		String exchangeCode = LoginSession.getFirstExchangeCodes()[selectedIndex];
		String order, message;
		if (isBuyMode) {
			order = "B";
			// 添加股票代码到已输入过的股票代码集合
			ConfigCache configCache = ConfigCache.getInstance();
			// The containsCode check keeps an already recorded code from being added again.
			if (!configCache.containsCode(stockCode)) {
				configCache.addCodeIfAbsent(stockCode);
			}
			message = String.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n买入数量：%s\n您确认委托此单吗？",
					"限价委托", stockCode0, stockCode, stockName, priceEdit.getText().toString() + "元",
					quantityEdit.getText().toString() + "股");
		}else {
			order = "S";
			message = String.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n卖出数量：%s\n您确认委托此单吗？",
					"限价委托", stockCode0, stockCode, stockName, priceEdit.getText().toString() + "元",
					quantityEdit.getText().toString() + "股");
		} 
		showAlertDialog("交易确认", message, "确认", "取消",
				new OrderConfirmListener(this, exchangeCode, stockCode0, order),
				new DialogDismissListener(this));
	}

	/**
	 * 如果显示的页面是“显示行情”, 则刷新行情
	 */
	protected final void refreshIfVisible() {
		// Child 1 is the minuteView added in initData, so quotes are requested only while the
		// chart is on screen, refresh is enabled and a stock code is set.
		if (flipper.getDisplayedChild() == 1 && quoteRefreshEnabled && !TextUtils2.isEmpty(stockCode)) {
			requestStockQuote();
		}
	}

	@Override
	protected final int getLayoutId() {
		return 2130903143;
	}

	@Override
	public final void onStatusReport(short marketId, String stockCode, String stockName, short stockType) {
		// Switching to a different code first runs onLoad, which clears the previous stock's
		// inputs and levels, before the new values are stored. The same code, or a null current
		// code, leaves the form as it is.
		if (this.stockCode != null && !this.stockCode.equals(stockCode)) {
			onLoad();
		}
		this.stockCode = stockCode;
		this.marketId = marketId;
		this.stockName = stockName;
		this.stockType = stockType;
	}
	
	// -----------------------------------------------------------------------------------------------------

	@Override
	protected final void initView() {
		super.initView();
		// Reads isBuyMode, which initData sets from the JY_MM preference.
		if (isBuyMode) {
			titleText = TableFormatter.getTitle(1);
		} else {
			titleText = TableFormatter.getTitle(2);
		}
		titleLabel.setText(titleText + " ▼");
		updateMenuOrder();
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();

		// Only 0 and 1 change isBuyMode. Any other stored value keeps the previous value, which
		// starts as false, meaning sell mode.
		tradeMode = AppState.preferences.getInt("JY_MM");
		if (tradeMode == 0) {
			isBuyMode = true;
		} else if (tradeMode == 1) {
			isBuyMode = false;
		}

		stockCodeEdit = (EditText) findViewById(2131362117);
		stockCodeEdit.setOnClickListener(keypadListener);
		stockCodeEdit.addTextChangedListener(stockCodeWatcher);

		Button subButton = (Button) findViewById(2131362118);
		Button addButton = (Button) findViewById(2131362120);
		priceEdit = (EditText) findViewById(2131362119);

		subButton.setOnClickListener(keypadListener);
		addButton.setOnClickListener(keypadListener);

		buyLimitText = ((TextView) findViewById(2131362122));
		sellLimitText = ((TextView) findViewById(2131362121));

		quantityEdit = ((EditText) findViewById(2131362123));
		TextView titleHolding = ((TextView) findViewById(2131362124));
		holdingText = ((TextView) findViewById(2131362125));
		unitLabel = (TextView) findViewById(R.id.trade_new_unit_text);
		industryText = (TextView) findViewById(R.id.trade_new_industry_text);
		boardText = (TextView) findViewById(R.id.trade_new_board_text);
		Button mainButton = ((Button) findViewById(2131362126));
		mainButton.setOnClickListener(keypadListener);

		if (isBuyMode) {
			quantityEdit.setHint(ResourceHelper.getString(2131296518));
			titleHolding.setText("可买量:");
			mainButton.setText("买入");
			mainButton.setBackgroundResource(2130837613);
		} else {
			quantityEdit.setHint(ResourceHelper.getString(2131296519));
			titleHolding.setText("可卖量:");
			mainButton.setText("卖出");
			mainButton.setBackgroundResource(2130837614);
		}

		buyLevelViews = new TextView[2][5];
		sellLevelViews = new TextView[2][5];
		// Index i in a price array and the same index in its volume array must refer to the same
		// level, because updateQuoteLevels writes price i and volume i together.
		final int[] BUY_PRICE_IDS = { 2131362138, 2131362136, 2131362134, 2131362132, 2131362130, };

		final int[] BUY_VOLUME_IDS = { 2131362139, 2131362137, 2131362135, 2131362133, 2131362131, };
		final int[] SELL_PRICE_IDS = { 2131362140, 2131362142, 2131362144, 2131362146, 2131362148, };
		final int[] SELL_VOLUME_IDS = { 2131362141, 2131362143, 2131362145, 2131362147, 2131362149, };
		for (int i = 0; i < 5; i++) {
			buyLevelViews[0][i] = (TextView) findViewById(BUY_PRICE_IDS[i]);
			buyLevelViews[1][i] = (TextView) findViewById(BUY_VOLUME_IDS[i]);
			sellLevelViews[0][i] = (TextView) findViewById(SELL_PRICE_IDS[i]);
			sellLevelViews[1][i] = (TextView) findViewById(SELL_VOLUME_IDS[i]);

			// Only the price views get the click listener; the volume views do not.
			buyLevelViews[0][i].setOnClickListener(keypadListener);
			sellLevelViews[0][i].setOnClickListener(keypadListener);
		}

		Button rightButton = (Button) findViewById(2131362107);
		rightButton.setOnClickListener(keypadListener);

		minuteView = new JYMinuteView(this);
		LinearLayout trade = (LinearLayout) LayoutInflater.from(this).inflate(2130903146, null);
		flipper = (FlingViewFlipper) findViewById(2131362106);
		flingListener = new FlingSwitchListener(this, this, (byte) 0);
		flipper.setFlipListener(flingListener);
		// The form goes in at child 0 and minuteView at child 1; refreshIfVisible and onLoad
		// depend on these indices.
		flipper.addView(trade, 0);
		flipper.addView(minuteView, 1);

		flipperPointer = (FlipperControlPointer) findViewById(2131362108);
		flipperPointer.attachFlipper(flipper);

		ccListView = (ListView) findViewById(2131362128);
		ccAdapter = new JYTradeCCAdapter(this);
		ccListView.setAdapter(ccAdapter);
		ccListView.setOnItemClickListener(stockItemListener);

		// Holdings are requested only from initData, not again on each resume.
		requestCapitalQuery(); // 查询持仓列表
	}

	/** 更新当前股票，如果当前未记录股票，则从设置里读取最后一次查看过的股票 */
	protected final void loadStockFromSettings() {
		// Preferences are read only when no stock is held. onLoad writes empty strings to
		// HQ_STOCKCODE and HQ_STOCKNAME, so a stock is restored here only if those keys were set
		// again after the last onLoad.
		if (TextUtils2.isEmpty(stockCode)) {
			stockCode = AppState.preferences.getString("HQ_STOCKCODE");
			stockName = AppState.preferences.getString("HQ_STOCKNAME");
			marketId = (short) AppState.preferences.getInt("HQ_MARKETID");
			stockType = (short) AppState.preferences.getInt("HQ_STOCKTYPE");
		}
		if (!TextUtils2.isEmpty(stockCode)) {
			StringBuilder builder = new StringBuilder();
			builder.append(stockCode);
			builder.append("\t");
			builder.append(stockName);
			// The field shows the code, a tab, then the name, and only the code characters are
			// red; a six-character code gets a span over 0–6. setText also fires the
			// stockCodeWatcher added in initData.
			CharSequence stockText = (CharSequence) builder.toString();
			SpannableString ss = new SpannableString(stockText);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			stockCodeEdit.setText(ss);
		}
		// Runs even when no stock is loaded, using whatever marketId and stockType currently hold.
		marketKey = StockTypeHelper.getMarketType(marketId, stockType);
	}
	
	@Override
	public final void onLoad() {
		// Besides clearing the screen, onLoad re-enables quote refresh and erases the stored code
		// and name. HQ_MARKETID and HQ_STOCKTYPE are left unchanged.
		quoteRefreshEnabled = true;
		AppState.preferences.putString("HQ_STOCKCODE", "");
		AppState.preferences.putString("HQ_STOCKNAME", "");

		stockCode = ("");
		stockCodeEdit.setText("");
		priceEdit.setText("0.00");
		quantityEdit.setText("");
		buyLimitText.setText("");
		sellLimitText.setText("");
		holdingText.setText("");
		for (int i = 0; i < 5; i++) {
			buyLevelViews[0][i].setText("---");
			buyLevelViews[1][i].setText("---");
			sellLevelViews[0][i].setText("---");
			sellLevelViews[1][i].setText("---");
			sellLevelViews[0][i].setTextColor(Color.BLACK);
			sellLevelViews[1][i].setTextColor(Color.BLACK);
			buyLevelViews[0][i].setTextColor(Color.BLACK);
			buyLevelViews[1][i].setTextColor(Color.BLACK);
		}
		// If the minute chart is showing, the form is brought back and the pointer is re-attached
		// to the flipper.
		if (flipper.getDisplayedChild() == 1) {
			flipper.setDisplayedChild(0);
			if (flipperPointer != null) {
				flipperPointer.attachFlipper(flipper);
			}
		}
	}
	
	@Override
	protected void onPause() {
		// onLoad runs before super.onPause, so every pause discards the current stock and inputs;
		// onResume then reloads them from preferences.
		onLoad();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadStockFromSettings();
	}

	@Override
	protected final void updateMenuOrder() {
		// Takes the array from getIconIds and replaces entry 1 in buy mode, or entry 2 in sell
		// mode, with the alternate id at the same index before handing it to ColumnConfigHolder.
		int[] orders = TableFormatter.getIconIds();
		int[] normals = TableFormatter.getIconIdsAlt();

		if (isBuyMode) {
			orders[1] = normals[1];
		} else {
			orders[2] = normals[2];
		}
		// 更新排序模式
		ColumnConfigHolder.getInstance().setData(null, orders);
	}

	/**
	 * 检查（买入/卖出）委托的输入是否合法
	 * 
	 * @return true表示合法，false表示不合法，此时已显示提示信息。
	 */
	protected final boolean checkOrderInput() {
		// Checks the stock code, then the price, then the quantity, stopping at the first failure
		// with a toast. A price of "0.00", the value onLoad puts in the field, counts as missing.
		// Quantity is checked only for emptiness, so an entry such as "0" passes.
		if (TextUtils2.isEmpty(stockCode)) {
			ToastUtil.show(this, ResourceHelper.getString(2131296416));
			return false;
		}
		if (TextUtils2.isEmpty(priceEdit.getText().toString()) || priceEdit.getText().toString().equals("0.00")) {
			ToastUtil.show(this, ResourceHelper.getString(2131296417));
			priceEdit.setFocusable(true);
			return false;
		}
		if (TextUtils2.isEmpty(quantityEdit.getText().toString())) {
			ToastUtil.show(this,
					ResourceHelper.getString(isBuyMode ? 2131296418 : 2131296419));
			quantityEdit.setFocusable(true);
			return false;
		}
		return true;
	}

}
