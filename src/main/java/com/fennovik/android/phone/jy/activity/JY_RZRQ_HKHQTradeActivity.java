/*
 * A margin-trading order screen that shows a ten-level quote panel and fills it from a stock-table
 * query. initData binds the views, spinners and listeners. onResume then reads the trade mode and
 * stock from AppState.extraBundle and, when a code is present, calls refreshOrderInfo, whose
 * response arrives in onQueryResult and fills available quantity, funds, quotes and a default
 * price. submitEntrust sends the order and onLoad wipes the page. onLoad also runs on pause, on
 * title tap and when a pushed status names another stock. The quote arrays, stockCode and
 * tradeMode are shared by all these paths.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.StockTableResponse;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

/**
 * 融资融券交易页面
 */
public class JY_RZRQ_HKHQTradeActivity extends JYRZRQBaseActivity {
    private static final int quoteColorBase = com.fennovik.android.phone.utils.Constants.DEFAULT_VALUE;

    /**
     * The code of the stock on screen; onLoad resets it to "", and onResume only pulls a new one
     * from the bundle while it is empty.
     */
    String stockCode;
    String stockName;

    /**
     * Both push fields are written by onStatusReport; pushFlag is also overwritten by the level of
     * record 0 in onQueryResult.
     */
    private short pushPriceType;
    private short pushFlag;

    TextView priceLabel;

    /**
     * Shown only in the modes 10 to 15 that isSpecialMode accepts, where it takes the place of the
     * price type spinner.
     */
    private LinearLayout rangeLayout;

    /**
     * The price field. refreshOrderInfo treats the text "0" as empty, and refreshQuotes fills a
     * default price only while this parses to zero.
     */
    EditText priceInput;
    EditText amountInput;
    private LinearLayout extraLayout;
    /**
     * contractInput and seatInput are bound only for modes 12 and 13, prefilled from the bundle
     * keys JY_YDBH and JY_XWH.
     */
    EditText contractInput;
    EditText seatInput;
    /**
     * Shows the buyable quantity in buy modes and the sellable quantity otherwise, with "0" when
     * the response field is empty.
     */
    private TextView availableQtyView;
    private TextView availableFundsView;
    private int[] quoteColors;

    /**
     * Set to true by initView only for modes 12 and 13; onLoad uses it to decide whether the seat
     * and contract fields exist to be cleared.
     */
    boolean isIntentOrder; // 是否可用意向单

    /**
     * Taken from the status name of record 0 in onQueryResult.
     */
    String entrustExtra;
    /**
     * Read from the bundle key JY_MM; getDirectionCode, getTradeTitle, isBuyMode and isSpecialMode
     * all branch on it.
     */
    int tradeMode;
    /**
     * Its position indexes LoginSession's second stock codes and second exchange codes as parallel
     * arrays, so the adapter list must keep the same order.
     */
    Spinner marketSpinner;
    Spinner priceTypeSpinner;
    /**
     * Row 0 holds the names shown in priceTypeSpinner and row 1 the matching codes at the same
     * position; it stays null in the special modes, where setupPriceTypeSpinner never builds it.
     */
    String[][] priceTypes;
    EditText stockInput;
    Button submitButton;
    Button queryButton;

    /**
     * Only the initial adapter content set in initData; in non-special modes setupPriceTypeSpinner
     * replaces it with the resource arrays straight away.
     */
    String[] priceTypeNames = {"限价委托", "市价委托"};
    /**
     * When true, onPause finishes the activity after clearing it.
     */
    boolean exitOnPause = false;
    int quoteIndex = 0;
    KeyboardElfCallback2 pushListener = new KeyboardElfCallback2(this, (byte) 0);
    /**
     * The payloads submitEntrust sends: the QuoteRecord when the selected price type carries a
     * code, the BoPayload otherwise.
     */
    BoPayload entrustQueryResult = null;
    QuoteRecord entrustQueryResultAlt = null;
    // 行情刷新任务
    Runnable quoteRefreshTask = new HKHQRefreshRunnable(this);

    // 五档行情价格显示
    TextView[] quoteValueViews = new TextView[10];
    // 五档行情价格行点击监听
    JyRzrqHkhqPriceButtonListener rowClickListener = new JyRzrqHkhqPriceButtonListener(
            this, (byte) 0);
    // 五档行情行容器
    LinearLayout[] quoteRows = new LinearLayout[10];
    // 意向单交易点击监听
    private JyRzrqHkhqQueryClickListener intentClickListener = new JyRzrqHkhqQueryClickListener(
            this, (byte) 0);

    // ==================== 成员变量 ====================

    // 买卖盘10档价格
    String[] quotePrices;
    // 买卖盘10档数量
    private String[] quoteAmounts;
    // 买卖盘 档位颜色
    private int[] quoteColorIndexes;
    private boolean hasPendingQuery;
    private boolean hasFocusedPrice;
    // 上次价格
    String lastPriceText;

    // ═══════════════════════════════════════════════════════════════════
    // 构造与初始化
    // ═══════════════════════════════════════════════════════════════════

    // 进入本页的来源页(HQ_FROM)
    int fromFlag;

