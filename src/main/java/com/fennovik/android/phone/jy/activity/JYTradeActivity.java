/*
 * Runs a stock order-entry screen whose variant (plain buy or sell for modes 0 and 1, or one of
 * modes 10 to 15) is read from the "JY_MM" integer in ExtraBundle. A stock code, from
 * onStatusReport or from ExtraBundle in onResume, leads to sendTradeRequest. Its
 * StockTableResponse arrives in onQueryResult, which fills the stock label, available quantity and
 * funds, and ten quote rows, and may suggest a price through showQuotes. Pressing confirm
 * validates the inputs and builds orderRequest and, outside modes 10 to 15,
 * conditionalOrderRequest; it then shows a confirmation dialog, and submitOrder sends whichever
 * request isMarketPrice selects. Stock, quote and input state sits in shared fields that onLoad
 * resets, and onPause, the clear button, submitOrder and resetSession all call it.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.KeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.RequestContext;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.StockSearchDialog2;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.utils.RequestCodes;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.StockTableResponse;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

public class JYTradeActivity extends JYBaseActivity implements
		View.OnClickListener {
	private static final int baseRequestCode = RequestCodes.BASE;
	
	EditText priceInput; // 委托价格输入框
	TextView availableLabel;
	EditText remarkInput; // 委托数量输入框
	private LinearLayout specialInfoLayout; // 对方席位/约定编号区域布局
	/**
	 * Set by showRiskWarning; cleared by onLoad and onResume. While true, sendTradeRequest returns
	 * at once and onQueryResult does not open a second warning.
	 */
	boolean isRiskDialogShowing; // 风险提示对话框是否已显示
	private EditText contractNoInput; // 约定编号输入框
	private EditText counterpartySeatInput; // 对方席位输入框
	private TextView availableQtyText; // 可用数量文本
	private TextView availableAmountText; // 可用金额文本
	private int[] colorPalette; // 涨跌颜色调色板配置
	private boolean isSpecialOrder; // 是否为成交单模式
	private String extraInfo; // 附加信息
	private String stockHolderCode; // 股东账户
	private LinearLayout specialOrderLayout; // 条件委托布局
	int tradeMode; // 交易模式（买入/卖出或条件单模式）
	private Spinner accountSpinner; // 账户选择下拉框
	Spinner priceTypeSpinner; // 委托方式下拉框
	private String[][] priceTypeNames; // 委托方式名称数组
	EditText stockCodeInput; // 证券代码输入框
	Button confirmButton; // 确认按钮
	private Button clearButton; // 清除按钮
	String stockCode; // 证券代码
	String stockName; // 证券名称
	private short marketCode; // 市场代码
	short marketType; // 市场类型
	private int pendingAction = 0;
	private boolean isBuyMode = true; // 是否为买入模式
	private boolean isAccountSynced = false;
	private String[] orderTypeNames = { "限价委托", "市价委托" }; // 委托类型名称数组
	String quantitySuffix = ""; // 委托数量后缀
	int retryCount = 0;
	int lastRequestId = 0;
	KeyboardElfCallback quoteCallback = new KeyboardElfCallback(this, (byte) 0);
	BoPayload orderRequest = null; // 委托请求数据包
	QuoteRecord conditionalOrderRequest = null; // 市价委托请求数据包
	/**
	 * Set to true by onStatusReport and by sendTradeRequest when its isAsync argument is true.
	 * Cleared by beforeQueryResult and handleServerError once a reply or an error arrives.
	 */
	boolean isRefreshPending = false; // 是否需要刷新

	/**
	 * Set to false when selectAccount moves the account spinner itself, and set back to true when
	 * a query result arrives or the selection already matched.
	 */
	boolean isSpinnerSynced = true; // 下拉框是否已同步
	Runnable refreshTask = new TradeAutoRefreshTask(this);
	
	/**
	 * Slots 0-4 and 5-9 form two groups of five rows; priceViews[i] belongs to the row in
	 * rowLayouts[i], and both are filled by bindRowViews.
	 */
	TextView[] priceViews = new TextView[10]; // 报价视图数组
	QuoteButtonClickListener rowClickListener = new QuoteButtonClickListener(this, (byte) 0); // 行点击监听器
	LinearLayout[] rowLayouts = new LinearLayout[10]; // 委卖委买行
	private TradeBuySellClickListener specialOrderClickListener = new TradeBuySellClickListener(this, (byte) 0); // 意向单点击监听器
	/**
	 * showQuotes replaces this and the two arrays below with the arrays passed to it. After that,
	 * onLoad's clearing loop writes into the caller's arrays instead of fresh ones.
	 */
	String[] hqPrices; // 委卖委买价格
	private String[] hqAmounts; // 委卖委买数量
	private int[] hqColorIndexes; // 委卖委买颜色索引
	private boolean isQuoteLoaded;
	private boolean isQuoteRequested;
	String lastPriceText; // 上次价格文本

	/**
	 * Starts all ten quote slots as empty text with colour index 0. onLoad later resets the same
	 * slots with colour index 1.
	 */
	public JYTradeActivity() {
		pageIndex = 1002;
		setTabBarEnabled(false);
		ownerFlags = ExtraBundle.getInt("GO");
		hqPrices = new String[10];
		hqAmounts = new String[10];
		hqColorIndexes = new int[10];
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexes[i] = 0;
		}
		isQuoteLoaded = false;
		isQuoteRequested = false;
		lastPriceText = "";
	}

	/**
	 * Buy-side modes are 0, 10, 12 and 14. Every other value, including the sell modes 1, 11, 13
	 * and 15, counts as sell for labels, hints and the suggested price.
	 */
	final boolean isBuyMode() {
		return tradeMode == 0 || tradeMode == 10
				|| tradeMode == 12 || tradeMode == 14;
	}

	/**
	 * Modes 10 to 15 hide the price-type spinner and skip building conditionalOrderRequest. An
	 * unlisted mode value returns false here.
	 */
	private boolean isConditionalMode() {
		return tradeMode == 10 || tradeMode == 11
				|| tradeMode == 12 || tradeMode == 13
				|| tradeMode == 14 || tradeMode == 15;
	}

	/**
	 * Gives the label used as the method line in the confirmation text for modes 10 to 15. Any
	 * mode not listed gives "".
	 */
	private String getOperationName() {
		String sCzmc = "";
		if (tradeMode == 0) {
			sCzmc = "买入委托";
		} else if (1 == tradeMode) {
			sCzmc = "卖出委托";
		} else if (tradeMode == 10) {
			sCzmc = "意向买入";
		} else if (tradeMode == 11) {
			sCzmc = "意向卖出";
		} else if (tradeMode == 12) {
			sCzmc = "成交买入";
		} else if (tradeMode == 13) {
			sCzmc = "成交卖出";
		} else if (tradeMode == 14) {
			sCzmc = "定价买入";
		} else if (tradeMode == 15) {
			sCzmc = "定价卖出";
		}
		return sCzmc;
	}

	/**
	 * True only when the resource flag supports_market_price is 1, the price-type tables exist,
	 * and the key at the selected spinner position is non-empty. An empty key therefore means an
	 * ordinary price order, which needs priceInput.
	 */
	final boolean isMarketPrice() {
		if ((1 == (ResourceHelper.getInteger(R.integer.supports_market_price))) &&
				(null != priceTypeNames) &&
				(!TextUtils2.isEmpty(priceTypeNames[1][priceTypeSpinner.getSelectedItemPosition()]))) {
			return true;
		}
		else
			return false;
	}

	/**
	 * Paints all ten quote rows white. onLoad and onResume call it so that no row keeps a
	 * highlight from an earlier stock.
	 */
	final void resetRowColors() {//重置五档行的颜色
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
	 * Maps the mode to the operation code sent in both the query and the order request; for
	 * example mode 12 gives "1B". Unknown modes give "".
	 */
	private static String getTradeCodeOf(int tradeMode) {
		String tradeCode = "";

		if (tradeMode == 0) {
			tradeCode = "B";
		} else if (tradeMode == 1) {
			tradeCode = "S";
		} else if (tradeMode == 10) {
			tradeCode = "HB";
		} else if (tradeMode == 11) {
			tradeCode = "HS";
		} else if (tradeMode == 12) {
			tradeCode = "1B";
		} else if (tradeMode == 13) {
			tradeCode = "1S";
		} else if (tradeMode == 14) {
			tradeCode = "OB";
		} else if (tradeMode == 15) {
			tradeCode = "OS";
		}

		return tradeCode;
	}

	/**
	 * Returns the first argument that is neither empty nor the "---" placeholder, and falls back
	 * to fourth without checking it. For example, ("", "---", "10.20", "0") gives "10.20".
	 */
	private static String pickFirstValid(String primary, String secondary,
			String third, String fourth) {
		String result;
		if (TextUtils2.isEmpty(primary) || primary.equals("---")) {
			if (TextUtils2.isEmpty(secondary) || secondary.equals("---")) {
				if (TextUtils2.isEmpty(third) || third.equals("---")) {
					result = fourth;
				} else {
					result = third;
				}
			} else {
				result = secondary;
			}
		} else {
			result = primary;
		}
		return result;
	}

	/**
	 * Sets the flag before the dialog opens, so a refresh reply that comes in meanwhile cannot
	 * stack a second dialog. TradeConfirmDialogListener receives the title text, and
	 * RiskWarningCancelListener handles cancel.
	 */
	void showRiskWarning(String sdzf, String titleStr) {
		isRiskDialogShowing = true;
		showAlertDialog("风险揭示书",
				sdzf,
				"确定", "取消",
				new TradeConfirmDialogListener(this, titleStr),
				new RiskWarningCancelListener(this));
	}

	/** 发送风险揭示书签署请求 */
	void sendRiskAgreement(String content) {
		// Shows the loading dialog, then sends content with the fixed code "A" and tag "ts_xyqs",
		// using the type-1 account and session key. The handler is created with code 2;
		// submitOrder uses 1 and sendTradeRequest uses 0.
		showLoading(this);
		String account = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String sessionKey = LoginSession.getSessionKeyByType(1);
		RequestContext.prepare();
		TradeRequests.sendOrderRequest(account, extraFlag, sessionKey, "", "A",
				content, new TradeResponseHandler(this, this, 2), "ts_xyqs", 1);
	}

	/**
	 * Buy modes show kmsl as the quantity and sell modes show gfkys. An empty quantity or an empty
	 * amount kyje is shown as "0" and never left blank.
	 */
	void showAvailableFunds(String kmsl, String gfkys, String kyje) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl, gfkys, kyje));
		if (isBuyMode()) {
			if (TextUtils2.isEmpty(kmsl)) {
				availableQtyText.setText("0");
			} else {
				availableQtyText.setText(kmsl);
			}
		} else if (TextUtils2.isEmpty(gfkys)) {
			availableQtyText.setText("0");
		} else {
			availableQtyText.setText(gfkys);
		}
		if (TextUtils2.isEmpty(kyje)) {
			availableAmountText.setText("0");
		} else {
			availableAmountText.setText(kyje);
		}
	}

	/**
	 * Every array must have at least ten entries, because indexes 0-9 are read directly. Each
	 * colorIndexes value must lie in 0..2 to index quoteColors, so 0 is green, 1 is black and 2 is
	 * red.
	 */
	void showQuotes(String[] prices, String[] amounts,
			int[] colorIndexes, String openPrice, String statusName,
			String extraFlag) {
		for (int i = 0; i < amounts.length; i++) {
			System.out.println(String.format(
					"hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
					i, prices[i], i, colorIndexes[i], i, amounts[i]));
		}

		// extraInfo is kept only in mode 0. onClick adds it to the buy confirmation text, and any
		// other mode or an empty flag clears it.
		if (0 == tradeMode && !TextUtils2.isEmpty(extraFlag)) {
			extraInfo = extraFlag;
		} else {
			extraInfo = null;
		}
		int[] quoteColors = new int[] { Color.GREEN, Color.BLACK, Color.RED };
		hqColorIndexes = colorIndexes;
		hqPrices = prices;
		hqAmounts = amounts;
		// The amount views are looked up by id on every call, while the price views come from
		// priceViews. An empty price or amount is shown as "---".
		TextView tvStockName = (TextView) findViewById(2131362068);
		if (tvStockName != null) {
			tvStockName.setText(statusName);
		}
		TextView tvPrice = priceViews[0];
		tvPrice.setSelected(true);
		if (TextUtils2.isEmpty(prices[0])) {
			tvPrice.setText("---");
		} else {
			tvPrice.setText(prices[0]);
		}
		tvPrice.setTextColor(quoteColors[colorIndexes[0]]);

		TextView etAmount = (TextView) findViewById(2131362088);
		etAmount.setSelected(true);
		if (TextUtils2.isEmpty(amounts[0])) {
			etAmount.setText("---");
		} else {
			etAmount.setText(amounts[0]);
		}
		tvPrice = priceViews[1];
		tvPrice.setSelected(true);
		if (TextUtils2.isEmpty(prices[1])) {
			tvPrice.setText("---");
		} else {
			tvPrice.setText(prices[1]);
		}
		tvPrice.setTextColor(quoteColors[colorIndexes[1]]);

		etAmount = (TextView) findViewById(2131362091);
		etAmount.setSelected(true);
		if (TextUtils2.isEmpty(amounts[1])) {
			etAmount.setText("---");
		} else {
			etAmount.setText(amounts[1]);
		}
		tvPrice = priceViews[2];
		tvPrice.setSelected(true);
		if (TextUtils2.isEmpty(prices[2])) {
			tvPrice.setText("---");
		} else {
			tvPrice.setText(prices[2]);
		}
		tvPrice.setTextColor(quoteColors[colorIndexes[2]]);

		etAmount = (TextView) findViewById(2131362094);
		etAmount.setSelected(true);
		if (TextUtils2.isEmpty(amounts[2])) {
			etAmount.setText("---");
		} else {
			etAmount.setText(amounts[2]);
		}
		tvPrice = priceViews[3];
		tvPrice.setSelected(true);
		if (tvPrice != null) {
			if (TextUtils2.isEmpty(prices[3])) {
				tvPrice.setText("---");
			} else {
				tvPrice.setText(prices[3]);
			}
			tvPrice.setTextColor(quoteColors[colorIndexes[3]]);
		}
		etAmount = (TextView) findViewById(2131362097);
		etAmount.setSelected(true);
		if (etAmount != null) {
			if (TextUtils2.isEmpty(amounts[3])) {
				etAmount.setText("---");
			} else {
				etAmount.setText(amounts[3]);
			}
		}
		tvPrice = priceViews[4];
		tvPrice.setSelected(true);
		if (tvPrice != null) {
			if (TextUtils2.isEmpty(prices[4])) {
				tvPrice.setText("---");
			} else {
				tvPrice.setText(prices[4]);
			}
			tvPrice.setTextColor(quoteColors[colorIndexes[4]]);
		}
		etAmount = (TextView) findViewById(2131362100);
		etAmount.setSelected(true);
		if (etAmount != null) {
			if (TextUtils2.isEmpty(amounts[4])) {
				etAmount.setText("---");
			} else {
				etAmount.setText(amounts[4]);
			}
		}
		tvPrice = priceViews[5];
		tvPrice.setSelected(true);
		if (TextUtils2.isEmpty(prices[5])) {
			tvPrice.setText("---");
		} else {
			tvPrice.setText(prices[5]);
		}
		tvPrice.setTextColor(quoteColors[colorIndexes[5]]);

		etAmount = (TextView) findViewById(2131362085);
		etAmount.setSelected(true);
		if (TextUtils2.isEmpty(amounts[5])) {
			etAmount.setText("---");
		} else {
			etAmount.setText(amounts[5]);
		}
		tvPrice = priceViews[6];
		tvPrice.setSelected(true);
		if (TextUtils2.isEmpty(prices[6])) {
			tvPrice.setText("---");
		} else {
			tvPrice.setText(prices[6]);
		}
		tvPrice.setTextColor(quoteColors[colorIndexes[6]]);

		etAmount = (TextView) findViewById(2131362082);
		etAmount.setSelected(true);
		if (TextUtils2.isEmpty(amounts[6])) {
			etAmount.setText("---");
		} else {
			etAmount.setText(amounts[6]);
		}
		tvPrice = priceViews[7];
		tvPrice.setSelected(true);
		if (TextUtils2.isEmpty(prices[7])) {
			tvPrice.setText("---");
		} else {
			tvPrice.setText(prices[7]);
		}
		tvPrice.setTextColor(quoteColors[colorIndexes[7]]);

		etAmount = (TextView) findViewById(2131362079);
		etAmount.setSelected(true);
		if (TextUtils2.isEmpty(amounts[7])) {
			etAmount.setText("---");
		} else {
			etAmount.setText(amounts[7]);
		}
		tvPrice = priceViews[8];
		tvPrice.setSelected(true);
		if (tvPrice != null) {
			if (TextUtils2.isEmpty(prices[8])) {
				tvPrice.setText("---");
			} else {
				tvPrice.setText(prices[8]);
			}
			tvPrice.setTextColor(quoteColors[colorIndexes[8]]);
		}
		etAmount = (TextView) findViewById(2131362076);
		etAmount.setSelected(true);
		if (etAmount != null) {
			if (TextUtils2.isEmpty(amounts[8])) {
				etAmount.setText("---");
			} else {
				etAmount.setText(amounts[8]);
			}
		}
		tvPrice = priceViews[9];
		tvPrice.setSelected(true);
		if (tvPrice != null) {
			if (TextUtils2.isEmpty(prices[9])) {
				tvPrice.setText("---");
			} else {
				tvPrice.setText(prices[9]);
			}
			tvPrice.setTextColor(quoteColors[colorIndexes[9]]);
		}
		etAmount = (TextView) findViewById(2131362073);
		etAmount.setSelected(true);
		if (etAmount != null) {
			if (TextUtils2.isEmpty(amounts[9])) {
				etAmount.setText("---");
			} else {
				etAmount.setText(amounts[9]);
			}
		}
		// Fills in a price only when priceInput holds zero or a non-number, as onLoad leaves it
		// with "0", so a price the user has typed is never overwritten.
		if (!isMarketPrice() && priceInput != null) {
			priceInput.getText().toString().trim();
			if (NumberUtils.parseFloatSafe(priceInput.getText().toString().trim())== 0f) {
				String value;
				// Buy modes try slot 5 first and sell modes try slot 0, with openPrice as the next
				// choice. With every slot empty, as when onLoad passes cleared arrays, the result
				// is "0".
				if (isBuyMode()) {
					value = pickFirstValid(prices[5], prices[0], openPrice, "0");
				} else {
					value = pickFirstValid(prices[0], prices[5], openPrice, "0");
				}
				priceInput.setText(value);
				lastPriceText = priceInput.getText().toString().trim();
			}
		}
	}

	/**
	 * marketType is compared with the exchange code list from LoginSession. If the current entry
	 * does not match, the first matching index is chosen, or index 0 when none matches. Example:
	 * codes {"0","1"}, selection 0, argument "1": the target is 1, the spinner moves, and
	 * isSpinnerSynced becomes false.
	 */
	void selectAccount(String marketType) {
		int currentPosition = accountSpinner.getSelectedItemPosition();
		int targetPosition = currentPosition;
		String[] accountList = LoginSession.getFirstExchangeCodes();

		if (accountList != null && accountList.length != 0) {

			if (!marketType.equals(accountList[targetPosition])) {
				targetPosition = 0;

				for (int i = 0; i < accountList.length; i++) {
					if (marketType.equals(accountList[i])) {
						targetPosition = i;
						break;
					}
				}
			}

			// isSpinnerSynced is only cleared when the selection really changes, so the listener
			// on accountSpinner can tell a move made by code from one made by the user.
			if (accountSpinner.getSelectedItemPosition() != targetPosition) {
				isSpinnerSynced = false;
				accountSpinner.setSelection(targetPosition);
				accountSpinner.invalidate();
			} else {
				isSpinnerSynced = true;
			}
		}
	}

	/**
	 * isSync shows the loading dialog. isAsync turns autoRefresh off, marks the refresh as
	 * pending, sends blank account and exchange codes, and rebuilds the price-type spinner at its
	 * first item.
	 */
	final void sendTradeRequest(boolean isSync, boolean isAsync) {
		if (isRiskDialogShowing) {
			return;
		}

		if (isAsync) {
			autoRefresh = false;
		}
		isRefreshPending = isAsync;

		// For a market-price order, and for a typed "0", the price goes out as "", so the server
		// gets no price rather than a zero.
		String price;
		if (isMarketPrice()) {
			price = "";
		} else {
			price = priceInput.getText().toString().trim();
			if (price.equals("0")) {
				price = "";
			}
		}

		lastPriceText = price;

		if (isSync) {
			showLoading(this);
		}

		// hyType stays null in modes 10 to 15 unless an earlier call has already built the table.
		String hyType = null;
		if (priceTypeNames != null) {
			hyType = priceTypeNames[1][priceTypeSpinner
					.getSelectedItemPosition()];
		}

		String lb = "";
		String dyj = "";
		if (LoginSession.getFirstStockCodes() != null) {
			 if (!isAsync) {
				 dyj = LoginSession.getFirstStockCodes()[accountSpinner.getSelectedItemPosition()];
                 lb = LoginSession.getFirstExchangeCodes()[accountSpinner.getSelectedItemPosition()];
            } else {
                dyj = "";
                lb = "";
            }
        }else{
        	lb = "";
	        dyj = "";
        }
		// Rebuilding the spinner here means the isMarketPrice() call in the request below reads
		// the first item of the fresh table.
		if (isAsync) {
			setupPriceTypeSpinner();
			priceTypeSpinner.setSelection(0, true);
		}
		// The reply comes back through a TradeResponseHandler created with code 0, which sets it
		// apart from order submission (1) and risk signing (2).
		TradeRequests.sendStockTableRequest(getTradeCodeOf(tradeMode), lb,
                dyj, LoginSession.getAccountByType(1),
                LoginSession.getSessionKeyByType(1), stockCode,
                price, LoginSession.getFirstExtraFlag(),
                LoginSession.getLoginUser(), hyType,
                (isMarketPrice() ? "1" : "0"), new TradeResponseHandler(this, this, 0));

	}

	/** 查询结果到达: 不再等待刷新 */
	static void beforeQueryResult(JYTradeActivity activity) {
		activity.isRefreshPending = false;
	}

	/** 服务器报错: 不再等待刷新 */
	static void handleServerError(JYTradeActivity activity) {
		activity.isRefreshPending = false;
	}

	/** 确认错误提示后清空表单 */
	static void onErrorConfirmed(JYTradeActivity activity) {
		activity.onLoad();
	}

	/** 提交已确认的委托：市价委托发送市价请求，否则发送普通委托请求 */
	void submitOrder() {
		showLoading(this);
		if (isMarketPrice()) {
			TradeRequests.sendQuoteRecordRequest(conditionalOrderRequest,
					new TradeResponseHandler(this, this, 1));
		} else {
			TradeRequests.sendEntrustRequest(orderRequest,
					new TradeResponseHandler(this, this, 1));
		}
		onLoad();
	}

	/**
	 * Returns null for codes that are not all digits; otherwise the numeric value picks a category
	 * by range, and the first matching branch wins. Examples: "000001" (1) gives "0", "200001"
	 * gives "2", "400123" gives "4", and "600000" falls through to "1".
	 */
	private static String getMarketCategory(String dm) {
		String marketCategory;

		if (!NumberUtils.isDigits(dm)) {
			marketCategory = null;
		} else {
			int num = Integer.parseInt(dm);

			if (num > 0 && num <= 9999) {
				marketCategory = "0";
			} else if (num >= 70000 && num <= 129999) {
				marketCategory = "0";
			} else if (num >= 131800 && num <= 131999) {
				marketCategory = "0";
			} else if (num >= 150000 && num <= 189999) {
				marketCategory = "0";
			} else if (num >= 300000 && num <= 309999) {
				marketCategory = "0";
			} else if (num >= 360000 && num <= 389999) {
				marketCategory = "0";
			} else if (num >= 30000 && num <= 32999) {
				marketCategory = "0";
			} else if (num >= 38000 && num <= 39999) {
				marketCategory = "0";
			} else if (num >= 200000 && num <= 200999) {
				marketCategory = "2";
			} else if (num >= 205000 && num <= 209999) {
				marketCategory = "2";
			} else if (num >= 270000 && num <= 289999) {
				marketCategory = "2";
			} else if (num >= 360000 && num <= 369999) {
				marketCategory = "2";
			} else if (num >= 900000 && num <= 900999) {
				marketCategory = "3";
			} else if (num >= 938000 && num <= 938999) {
				marketCategory = "3";
			} else if (num == 939988) {
				marketCategory = "3";
			} else if (num >= 400000 && num <= 499999) {
				marketCategory = "4";
			} else {
				marketCategory = "1";
			}
		}

		return marketCategory;
	}

	/**
	 * With a non-empty gddm, the account spinner moves to the first stock code equal to gddm. It
	 * returns true only when it moved the spinner, so it returns false when gddm already matches
	 * the current entry or matches nothing. onResume then falls back to selectAccount.
	 */
	private boolean selectStockAccount(String gddm) {
		boolean found = false;
		int currentPosition = accountSpinner.getSelectedItemPosition();

		if (!TextUtils2.isEmpty(gddm)) {
			String[] stockCodes = LoginSession.getFirstStockCodes();
			if (!gddm.equals(stockCodes[currentPosition])) {
				int len = stockCodes.length;
				for (int i = 0; i < len; i++) {
					if (gddm.equals(stockCodes[i])) {
						accountSpinner.setSelection(i);
						found = true;
						break;
					}
				}
			}
		} else {
			String exchangeCode = null;
			if (!TextUtils2.isEmpty(exchangeCode)) {
				String[] exchangeCodes = LoginSession.getFirstExchangeCodes();
				if (!exchangeCode.equals(exchangeCodes[currentPosition])) {
					int len = exchangeCodes.length;
					for (int i = 0; i < len; i++) {
						if (exchangeCode.equals(exchangeCodes[i])) {
							accountSpinner.setSelection(i);
							found = true;
							break;
						}
					}
				}
			}
		}

		return found;

	}

	/**
	 * Modes 10 to 15 hide the spinner and show specialOrderLayout. All other modes build a two-row
	 * table where row 0 holds the labels shown in the spinner and row 1 holds the keys sent as
	 * hyType.
	 */
	final void setupPriceTypeSpinner() {
		priceTypeSpinner = (Spinner) findViewById(R.id.trade_wyg_lx_spinner);
		if (isConditionalMode()) {
			priceTypeSpinner.setVisibility(View.GONE);
			specialOrderLayout = (LinearLayout) findViewById(R.id.trade_wtg_hyd_layout);
			specialOrderLayout.setVisibility(View.VISIBLE);

		} else {
			ArrayAdapter<String> adapter;				
			//判断是否支持市价委托
			if (1 == ResourceHelper
					.getInteger(R.integer.supports_market_price)) {
				int currentAccount = accountSpinner.getSelectedItemPosition();// 账户类型

				String exchangeCode = LoginSession.getFirstExchangeCodes()[currentAccount];
				if (exchangeCode.equals("0") || exchangeCode.equals("2")) {
					priceTypeNames = new String[][] {
							ResourceHelper
									.getStringArray(R.array.trade_sh_priceval_arr),
							ResourceHelper
									.getStringArray(R.array.trade_sh_pricekey_arr) };
				} else if (exchangeCode.equals("1") || exchangeCode.equals("3")) {
					priceTypeNames = new String[][] {
							ResourceHelper
									.getStringArray(R.array.trade_sz_priceval_arr),
							ResourceHelper
									.getStringArray(R.array.trade_sz_pricekey_arr) };
				} else {
					priceTypeNames = new String[][] {
							ResourceHelper
									.getStringArray(R.array.trade_mr_priceval_arr),
							ResourceHelper
									.getStringArray(R.array.trade_mr_pricekey_arr) };
				}
			} else {
				priceTypeNames = new String[][] {
						ResourceHelper.getStringArray(R.array.trade_mr_priceval_arr),
						ResourceHelper.getStringArray(R.array.trade_mr_pricekey_arr) };
			}
			
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, priceTypeNames[0]);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			priceTypeSpinner.setAdapter(adapter);
			priceTypeSpinner
					.setOnItemSelectedListener(new TradeTypeSpinnerListener(this));
			// Resets to the first item each time the table is rebuilt, so an index left over from
			// an earlier table never reaches priceTypeNames.
			priceTypeSpinner.setSelection(0, true);

			//不支持市价委托时 委托方式不能被选中
			if (1 == ResourceHelper.getInteger(R.integer.supports_market_price)) {
				priceTypeSpinner.setEnabled(true);
			}else{
				priceTypeSpinner.setEnabled(false);
			}
		}
	}

	/**
	 * The view ids are fixed layout constants. Every row layout shares rowClickListener, and the
	 * loop uses priceViews.length on the assumption that both arrays have ten slots.
	 */
	private void bindRowViews() {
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

		for (int i = 0; i < priceViews.length; i++) {
			rowLayouts[i].setOnClickListener(rowClickListener);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_trade_activity;
	}

	/**
	 * 返回时隐藏软键盘
	 */
	@Override
	protected final void onBackClick(View v) {
		// Records activity with TradeTimeoutConfig before going back, then hides the keyboard
		// attached to priceInput.
		TradeTimeoutConfig.markActivity();
		super.onBackClick(v);
		hideSoftKeyboard(priceInput);
	}

	/**
	 * Dismisses the loading dialog and sets isSpinnerSynced to true before any other step, so an
	 * empty result still ends in that state.
	 */
	public final void onQueryResult(ResponseData response) {
		StockTableResponse data = (StockTableResponse) response;
		dismissLoadingDialog();
		isSpinnerSynced = true;

		if (data.recordCount == 0) {
			return;
		}

		// When the code exists in several markets, a picker dialog lists them.
		// TradeSpinnerDismissListener is given the spinner and the whole response so it can act on
		// the chosen entry once the dialog closes.
		if (data.recordCount > 1) {
			View contentView = View.inflate(this,R.layout.trade_dialog_zqdm_select_layout, null);
			TextView titleView = (TextView) contentView.findViewById(R.id.trade_zqdm_title_text);
			titleView
					.setText(String
							.format("您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券",
									stockCode));
			Spinner spinner = (Spinner) contentView.findViewById(R.id.trade_zqdm_spinner);
			String[] list = data.getCodeList();

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this,
					android.R.layout.simple_spinner_item,
					list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);

			spinner.setOnItemSelectedListener(new TradeEmptySelectionListener(
					this));

			AlertDialog.Builder stockDialogBuilder = new AlertDialog.Builder(this);
			
			stockDialogBuilder
					.setView(contentView)
					.setTitle("请选择证券名称")
					.setPositiveButton(android.R.string.ok,
							new TradeDialogDismissClickListener(this));

			AlertDialog stockDialog = stockDialogBuilder.create();
			stockDialog.setOnDismissListener(new TradeSpinnerDismissListener(
					this, spinner, data));
			stockDialog.show();
		} else {
			// With a single match, the returned title and subtitle replace stockCode and
			// stockName. The code part of the field text is then coloured red by a span covering
			// stockCode.length() characters.
			stockName = data.getSubtitleAt(0);
			stockCode = data.getTitleAt(0);

			SpannableString ss = new SpannableString(stockCode + "\t"
					+ stockName);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					0xffff0000);
			ss.setSpan(foregroundColorSpan, 0, stockCode.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			stockCodeInput.setText(ss);
			showAvailableFunds(data.getNameAt(0), data.getRemarkAt(0), data.getCodeAt(0));

			marketType = data.getLevelAt(0);// 市场类型

			quantitySuffix = data.getStatusNameAt(0);

			String vol_min = "" + data.getLotSizeAt(0);// 最小委托单位
			String tradePlatform = "" + data.getTradeFlagAt(0);

			// Passes the quote arrays straight to showQuotes, so the hq fields end up referring to
			// these response arrays.
			showQuotes(data.getBidPrices(0), data.getBidVolumes(0), data.getDecodedLevels(0),
					data.getOpenPriceAt(0), data.getStatusNameAt(0), data.getTagAt(0));
			selectAccount("" + (int) data.getTypeCodeAt(0));
			selectAccount("" + (int) data.getTypeCodeAt(0));

			// The risk warning only appears for plain buy orders (mode 0), when none is already
			// open and the response carries a non-empty mark text.
			if (tradeMode == 0 && !isRiskDialogShowing
					&& !TextUtils2.isEmpty(data.getMarkAt(0))) {
				showRiskWarning(data.getMarkAt(0), data.getMarkText(0));
			}
		}
	}

	@Override
	public final void onStatusReport(short marketCode, String stockCode,
			String stockName, short marketType) {
		// A different code clears the form through onLoad first; onLoad sets stockCode to "", so
		// the assignments below must come after it.
		if (!this.stockCode.equals(stockCode)) {
			onLoad();
		}
		this.stockCode = stockCode;
		this.marketCode = marketCode;
		this.stockName = stockName;
		this.marketType = marketType;
		selectAccount(stockCode);

		// Clearing the holder code means a later onResume picks the account by market category and
		// not by a holder code left from an earlier stock.
		stockHolderCode = "";

		isRefreshPending = true;
	}

	@Override
	protected final void initView() {
		super.initView();
		// The title comes from two parallel resource arrays: the index whose trade_m_key_arr value
		// equals the mode selects the text in trade_m_val_arr. If no key matches, the title is "".
		tradeMode = ExtraBundle.getInt("JY_MM");
		// 设置交易菜单
		int index = 0;
		int tradeModeArr[] = ResourceHelper.getIntArray(R.array.trade_m_key_arr);
		String strHint = "";
		for (index = 0; index < tradeModeArr.length; index++) {
			if (tradeModeArr[index] == tradeMode) {
				strHint = ResourceHelper.getStringArray(R.array.trade_m_val_arr)[index];
				break;
			}
		}
		titleText = strHint;
		titleLabel.setText(titleText + " ▼");
		// Only modes 0 and 1 show the "▼" marker next to the title.
		if (tradeMode != 0 && tradeMode != 1) {
			titleLabel.setText(titleText);
		}
		// Modes 12 and 13 show the right-hand button labelled for intent orders and mark the
		// screen with isSpecialOrder, which makes onLoad and onClick use the counterparty seat and
		// contract fields.
		if (tradeMode == 12) {
			isSpecialOrder = true;
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("意向单");
			rightButton.setOnClickListener(specialOrderClickListener);
		} else if (tradeMode == 13) {
			isSpecialOrder = true;
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("意向单");
			rightButton.setOnClickListener(specialOrderClickListener);
		}
		updateMenuOrder();

	}

	@Override
	protected final void initData() {
		super.initData();
		tradeMode = ExtraBundle.getInt("JY_MM");
		if (tradeMode == 0) {
			isBuyMode = true;
		} else if (1 == tradeMode) {
			isBuyMode = false;
		}
		// The account spinner must be set up before setupPriceTypeSpinner runs, because that
		// method reads its selected position. A null account list from LoginSession becomes an
		// empty array.
		accountSpinner = (Spinner) findViewById(R.id.trade_zh_spinner);

		if (accountSpinner != null) {
			String[] accountList = LoginSession.getFirstStockNames();
			if (accountList == null) {
				accountList = new String[] {};
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this,
					android.R.layout.simple_spinner_item, accountList);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			accountSpinner.setAdapter(adapter);
			accountSpinner.setOnItemSelectedListener(new TradeItemSelectedListener(this));
		}

		// priceInput gets its own text watcher, a custom key listener for digits, a focus listener
		// and a touch listener.
		priceInput = (EditText) findViewById(R.id.trade_wtjg_edit);
		priceInput.addTextChangedListener(new PriceDecimalTextWatcher(this));
		KeyListener dkl = new PriceDigitsKeyListener(this);
		priceInput.setKeyListener(dkl);
		priceInput.setOnFocusChangeListener(new TradePriceFocusListener(this));
		priceInput.setOnTouchListener(new TradeDismissTouchListener(this));

		availableLabel = (TextView) findViewById(2131362064);

		setupPriceTypeSpinner();

		stockCodeInput = (EditText) findViewById(2131362061);
		stockCodeInput.setOnClickListener(this);
		stockCodeInput.addTextChangedListener(new PriceInputWatcher(this, (byte) 0));

		remarkInput = (EditText) findViewById(R.id.trade_wthl_edit);
		remarkInput.addTextChangedListener(new PriceInputWatcher(this, (byte) 0));
		if (remarkInput != null) {
			if (isBuyMode()) {
				remarkInput.setHint(ResourceHelper
						.getString(R.string.trade_maxbuy_stockhint));
			} else {
				remarkInput.setHint(ResourceHelper
						.getString(R.string.trade_maxsale_stockhint));
			}
		}
		remarkInput.setOnTouchListener(new TradeKeyboardTouchListener(this));

		TextView qtyLabel = (TextView) findViewById(2131362066);
		if (qtyLabel != null) {
			qtyLabel.setOnClickListener(this);
			if (isBuyMode()) {
				qtyLabel.setText("可买数量:");
			} else {
				qtyLabel.setText("可卖数量:");
			}
		}

		specialInfoLayout = (LinearLayout) findViewById(R.id.trade_hyww_layout);
		// Modes 12 and 13 show the seat and contract fields and fill them, together with the
		// price, from the ExtraBundle keys "JY_XWH", "JY_YDBH" and "JY_SBJG".
		if (13 == tradeMode || 12 == tradeMode) {
			specialInfoLayout.setVisibility(View.VISIBLE);
			counterpartySeatInput = (EditText) findViewById(R.id.trade_dfwh_edit);
			contractNoInput = (EditText) findViewById(R.id.trade_ydbh_edit);

			counterpartySeatInput.setText(ExtraBundle.getString("JY_XWH"));
			contractNoInput.setText(ExtraBundle.getString("JY_YDBH"));
			priceInput.setText(ExtraBundle.getString("JY_SBJG"));

		} else {
			specialInfoLayout.setVisibility(View.GONE);
		}

		clearButton = (Button) findViewById(R.id.trade_clear_btn);
		clearButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.trade_confirm_btn);
		confirmButton.setOnClickListener(this);
		if (isBuyMode()) {
			confirmButton.setText("确定买入");
		} else {
			confirmButton.setText("确定卖出");
		}

		availableQtyText = (TextView) findViewById(2131362067);
		availableAmountText = (TextView) findViewById(2131362065);

		// Row views are bound last; onLoad and showQuotes need priceViews and rowLayouts filled
		// first.
		bindRowViews();
		colorPalette = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	@Override
	public final void onBackKey() {
		super.onBackKey();
	}

	/**
	 * 清空证券、行情和输入内容
	 */
	@Override
	public final void onLoad() {
		// Resets the risk flag and extraInfo. It also clears the ExtraBundle stock keys, so a
		// later onResume cannot reload the stock just cleared.
		isRiskDialogShowing = false;
		extraInfo = null;
		ExtraBundle.putString("HQ_STOCKCODE","");
		ExtraBundle.putString("HQ_STOCKNAME","");
		ExtraBundle.putString("stock_holder", "");
		// Colour index 1 is black in showQuotes, so the emptied rows show "---" in black.
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			hqColorIndexes[i] = 1;
		}

		stockCode = "";
		stockCodeInput.setText("");
		remarkInput.setText("");
		// "0" parses to zero, so the next showQuotes call will put a suggested price into this
		// field.
		priceInput.setText("0");
		availableQtyText.setText("");
		availableAmountText.setText("");

		showQuotes(hqPrices, hqAmounts, hqColorIndexes, "", "股", null);

		// Only modes 12 and 13 set isSpecialOrder, so only they have the seat and contract views
		// bound. Their ExtraBundle prefill keys are cleared as well.
		if (isSpecialOrder) {
			counterpartySeatInput.setText("");
			contractNoInput.setText("");

			ExtraBundle.putString("JY_XWH", "");
			ExtraBundle.putString("JY_YDBH", "");
			ExtraBundle.putString("JY_SBJG", "");
		}
		resetRowColors();

	}

	@Override
	public void onClick(View v) {
		// Records activity with TradeTimeoutConfig first. Tapping the stock code field clears the
		// form through onPause before the search dialog opens.
		TradeTimeoutConfig.markActivity();
		int id = v.getId();
		if (id == stockCodeInput.getId()) {
			onPause();
			StockSearchDialog2 dialog = new StockSearchDialog2(this);
			dialog.show();
			dialog.setDismissListener(new TradeDialogDismissListener(this));
		} else if (id == clearButton.getId()) {
			// Stops the auto-refresh task before clearing, so a refresh already scheduled does not
			// refill the emptied form.
			lifecycleManager.stop();
			onLoad();
		} else if (id == confirmButton.getId()) {
			// Checks run in a fixed order: stock code, then price (skipped for market price), then
			// quantity, then for modes 12 and 13 the counterparty seat and contract number. The
			// first failure shows a toast and returns.
			lifecycleManager.stop();
			if (TextUtils2.isEmpty(stockCode)) {
				ToastUtil.showToast(this,
						ResourceHelper.getString(R.string.trade_empty_software));
				return;
			}
			if (!isMarketPrice()) {// 市价时 不用检查委托价格
				if (TextUtils2.isEmpty(priceInput.getText().toString().trim())) {
					ToastUtil.showToast(this, ResourceHelper.getString(R.string.trade_empty_mrjg));
					priceInput.setFocusable(true);
					// 请求让其重绘
					priceInput.invalidate();
					return;
				}
			}
			String warn = remarkInput.getText().toString().trim();
			if (TextUtils2.isEmpty(warn)) {
				ToastUtil.showToast(this, isBuyMode() ? ResourceHelper
						.getString(R.string.trade_empty_buyvol)
						: ResourceHelper.getString(R.string.trade_empty_salevol));
				remarkInput.setFocusable(true);
				// 请求让其重绘
				remarkInput.invalidate();
				return;
			}
			String contractNo = "";
			String counterpartySeat = "";
			if (isSpecialOrder) {
				contractNo = contractNoInput.getText().toString().trim();
				counterpartySeat = counterpartySeatInput.getText().toString()
						.trim();
			}
			if (isConditionalMode()) {
				if (tradeMode == 12 || tradeMode == 13) {
					if (TextUtils2.isEmpty(counterpartySeat)) {
						ToastUtil.showToast(this, ResourceHelper
								.getString(R.string.trade_empty_dfwh));
						counterpartySeatInput.setFocusable(true);

						// 请求让其重绘
						counterpartySeatInput.invalidate();
						return;
					}
					if (TextUtils2.isEmpty(contractNo)) {
						ToastUtil.showToast(this, ResourceHelper
								.getString(R.string.trade_empty_ydbh));
						contractNoInput.setFocusable(true);

						// 请求让其重绘
						contractNoInput.invalidate();
						return;
					}
				}
			}

			// The selected account index picks both the stock code dyj and the exchange code lb
			// from the parallel LoginSession arrays.
			int currentAccount = accountSpinner.getSelectedItemPosition(); // 账户索引
			String dyj = LoginSession.getFirstStockCodes()[currentAccount];
			String lb = LoginSession.getFirstExchangeCodes()[currentAccount];

			// Buy modes add the stock code to the shared ConfigCache when it is not there yet.
			if (isBuyMode()) {
				ConfigCache cc = ConfigCache.getInstance();

				if (!cc.containsCode(stockCode)) {
					cc.addCodeIfAbsent(stockCode);
				}
			}
			// orderRequest is always built. conditionalOrderRequest below is built only outside
			// modes 10 to 15, so there it keeps whatever value it had before.
			orderRequest = RequestFactory.buildMultiFieldRecord(
					lb, 
					dyj,
					LoginSession.getSessionKeyByType(1), 
					getTradeCodeOf(tradeMode),
					stockCode, 
					warn,
					priceInput.getText().toString().trim(), 
					null, 
					AppConfig.getClientInfo(),
					LoginSession.getFirstExtraFlag(), 
					LoginSession.getLoginUser(),
					counterpartySeat, 
					contractNo, 
					"jy_wtqr");
			if (!isConditionalMode()) {
				Log.i("msg", AppConfig.getClientInfo());
				conditionalOrderRequest = RequestFactory.buildQuoteRecord(lb, dyj,
						LoginSession.getSessionKeyByType(1),
						getTradeCodeOf(tradeMode), stockCode, warn,
						priceTypeNames[1][priceTypeSpinner.getSelectedItemPosition()],
						null, AppConfig.getClientInfo(), LoginSession.getFirstExtraFlag(),
						LoginSession.getLoginUser(),
						LoginSession.getAccountByType(1),
						"jy_sj_wtqr");
			}
			String title, strDetailedMessage = "";

			// Modes 0 and 1 describe the method by the spinner label, using the fixed "限价委托" text
			// at position 0. Their message includes extraInfo when mode 0 has one, and the
			// quantity is followed by quantitySuffix.
			if (1 == tradeMode || tradeMode == 0) {
				title = (1 == tradeMode) ? "卖出委托确认"
						: "买入委托确认";
				strDetailedMessage = String
						.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n%s\n您确认委托此单吗？",
								isConditionalMode() ? getOperationName()
										: (priceTypeSpinner
												.getSelectedItemPosition() == 0 ? orderTypeNames[0]
												: priceTypeNames[0][priceTypeSpinner
														.getSelectedItemPosition()]),
								LoginSession.getFirstStockNames()[currentAccount],
								stockCode,
								stockName,
								"\n委托价格：",
								isMarketPrice() ? "市价委托" : priceInput
										.getText().toString().trim(), warn
										+ quantitySuffix,
								((tradeMode == 0 && !TextUtils2
										.isEmpty(extraInfo)) ? String.format(
										"\n%s\n", extraInfo) : ""));
			} else if (tradeMode == 10) {
				strDetailedMessage = String
						.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？",
								isConditionalMode() ? getOperationName()
										: orderTypeNames[priceTypeSpinner
												.getSelectedItemPosition()],
								stockCode, priceInput.getText().toString()
										.trim(), remarkInput.getText()
										.toString().trim()
										+ quantitySuffix, dyj);
				title = "意向买入确认";

			} else if (tradeMode == 11) {
				strDetailedMessage = String
						.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？",
								isConditionalMode() ? getOperationName()
										: orderTypeNames[priceTypeSpinner
												.getSelectedItemPosition()],
								stockCode, priceInput.getText().toString()
										.trim(), remarkInput.getText()
										.toString().trim()
										+ quantitySuffix, dyj);
				title = "意向卖出确认";

			} else if (tradeMode == 12) {
				strDetailedMessage = String
						.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n对方席位：%s\n约定编号：%s\n股东代码：%s\n您确认委托此单吗？",
								isConditionalMode() ? getOperationName()
										: orderTypeNames[priceTypeSpinner
												.getSelectedItemPosition()],
								stockCode, priceInput.getText().toString()
										.trim(), remarkInput.getText()
										.toString().trim()
										+ quantitySuffix, counterpartySeatInput
										.getText().toString().trim(),
								contractNoInput.getText().toString().trim(), dyj);
				title = "成交买入确认";
			} else if (tradeMode == 13) {
				strDetailedMessage = String
						.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n对方席位：%s\n约定编号：%s\n股东代码：%s\n您确认委托此单吗？",
								isConditionalMode() ? getOperationName()
										: orderTypeNames[priceTypeSpinner
												.getSelectedItemPosition()],
								stockCode, priceInput.getText().toString()
										.trim(), remarkInput.getText()
										.toString().trim()
										+ quantitySuffix, counterpartySeatInput
										.getText().toString().trim(),
								contractNoInput.getText().toString().trim(), dyj);
				title = "成交卖出确认";
			} else if (tradeMode == 14) {
				strDetailedMessage = String
						.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？",
								isConditionalMode() ? getOperationName()
										: orderTypeNames[priceTypeSpinner
												.getSelectedItemPosition()],
								stockCode, priceInput.getText().toString()
										.trim(), remarkInput.getText()
										.toString().trim()
										+ quantitySuffix, dyj);
				title = "定价买入确认";
			} else if (tradeMode == 15) {
				strDetailedMessage = String
						.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？",
								isConditionalMode() ? getOperationName()
										: orderTypeNames[priceTypeSpinner
												.getSelectedItemPosition()],
								stockCode, priceInput.getText().toString()
										.trim(), remarkInput.getText()
										.toString().trim()
										+ quantitySuffix, dyj);
				title = "定价卖出确认";
			}else {
				title = "";
			}

			// TradeDialogConfirmListener handles the confirm button and
			// TradeClearInputClickListener handles cancel. An unlisted mode gets an empty title
			// and message.
			showAlertDialog(
							title,
							strDetailedMessage,
							"确认",
							"取消",
							new TradeDialogConfirmListener(this),
							new TradeClearInputClickListener(this));

		}
	}

	@Override
	protected void onPause() {
		// Every pause clears the form, so onResume can only restore the stock from ExtraBundle.
		onLoad();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageIndex = 1002;
		isRiskDialogShowing = false;
		state = ExtraBundle.getInt("HQ_FROM");
		// The stock is taken from the ExtraBundle keys only when none is loaded. onLoad empties
		// those keys, so they hold a value only when something else has put one there.
		if (TextUtils2.isEmpty(stockCode)) {
			stockCode = ExtraBundle.getString("HQ_STOCKCODE");
			stockName = ExtraBundle.getString("HQ_STOCKNAME");
			stockHolderCode = ExtraBundle.getString("stock_holder");
		}

		tradeMode = ExtraBundle.getInt("JY_MM");
		if (tradeMode == 0) {
			isBuyMode = true;
		} else if (1 == tradeMode) {
			isBuyMode = false;
		}
		// The auto-refresh task is attached to stockCodeInput and started only when AppConfig
		// allows it and a stock code exists; otherwise it is stopped.
		if (AppConfig.isAutoRefreshEnabled() && stockCodeInput != null
                && !TextUtils2.isEmpty(stockCode)) {
			lifecycleManager.setTarget(stockCodeInput, refreshTask);
			lifecycleManager.start();
        } else {
			lifecycleManager.stop();
		}
		resetRowColors();
		if (stockCodeInput != null && !TextUtils2.isEmpty(stockCode)) {
			SpannableString ss = new SpannableString(stockCode + "\t"
                    + stockName);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					0xffff0000);
			ss.setSpan(foregroundColorSpan, 0, stockCode.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			stockCodeInput.setText(ss);
			Logger.getInstance().debug("Trade", "onResume");
			// A non-empty holder code is tried first. If it is null, empty or moves nothing, the
			// account is chosen by the market category from getMarketCategory.
			if (stockHolderCode != null) {
				if (!stockHolderCode.equals("")) {
					if (!selectStockAccount(stockHolderCode)) {
						selectAccount((""
								+ getMarketCategory(stockCode)));
					}
				} else {
					selectAccount((""
							+ getMarketCategory(stockCode)));
				}
			} else {
				selectAccount((""
						+ getMarketCategory(stockCode)));
			}
			// Shows the loading dialog and sends the query in the isAsync form: blank account
			// codes and a reset price type.
			sendTradeRequest(true, true);
		}

		TextView qtyLabel = (TextView) findViewById(2131362066);
		if (qtyLabel != null) {
			qtyLabel.setOnClickListener(this);
			if (isBuyMode()) {
				qtyLabel.setText("可买数量:");
			} else {
				qtyLabel.setText("可卖数量:");
			}
		}
		if (isBuyMode()) {
			confirmButton.setText("确定买入");
		} else {
			confirmButton.setText("确定卖出");
		}

		// Refinds the quantity field, adds another PriceInputWatcher and sets the hint for the
		// current mode, because the mode may have changed since initData.
		remarkInput = (EditText) findViewById(R.id.trade_wthl_edit);
		remarkInput.addTextChangedListener(new PriceInputWatcher(this, (byte) 0));
		if (remarkInput != null) {
			if (isBuyMode()) {
				remarkInput.setHint(ResourceHelper
						.getString(R.string.trade_maxbuy_stockhint));
			} else {
				remarkInput.setHint(ResourceHelper
						.getString(R.string.trade_maxsale_stockhint));
			}
		}

		specialInfoLayout = (LinearLayout) findViewById(R.id.trade_hyww_layout);
		// Modes 12 and 13 refill the seat, contract and price fields from ExtraBundle, which
		// onLoad cleared during the pause.
		if (13 == tradeMode || 12 == tradeMode) {
			specialInfoLayout.setVisibility(View.VISIBLE);
			counterpartySeatInput = (EditText) findViewById(R.id.trade_dfwh_edit);
			contractNoInput = (EditText) findViewById(R.id.trade_ydbh_edit);
			priceInput = (EditText) findViewById(R.id.trade_wtjg_edit);
			counterpartySeatInput.setText(ExtraBundle.getString("JY_XWH"));
			contractNoInput.setText(ExtraBundle.getString("JY_YDBH"));
			priceInput.setText(ExtraBundle.getString("JY_SBJG"));
		} else {
			specialInfoLayout.setVisibility(View.GONE);
		}
		Log.i("xxxxx", "zzz");
	}

	@Override
	protected final void resetSession() {
		// Clears the form and hides the keyboard before handing the session reset to the base
		// class.
		onLoad();
		hideSoftKeyboard(priceInput);
		super.resetSession();
	}

}