    /**
     * Reads the bundle key GO while the object is constructed, so the bundle must already hold it
     * then. The ten quote slots start as empty text with colour index 0, so an early refreshQuotes
     * shows "---" in the first colour.
     */
    public JY_RZRQ_HKHQTradeActivity() {
        pageIndex = 1245;
        setTabBarEnabled(false);
        ownerFlags = AppState.extraBundle.getInt("GO");

        quotePrices = new String[10];
        quoteAmounts = new String[10];
        quoteColorIndexes = new int[10];
        for (int i = 0; i < 10; i++) {
            quotePrices[i] = "";
            quoteAmounts[i] = "";
            quoteColorIndexes[i] = 0;
        }
        hasPendingQuery = false;
        hasFocusedPrice = false;
        lastPriceText = "";
    }

    @Override
    protected void onPause() {
        // onLoad runs first, emptying the page and the HQ_STOCKCODE/HQ_STOCKNAME bundle keys. A
        // later onResume therefore starts with no stock unless something refills the bundle.
        onLoad();
        if (exitOnPause) {
            finish();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // initView must run before the bundle is read, because it re-reads the mode and resets the
        // title bar. clearQuoteRowBackgrounds relies on quoteRows already bound by bindQuoteViews.
        super.onResume();
        initView();
        fromFlag = AppState.extraBundle.getInt("HQ_FROM");
        if (TextUtils2.isEmpty(stockCode)) {
            stockCode = AppState.extraBundle.getString("HQ_STOCKCODE");
            stockName = AppState.extraBundle.getString("HQ_STOCKNAME");
        }
        tradeMode = AppState.extraBundle.getInt("JY_MM");
        clearQuoteRowBackgrounds();

        // The periodic quote refresh runs only when AppConfig enables it, the stock field is bound
        // and a code is known; in every other case it is stopped, so an emptied page does not keep
        // polling.
        if (AppConfig.isEnabled() && stockInput != null
                && !TextUtils2.isEmpty(stockCode)) {
            lifecycleManager
                    .setTarget(stockInput, quoteRefreshTask);
            lifecycleManager.start();
        } else {
            lifecycleManager.stop();
        }

        if (stockInput != null && !TextUtils2.isEmpty(stockCode)) {
            // Shows code, a tab and name, with the code span coloured 0xFFFF0000 red; 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE. refreshOrderInfo(true, true) then shows loading and
            // rebuilds the price type spinner before querying.
            SpannableString spannableString = new SpannableString(stockCode
                    + "\t" + stockName);
            spannableString.setSpan(new ForegroundColorSpan(-65536), 0,
                    stockCode.length(), 33);
            stockInput.setText(spannableString);
            refreshOrderInfo(true, true);
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    // 辅助方法
    // ═══════════════════════════════════════════════════════════════════

    // 当前交易模式对应的标题
    String getTradeTitle() {
        // Only modes 14 to 21 have a title; any other mode, such as 12, yields "".
        if (16 == tradeMode) {
            return "担保品买入";
        } else if (17 == tradeMode) {
            return "担保品卖出";
        } else if (tradeMode == 18) {
            return "融资买入";
        } else if (tradeMode == 20) {
            return "买券还券";
        } else if (tradeMode == 21) {
            return "卖券还款";
        } else if (tradeMode == 19) {
            return "融券卖出";
        } else if (tradeMode == 14) {
            return "定价买入";
        } else if (tradeMode == 15) {
            return "定价卖出";
        }
        return "";
    }

    // 提交委托后清空页面
    void submitEntrust() {
        // The page is cleared by onLoad right after the request is handed over, without waiting
        // for the callback. Callback tag 1 distinguishes this reply from the query reply, which
        // uses tag 0.
        showWaitingDialog(this);
        // A price type that carries a code sends the QuoteRecord payload; otherwise the BoPayload
        // entrust payload is sent.
        if (isQuantityFromSelection()) {
            TradeRequests.sendQuoteRecordRequest(entrustQueryResultAlt,
                    new TradeRequestCallback(this, this, 1));
        } else {
            TradeRequests.sendEntrustRequest(entrustQueryResult,
                    new TradeRequestCallback(this, this, 1));
        }
        onLoad();
    }

    /**
     * A plain re-query that keeps the current price type spinner.
     */
    void reloadOrderInfo(boolean needLoad) {
        refreshOrderInfo(needLoad, false);
    }

    /**
     * Modes 14, 16, 18 and 20 count as buys. Every other value, unknown ones included, is treated
     * as a sell for labels, hints, the available-quantity field and the default price.
     */
    final boolean isBuyMode() {
        return tradeMode == 16 || tradeMode == 18 || tradeMode == 20
                || tradeMode == 14;
    }

    /**
     * Modes 10 to 15 hide the price type spinner, so priceTypes is never built for them.
     */
    final boolean isSpecialMode() {
        return tradeMode == 10 || tradeMode == 11 || tradeMode == 12
                || tradeMode == 13 || tradeMode == 14 || tradeMode == 15;
    }

    /**
     * 所选委托类型是否带有价格类型代码
     */
    final boolean isQuantityFromSelection() {
        // True only when the MAX_PRICE_EXPAND_ENABLED resource is 1, priceTypes exists and the
        // code at the selected position is non-empty. This one test picks the submit payload,
        // blanks the query amount and stops refreshQuotes from prefilling the price.
        return ResourceHelper.getInteger(R.integer.MAX_PRICE_EXPAND_ENABLED) == 1
                && priceTypes != null
                && !TextUtils2.isEmpty(priceTypes[1][priceTypeSpinner
                        .getSelectedItemPosition()]);

    }

    /**
     * Paints all ten quote rows with -1, which is opaque white; the rows must have been bound by
     * bindQuoteViews before this runs.
     */
    final void clearQuoteRowBackgrounds() {
        quoteRows[0].setBackgroundColor(-1);
        quoteRows[1].setBackgroundColor(-1);
        quoteRows[2].setBackgroundColor(-1);
        quoteRows[3].setBackgroundColor(-1);
        quoteRows[4].setBackgroundColor(-1);
        quoteRows[5].setBackgroundColor(-1);
        quoteRows[6].setBackgroundColor(-1);
        quoteRows[7].setBackgroundColor(-1);
        quoteRows[8].setBackgroundColor(-1);
        quoteRows[9].setBackgroundColor(-1);
    }

    /**
     * Maps the mode to the direction code sent with the query; modes without a branch, such as 11,
     * give "". For example, mode 18 yields "BR" and mode 21 yields "SQ".
     */
    protected static String getDirectionCode(int tradeMode) {
        String directionCode = "";
        if (tradeMode == 0) { // 买入
            directionCode = "B";
        } else if (tradeMode == 1) { // 卖出
            directionCode = "S";
        } else if (tradeMode == 10) {
            directionCode = "HB";
        } else if (tradeMode == 12) { // 成交买入
            directionCode = "1B";
        } else if (tradeMode == 13) { // 成交卖出
            directionCode = "1S";
        } else if (tradeMode == 14) { // 定价买入
            directionCode = "OB";
        } else if (tradeMode == 15) { // 定价卖出
            directionCode = "OS";
        } else if (tradeMode == 16) { // 担保品买入
            directionCode = "BD";
        } else if (tradeMode == 17) { // 担保品卖出
            directionCode = "SD";
        } else if (tradeMode == 18) { // 融资买入
            directionCode = "BR";
        } else if (tradeMode == 19) { // 融券卖出
            directionCode = "SR";
        } else if (tradeMode == 20) { // 买券还券
            directionCode = "BQ";
        } else if (tradeMode == 21) { // 卖券还款
            directionCode = "SQ";
        }
        return directionCode;
    }

    private static String pickFirstValidPrice(String priareValue,
            String secondValue, String thirdValue, String defaultValue) {
        // "---" is the placeholder the panel shows for missing data, so it counts as empty. For
        // example, ("", "---", "10.5", "") returns "10.5". A usable first value is returned
        // unchanged.
        if (TextUtils2.isEmpty(priareValue) || priareValue.equals("---")) {
            if (!TextUtils2.isEmpty(secondValue)
                    && !secondValue.equals("---")) {
                priareValue = secondValue;
            } else if (!TextUtils2.isEmpty(thirdValue)
                    && !thirdValue.equals("---")) {
                priareValue = thirdValue;
            } else {
                priareValue = defaultValue;
            }
        }
        return priareValue;
    }

    /**
     * Entries 0 to 4 of each array go to the sell rows and 5 to 9 to the buy rows, as the local
     * view names label them. All three arrays need at least ten entries.
     */
    private void refreshQuotes(String[] quotePriceArry,
            String[] quoteAmountArry, int[] colorIndexArry, String priareValue,
            String entrustExtra) {
        for (int j = 0; j < 10; j++) {
            System.out.println(String.format(
                    "hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
                    j, quotePriceArry[j], j, colorIndexArry[j], j,
                    quoteAmountArry[j]));
        }

        // Colour indexes must be 0, 1 or 2, selecting 0xFF00FF00 green, 0xFF000000 black or
        // 0xFFFF0000 red. Any other index throws.
        int[] colors = new int[] { -16711936, -16777216, -65536 };
        // The arrays are kept by reference, not copied, so later writes by the caller show up in
        // these fields.
        quoteColorIndexes = colorIndexArry;
        quotePrices = quotePriceArry;
        quoteAmounts = quoteAmountArry;
        // This view may be absent from the layout, hence the null check before showing the extra
        // text.
        TextView extraTextView = (TextView) findViewById(R.id.jy_value_selprwdz);

        if (extraTextView != null) {
            extraTextView.setText(entrustExtra);
        }
        quoteValueViews[0].setSelected(true);
        if (TextUtils2.isEmpty(quotePriceArry[0])) {
            quoteValueViews[0].setText("---");
        } else {
            quoteValueViews[0].setText(quotePriceArry[0]);
        }
        quoteValueViews[0].setTextColor(colors[colorIndexArry[0]]);
        TextView quoteAmountSell1 = (TextView) findViewById(R.id.jy_value_gans1);
        quoteAmountSell1.setSelected(true);
        if (TextUtils2.isEmpty(quoteAmountArry[0])) {
            quoteAmountSell1.setText("---");
        } else {
            quoteAmountSell1.setText(quoteAmountArry[0]);
        }

        quoteValueViews[1].setSelected(true);
        if (TextUtils2.isEmpty(quotePriceArry[1])) {
            quoteValueViews[1].setText("---");
        } else {
            quoteValueViews[1].setText(quotePriceArry[1]);
        }
        quoteValueViews[1].setTextColor(colors[colorIndexArry[1]]);
        TextView quoteAmountSell2 = (TextView) findViewById(R.id.jy_value_gans2);
        quoteAmountSell2.setSelected(true);
        if (TextUtils2.isEmpty(quoteAmountArry[1])) {
            quoteAmountSell2.setText("---");
        } else {
            quoteAmountSell2.setText(quoteAmountArry[1]);
        }

        quoteValueViews[2].setSelected(true);
        if (TextUtils2.isEmpty(quotePriceArry[2])) {
            quoteValueViews[2].setText("---");
        } else {
            quoteValueViews[2].setText(quotePriceArry[2]);
        }
        quoteValueViews[2].setTextColor(colors[colorIndexArry[2]]);
        TextView quoteAmountSell3 = (TextView) findViewById(R.id.jy_value_gans3);
        quoteAmountSell3.setSelected(true);
        if (TextUtils2.isEmpty(quoteAmountArry[2])) {
            quoteAmountSell3.setText("---");
        } else {
            quoteAmountSell3.setText(quoteAmountArry[2]);
        }

        quoteValueViews[3].setSelected(true);
        if (quoteValueViews[3] != null) {
            if (TextUtils2.isEmpty(quotePriceArry[3])) {
                quoteValueViews[3].setText("---");
            } else {
                quoteValueViews[3].setText(quotePriceArry[3]);
            }
            quoteValueViews[3].setTextColor(colors[colorIndexArry[3]]);
        }
        TextView quoteAmountSell4 = (TextView) findViewById(R.id.jy_value_gans4);
        quoteAmountSell4.setSelected(true);
        if (quoteAmountSell4 != null) {
            if (TextUtils2.isEmpty(quoteAmountArry[3])) {
                quoteAmountSell4.setText("---");
            } else {
                quoteAmountSell4.setText(quoteAmountArry[3]);
            }
        }

        quoteValueViews[4].setSelected(true);
        if (quoteValueViews[4] != null) {
            if (TextUtils2.isEmpty(quotePriceArry[4])) {
                quoteValueViews[4].setText("---");
            } else {
                quoteValueViews[4].setText(quotePriceArry[4]);
            }
            quoteValueViews[4].setTextColor(colors[colorIndexArry[4]]);
        }
        TextView quoteAmountSell5 = (TextView) findViewById(R.id.jy_value_gans5);
        quoteAmountSell5.setSelected(true);
        if (quoteAmountSell5 != null) {
            if (TextUtils2.isEmpty(quoteAmountArry[4])) {
                quoteAmountSell5.setText("---");
            } else {
                quoteAmountSell5.setText(quoteAmountArry[4]);
            }
        }

        quoteValueViews[5].setSelected(true);
        if (TextUtils2.isEmpty(quotePriceArry[5])) {
            quoteValueViews[5].setText("---");
        } else {
            quoteValueViews[5].setText(quotePriceArry[5]);
        }
        quoteValueViews[5].setTextColor(colors[colorIndexArry[5]]);
        TextView quoteAmountBuy1 = (TextView) findViewById(R.id.jy_value_gbns1);
        quoteAmountBuy1.setSelected(true);
        if (TextUtils2.isEmpty(quoteAmountArry[5])) {
            quoteAmountBuy1.setText("---");
        } else {
            quoteAmountBuy1.setText(quoteAmountArry[5]);
        }
        quoteValueViews[6].setSelected(true);
        if (TextUtils2.isEmpty(quotePriceArry[6])) {
            quoteValueViews[6].setText("---");
        } else {
            quoteValueViews[6].setText(quotePriceArry[6]);
        }
        quoteValueViews[6].setTextColor(colors[colorIndexArry[6]]);
        TextView quoteAmountBuy2 = (TextView) findViewById(R.id.jy_value_gbns2);
        quoteAmountBuy2.setSelected(true);
        if (TextUtils2.isEmpty(quoteAmountArry[6])) {
            quoteAmountBuy2.setText("---");
        } else {
            quoteAmountBuy2.setText(quoteAmountArry[6]);
        }

        quoteValueViews[7].setSelected(true);
        if (TextUtils2.isEmpty(quotePriceArry[7])) {
            quoteValueViews[7].setText("---");
        } else {
            quoteValueViews[7].setText(quotePriceArry[7]);
        }
        quoteValueViews[7].setTextColor(colors[colorIndexArry[7]]);
        TextView quoteAmountBuy3 = (TextView) findViewById(R.id.jy_value_gbns3);
        quoteAmountBuy3.setSelected(true);
        if (TextUtils2.isEmpty(quoteAmountArry[7])) {
            quoteAmountBuy3.setText("---");
        } else {
            quoteAmountBuy3.setText(quoteAmountArry[7]);
        }

        quoteValueViews[8].setSelected(true);
        if (quoteValueViews[8] != null) {
            if (TextUtils2.isEmpty(quotePriceArry[8])) {
                quoteValueViews[8].setText("---");
            } else {
                quoteValueViews[8].setText(quotePriceArry[8]);
            }
            quoteValueViews[8].setTextColor(colors[colorIndexArry[8]]);
        }
        TextView quoteAmountBuy4 = (TextView) findViewById(R.id.jy_value_gbns4);
        quoteAmountBuy4.setSelected(true);
        if (quoteAmountBuy4 != null) {
            if (TextUtils2.isEmpty(quoteAmountArry[8])) {
                quoteAmountBuy4.setText("---");
            } else {
                quoteAmountBuy4.setText(quoteAmountArry[8]);
            }
        }

        quoteValueViews[9].setSelected(true);
        if (quoteValueViews[9] != null) {
            if (TextUtils2.isEmpty(quotePriceArry[9])) {
                quoteValueViews[9].setText("---");
            } else {
                quoteValueViews[9].setText(quotePriceArry[9]);
            }
            quoteValueViews[9].setTextColor(colors[colorIndexArry[9]]);
        }
        TextView quoteAmountBuy5 = (TextView) findViewById(R.id.jy_value_gbns5);
        quoteAmountBuy5.setSelected(true);
        if (quoteAmountBuy5 != null) {
            if (TextUtils2.isEmpty(quoteAmountArry[9])) {
                quoteAmountBuy5.setText("---");
            } else {
                quoteAmountBuy5.setText(quoteAmountArry[9]);
            }
        }

        // The price is prefilled only when the field parses to zero and the selected price type
        // carries no code.
        if (!isQuantityFromSelection() && priceInput != null) {
            String priceText = priceInput.getText().toString().trim();
            float priceValue = NumberUtils.parseFloatSafe(priceInput
                    .getText().toString().trim());
            if (priceValue == 0.0F) {
                String defaultPrice;
                // Buys prefer entry 5, then entry 0, then priareValue; sells prefer entry 0, then
                // entry 5, then priareValue. Example: in a buy mode with entry 5 "---" and entry 0
                // "12.30", the field gets "12.30". With nothing usable it becomes "".
                if (isBuyMode()) {
                    defaultPrice = pickFirstValidPrice(quotePriceArry[5],
                            quotePriceArry[0], priareValue, "");
                    priceInput.setText(defaultPrice);
                } else {
                    defaultPrice = pickFirstValidPrice(quotePriceArry[0],
                            quotePriceArry[5], priareValue, "");
                    priceInput.setText(defaultPrice);
                }
                // Records the prefilled text so it matches what the field now shows.
                lastPriceText = priceInput.getText().toString().trim();
            }
        }

    }

    /**
     * Selects the market whose exchange code equals code, falling back to position 0 when none
     * matches. With codes ["0","1"] and code "1", position 1 is chosen. The selection only changes
     * when it differs from the current one.
     */
    private void selectMarketByCode(String code) {
        String[] exchangeCodeArry = LoginSession
                .getSecondExchangeCodes();
        if (exchangeCodeArry != null && exchangeCodeArry.length != 0) {
            int matchIndex = 0;
            for (int i = 0; i < exchangeCodeArry.length; i++) {
                if (code.equals(exchangeCodeArry[i])) {
                    matchIndex = i;
                    break;
                }
            }
            if (marketSpinner.getSelectedItemPosition() != matchIndex) {
                marketSpinner.setSelection(matchIndex);
                marketSpinner.invalidate();
            }
        }
    }

    /**
     * Builds and sends the stock-table query. A true needLoad shows the loading dialog. A true
     * fetchConvertRate rebuilds the price type spinner, resets it to the first entry, clears
     * autoRefresh and leaves the exchange code and account empty in the request.
     */
    final void refreshOrderInfo(boolean needLoad, boolean fetchConvertRate) {
        String priceText = priceInput.getText().toString().trim();
        if (priceText.equals("0")) {
            priceText = "";
        }
        lastPriceText = priceText;
        String amountText;
        if (needLoad) {
            showLoading(this);
        }

        if (fetchConvertRate) {
            setupPriceTypeSpinner();
            priceTypeSpinner.setSelection(0, true);
            autoRefresh = false;
        }

        // The value sent in the amount slot is read from the price field, with "0" treated as
        // empty, and is blanked when the price type carries a code. This value is also what
        // lastPriceText ends up holding, overriding the earlier assignment.
        if (isQuantityFromSelection()) {
            amountText = "";
        } else {
            amountText = priceInput.getText().toString().trim();
            if (amountText.equals("0")) {
                amountText = "";
            }
        }
        lastPriceText = amountText;
        if (needLoad) {
            showLoading(this);
        }

        // Defaults to "0" when no price type table exists, which is the case in the special modes.
        String priceTypeCode = "0";
        if (priceTypeSpinner != null && priceTypes != null) {
            priceTypeCode = priceTypes[1][priceTypeSpinner
                    .getSelectedItemPosition()];
        }
        String exchangeCode = "";
        String tradeAccount = "";
        // Account and exchange come from the same market spinner position. Example: mode 18,
        // fetchConvertRate false and position 1 send "BR" with the second stock code and second
        // exchange code at index 1.
        if (LoginSession.getSecondStockCodes() == null) {
            tradeAccount = "";
        } else if (!fetchConvertRate) {
            tradeAccount = LoginSession.getSecondStockCodes()[marketSpinner
                    .getSelectedItemPosition()];
            exchangeCode = LoginSession
                    .getSecondExchangeCodes()[marketSpinner
                            .getSelectedItemPosition()];
        }
        TradeRequests.sendStockTableRequest(getDirectionCode(tradeMode),
                exchangeCode, tradeAccount,
                LoginSession.getAccountByType(2),
                LoginSession.getSessionKeyByType(2), stockCode,
                amountText, LoginSession.getSecondExtraFlag(),
                LoginSession.getDisplayAccount(), priceTypeCode,
                isQuantityFromSelection() ? "1" : "0",
                new TradeRequestCallback(this, this, 0));
    }

    /**
     * In non-special modes this reads marketSpinner's position when the expand flag is 1, so
     * marketSpinner must be set up first.
     */
    final void setupPriceTypeSpinner() {
        priceTypeSpinner = (Spinner) findViewById(R.id.jy_spinner_wtlx);
        if (isSpecialMode()) {
            // 8 is View.GONE and 0 is View.VISIBLE: the range layout replaces the spinner.
            priceTypeSpinner.setVisibility(8);
            rangeLayout = (LinearLayout) findViewById(R.id.jy_hs_dfz_jg_fw_ll);
            rangeLayout.setVisibility(0);
        } else {
            if (ResourceHelper
                    .getInteger(R.integer.MAX_PRICE_EXPAND_ENABLED) == 1) {
                int pos = marketSpinner.getSelectedItemPosition();
                String exchangeCodeSelected = LoginSession
                        .getSecondExchangeCodes()[pos];
                // Exchange codes "0" or "2" load the _sz arrays, "1" or "3" the _sh arrays, and
                // any other code the generic arrays; with the flag off the generic arrays are
                // always used.
                if (exchangeCodeSelected.equals("0")
                        || exchangeCodeSelected.equals("2")) {
                    priceTypes = new String[][] {
                            ResourceHelper.getStringArray(
                                    R.array.wt_spinner_values_sz),
                            ResourceHelper.getStringArray(
                                    R.array.wt_spinner_codes_sz) };
                } else if (exchangeCodeSelected.equals("1")
                        || exchangeCodeSelected.equals("3")) {
                    priceTypes = new String[][] {
                            ResourceHelper.getStringArray(
                                    R.array.wt_spinner_values_sh),
                            ResourceHelper.getStringArray(
                                    R.array.wt_spinner_codes_sh) };
                } else {
                    priceTypes = new String[][] {
                            ResourceHelper.getStringArray(
                                    R.array.wt_spinner_values),
                            ResourceHelper.getStringArray(
                                    R.array.wt_spinner_codes) };
                }
            } else {
                priceTypes = new String[][] {
                        ResourceHelper
                                .getStringArray(R.array.wt_spinner_values),
                        ResourceHelper
                                .getStringArray(R.array.wt_spinner_codes) };
            }

            ArrayAdapter priceAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item, priceTypes[0]);
            priceAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            priceTypeSpinner.setAdapter(priceAdapter);
            // The listener set here replaces the one attached in initData, and the spinner is
            // reset to position 0 whenever the table is rebuilt.
            priceTypeSpinner
                    .setOnItemSelectedListener(new JyRzrqHkhqSpinnerListener(
                    this));
            priceTypeSpinner.setSelection(0, true);

            // The spinner can be changed only when the expand flag is 1; otherwise it stays
            // disabled on its first entry.
            if (ResourceHelper.getInteger(
                    R.integer.MAX_PRICE_EXPAND_ENABLED) == 1) {
                priceTypeSpinner.setEnabled(true);
            } else {
                priceTypeSpinner.setEnabled(false);
            }
        }
    }

    /**
     * The binding order must match refreshQuotes: indexes 0 to 4 are the gsw/gslsw views and 5 to
     * 9 the gbw/gblsw views. One shared listener handles clicks on all ten rows.
     */
    private void bindQuoteViews() {
        quoteValueViews[0] = (TextView) findViewById(R.id.jy_value_gsw1);
        quoteValueViews[1] = (TextView) findViewById(R.id.jy_value_gsw2);
        quoteValueViews[2] = (TextView) findViewById(R.id.jy_value_gsw3);
        quoteValueViews[3] = (TextView) findViewById(R.id.jy_value_gsw4);
        quoteValueViews[4] = (TextView) findViewById(R.id.jy_value_gsw5);
        quoteValueViews[5] = (TextView) findViewById(R.id.jy_value_gbw1);
        quoteValueViews[6] = (TextView) findViewById(R.id.jy_value_gbw2);
        quoteValueViews[7] = (TextView) findViewById(R.id.jy_value_gbw3);
        quoteValueViews[8] = (TextView) findViewById(R.id.jy_value_gbw4);
        quoteValueViews[9] = (TextView) findViewById(R.id.jy_value_gbw5);
        quoteRows[0] = (LinearLayout) findViewById(R.id.jy_value_gslsw1);
        quoteRows[1] = (LinearLayout) findViewById(R.id.jy_value_gslsw2);
        quoteRows[2] = (LinearLayout) findViewById(R.id.jy_value_gslsw3);
        quoteRows[3] = (LinearLayout) findViewById(R.id.jy_value_gslsw4);
        quoteRows[4] = (LinearLayout) findViewById(R.id.jy_value_gslsw5);
        quoteRows[5] = (LinearLayout) findViewById(R.id.jy_value_gblsw1);
        quoteRows[6] = (LinearLayout) findViewById(R.id.jy_value_gblsw2);
        quoteRows[7] = (LinearLayout) findViewById(R.id.jy_value_gblsw3);
        quoteRows[8] = (LinearLayout) findViewById(R.id.jy_value_gblsw4);
        quoteRows[9] = (LinearLayout) findViewById(R.id.jy_value_gblsw5);
        for (int j = 0; j < quoteValueViews.length; j++) {
            quoteRows[j].setOnClickListener(rowClickListener);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_hkhq_layout;
    }

    @Override
    protected final void onBackClick(View v) {
        // Marks the refresh with TradeTimeoutConfig before leaving, then hides the keyboard held
        // by the price field.
        TradeTimeoutConfig.markRefresh();
        super.onBackClick(v);
        hideSoftKeyboard(priceInput);
    }

    // ==================== 查询结果 ====================

    public final void onQueryResult(ResponseData response) {
        // The response is cast without a check, so only StockTableResponse replies may be routed
        // here.
        StockTableResponse stockResponse = (StockTableResponse) response;
        dismissLoadingDialog();
        // An empty result only dismisses the dialog and leaves the page as it was; otherwise every
        // value comes from record 0.
        if (stockResponse.recordCount != 0) {
            stockName = stockResponse.getSubtitleAt(0);
            stockCode = stockResponse.getTitleAt(0);
            // 设置股票输入框
            SpannableString spannableString = new SpannableString(
                    stockCode + "\t" + stockName);
            spannableString.setSpan(new ForegroundColorSpan(-65536), 0,
                    stockCode.length(), 33);
            stockInput.setText(spannableString);
            // 可买数量
            String kmsl = stockResponse.getNameAt(0);
            // 可卖数量
            String gfkys = stockResponse.getRemarkAt(0);
            // 可用资金
            String kyje = stockResponse.getCodeAt(0);

            System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,
                    gfkys, kyje));
            // Buy modes show the name field as the available quantity and other modes the remark
            // field, with "0" when it is empty.
            if (isBuyMode()) {
                if (TextUtils2.isEmpty(kmsl)) {
                    availableQtyView.setText("0");
                } else {
                    availableQtyView.setText(kmsl);
                }
            } else {
                if (TextUtils2.isEmpty(gfkys)) {
                    availableQtyView.setText("0");
                } else {
                    availableQtyView.setText(gfkys);
                }
            }
            if (TextUtils2.isEmpty(kyje)) {
                availableFundsView.setText("0");
            } else {
                availableFundsView.setText(kyje);
            }

            pushFlag = stockResponse.getLevelAt(0);
            entrustExtra = stockResponse.getStatusNameAt(0);
            String rateStr = "" + stockResponse.getLotSizeAt(0);
            String displayAccount = "" + stockResponse.getTradeFlagAt(0);

            // Passes the bid price and volume arrays, the decoded level colours and the open
            // price, which serves as the last fallback for the default price.
            refreshQuotes(stockResponse.getBidPrices(0),
                    stockResponse.getBidVolumes(0),
                    stockResponse.getDecodedLevels(0),
                    stockResponse.getOpenPriceAt(0),
                    stockResponse.getStatusNameAt(0));
            // The type code is cast to int and turned into text, so a type code of 1 becomes "1",
            // and the market spinner then follows the stock's exchange.
            selectMarketByCode(
                    "" + (int) stockResponse.getTypeCodeAt(0));
            dismissLoadingDialog();
        }
    }

    @Override
    public final void onStatusReport(short priceType, String code, String name,
            short flag) {
        // A push for a different stock first clears the page through onLoad, which sets stockCode
        // to "", and then the pushed code and name are stored. Example: on "600000" a push for
        // "000001" wipes the old quotes.
        if (!stockCode.equals(code)) {
            onLoad();
        }
        stockCode = code;
        pushPriceType = priceType;
        stockName = name;
        pushFlag = flag;
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////
    // 初始化视图与数据
    // //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected final void initView() {
        super.initView();
        // The right button first becomes the reset button; modes 12 and 13 then turn it into the
        // intent-order button.
        if (rightButton != null) {
            rightButton
                    .setText(ResourceHelper.getString(R.string.trade_label_reset));
        }

        tradeMode = AppState.extraBundle.getInt("JY_MM");
        // Modes 14, 15 and any mode without a branch leave the title text unchanged here.
        if (16 == tradeMode) {
            titlesQ2.setText("担保品买入");
        } else if (17 == tradeMode) {
            titlesQ2.setText("担保品卖出");
        } else if (tradeMode == 18) {
            titlesQ2.setText("融资买入");
        } else if (tradeMode == 19) {
            titlesQ2.setText("融券卖出");
        } else if (tradeMode == 12) {
            // Only these two modes set isIntentOrder, which tells onLoad that seat and contract
            // fields exist.
            isIntentOrder = true;
            titlesQ2.setText("成交买入");
            rightButton.setVisibility(0);
            rightButton.setText("意向单");
            rightButton.setOnClickListener(intentClickListener);
        } else if (tradeMode == 13) {
            isIntentOrder = true;
            titlesQ2.setText("成交卖出");
            rightButton.setVisibility(0);
            rightButton.setText("意向单");
            rightButton.setOnClickListener(intentClickListener);
        } else if (tradeMode == 20) {
            titlesQ2.setText("买券还券");
        } else if (tradeMode == 21) {
            titlesQ2.setText("卖券还款");
        }
    }

    @Override
    protected final void onTitleViewReady(View returnView) {
        // Marks the refresh with TradeTimeoutConfig and empties the page before the base class
        // handles the title tap.
        TradeTimeoutConfig.markRefresh();
        onLoad();
        super.onTitleViewReady(returnView);
        hideSoftKeyboard(priceInput);
    }

    @Override
    protected final void initData() {
        super.initData();

        // Like onResume, the bundle stock is used only when no code is already held.
        tradeMode = AppState.extraBundle.getInt("JY_MM");
        if (TextUtils2.isEmpty(stockCode)) {
            stockCode = AppState.extraBundle.getString("HQ_STOCKCODE");
            stockName = AppState.extraBundle
                    .getString("HQ_STOCKNAME");
        }
        // One listener instance serves the stock field, the available label, the query button and
        // the submit button.
        TradeClickListener clickListener = new TradeClickListener(
                this, (byte) 0);
        if (tradeMode == 20) {
            tabButton1.setSelected(true);
        } else if (tradeMode == 21) {
            tabButton2.setSelected(true);
        }

        // The adapter lists LoginSession's second stock names, so spinner positions line up with
        // the second stock and exchange code arrays read elsewhere.
        marketSpinner = (Spinner) findViewById(R.id.jy_spinner_scdm);
        if (marketSpinner != null) {
            ArrayAdapter marketAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item,
                    LoginSession.getSecondStockNames());
            marketAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            marketSpinner.setAdapter(marketAdapter);
            marketSpinner
                    .setOnItemSelectedListener(new HKHQItemSelectedListener(
                    this));
        }

        priceTypeSpinner = (Spinner) findViewById(R.id.jy_spinner_wtlx);
        if (isSpecialMode()) {
            priceTypeSpinner.setVisibility(8);
            rangeLayout = (LinearLayout) findViewById(R.id.jy_hs_dfz_jg_fw_ll);
            rangeLayout.setVisibility(0);
        } else {
            ArrayAdapter priceAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item, priceTypeNames);
            priceAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            priceTypeSpinner.setAdapter(priceAdapter);
            priceTypeSpinner
                    .setOnItemSelectedListener(
                            new HKHQAccountSelectedListener(
                    this));
        }

        priceInput = (EditText) findViewById(R.id.jy_edittext_wtjg);
        priceInput.addTextChangedListener(
                new HKHQPriceFilterWatcher(this));
        priceInput.setKeyListener(new HKHQDigitsKeyListener(this));
        priceInput.setOnFocusChangeListener(
                new HKHQPriceFocusListener(this));
        priceInput.setOnTouchListener(
                new HKHQDismissKeyboardTouchListener(this));
        priceLabel = (TextView) findViewById(R.id.jy_value_wtjglab);
        // Must come after marketSpinner is set up, since it may read the selected market; in
        // non-special modes it replaces the two-item adapter set just above.
        setupPriceTypeSpinner();

        stockInput = (EditText) findViewById(R.id.jy_value_gpdm);
        stockInput.setOnClickListener(clickListener);
        stockInput.addTextChangedListener(
                new InputTextWatcher(this, (byte) 0));
        amountInput = (EditText) findViewById(R.id.jy_edittext_wtsl);
        amountInput.addTextChangedListener(
                new InputTextWatcher(this, (byte) 0));
        if (amountInput != null) {
            if (isBuyMode()) {
                amountInput.setHint(
                        ResourceHelper.getString(R.string.buy_amount_text));
            } else {
                amountInput.setHint(
                        ResourceHelper.getString(R.string.sell_amount_text));
            }
        }
        amountInput.setOnTouchListener(
                new HKHQTouchListener(this));
        TextView availableLabel = (TextView) findViewById(
                R.id.jy_label_mai_bs);
        if (availableLabel != null) {
            availableLabel.setOnClickListener(clickListener);
            if (isBuyMode()) {
                availableLabel
                        .setText("可买数量:");
            } else {
                availableLabel
                        .setText("可卖数量:");
            }
        }

        extraLayout = (LinearLayout) findViewById(
                R.id.jy_hk_commonset_ll);
        // The seat and contract fields are bound and shown only for modes 12 and 13 and hidden
        // otherwise, so other code must not touch them in other modes.
        if (tradeMode == 13 || tradeMode == 12) {
            extraLayout.setVisibility(0);
            seatInput = (EditText) findViewById(
                    R.id.jy_hk_xwh_value);
            contractInput = (EditText) findViewById(
                    R.id.jy_hk_ydbh_value);
            seatInput
                    .setText(AppState.extraBundle.getString("JY_XWH"));
            contractInput.setText(
                    AppState.extraBundle.getString("JY_YDBH"));
        } else {
            extraLayout.setVisibility(8);
        }
        queryButton = (Button) findViewById(
                R.id.btn_cx);
        queryButton.setOnClickListener(clickListener);
        submitButton = (Button) findViewById(
                R.id.jy_btn_wtsb);
        submitButton.setOnClickListener(clickListener);
        if (isBuyMode()) {
            submitButton.setText("确定买入");
        } else {
            submitButton.setText("确定卖出");
        }

        availableQtyView = (TextView) findViewById(R.id.jy_value_kmsl);
        availableFundsView = (TextView) findViewById(R.id.jy_value_kyzj);
        // refreshQuotes and clearQuoteRowBackgrounds depend on the views bound here.
        bindQuoteViews();
        quoteColors = new int[] { -16711936, -1, -65536 };
    }

    @Override
    public final void onBackKey() {
        super.onBackKey();
    }

    @Override
    public final void onLoad() {
        AppState.extraBundle.putString("HQ_STOCKCODE", "");
        AppState.extraBundle.putString("HQ_STOCKNAME", "");
        for (int j = 0; j < 10; j++) {
            quotePrices[j] = "";
            quoteAmounts[j] = "";
            quoteColorIndexes[j] = 1;
        }
        stockCode = "";
        stockInput.setText("");
        amountInput.setText("");
        priceInput.setText("0");
        availableQtyView.setText("");
        availableFundsView.setText("");
        refreshQuotes(quotePrices, quoteAmounts, quoteColorIndexes, "", "股");
        // The seat and contract fields exist only in intent modes, so they and their bundle keys
        // are cleared only then.
        if (isIntentOrder) {
            seatInput.setText("");
            contractInput.setText("");
            AppState.extraBundle.putString("JY_XWH", "");
            AppState.extraBundle.putString("JY_YDBH", "");
        }
        clearQuoteRowBackgrounds();
    }

    @Override
    protected final void ensureLoggedIn() {
    }

    @Override
    protected final void confirmExit() {
        // Marks activity with TradeTimeoutConfig, then asks for confirmation; only the confirm
        // button has a listener, and cancel passes null.
        TradeTimeoutConfig.markActivity();
        DialogUtils.showSimpleDialog(this, "交易提示",
                "确定要退出融资融券吗？", "确定", "取消",
                new HKHQExitClickListener(this),
                null);
    }
}
