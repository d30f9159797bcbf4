/*
 * An Android activity that runs a two-mode order form, with the mode chosen in typeSpinner as
 * either convertible-bond conversion or put-back. When a security code is present, onResume calls
 * submitTrade to send a stock-table query. onQueryResult then fills the code field, the available
 * amounts, ten price/amount rows (through showQuotes) and the market spinner (through
 * selectMarket), or asks the user to pick a security when several markets match. The submit button
 * checks the inputs, builds pendingOrder and shows a confirmation dialog, and submitOrder sends
 * the order. onLoad resets the form, the shared quote arrays and several AppState.ExtraBundle
 * keys, and it runs on pause, on reset, after sending and on session reset.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Spannable;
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
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.StockSearchDialog2;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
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

/**
 * The form state lives in package-visible fields that the helper listeners and handlers
 * constructed with this activity share.
 */
public class JY_TurnBackToSale_Activity extends JYBaseActivity implements View.OnClickListener {

    /**
     * submitTrade returns at once while this is true; onLoad and onResume set it back to false.
     */
    boolean loading;
    private static final int sourceConst = com.fennovik.android.phone.utils.RequestCodes.BASE;
    EditText amountInput;
    TextView priceLabel;
    EditText quantityInput;
    private EditText ydbhInput;
    private EditText xwhInput;

    /**
     * Reads "GO" from AppState.ExtraBundle when the activity is constructed, not when it resumes.
     * The ten-slot arrays start as empty strings with colour index 0, so showQuotes shows "---"
     * until real data arrives; onResume later replaces pageIndex with 1002.
     */
    public JY_TurnBackToSale_Activity() {
        pageIndex = 1005;
        setTabBarEnabled(false);
        ownerFlags = AppState.ExtraBundle.getInt("GO");
        prices = new String[10];
        amounts = new String[10];
        colorIndexes = new int[10];
        for (int i = 0; i < 10; i++) {
            prices[i] = "";
            amounts[i] = "";
            colorIndexes[i] = 0;
        }
        loaded = false;
        paused = false;
        lastInput = "";
    }

    /**
     * Returns the first of primary, secondary and tertiary that is neither empty nor the "---"
     * placeholder, otherwise the fallback. For example, ("---", "", "10.50", "0") gives "10.50",
     * and a valid primary is returned unchanged without checking the others.
     */
    private static String pickFirstValid(final String primary, final String secondary,
            final String tertiary, final String fallback) {
        String result = primary;
        if (TextUtils2.isEmpty(result) || result.equals("---")) {
            if (!TextUtils2.isEmpty(secondary) && !secondary.equals("---")) {
                result = secondary;
            } else if (!TextUtils2.isEmpty(tertiary) && !tertiary.equals("---")) {
                result = tertiary;
            } else {
                result = fallback;
            }
        }
        return result;
    }

    /**
     * isConvertToStock picks which of the first two values goes into availableText, while kyje
     * always goes to balanceText; any empty value is shown as "0".
     */
    void showAmounts(final String kmsl, final String gfkys, final String kyje) {
        System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl, gfkys, kyje));
        if (isConvertToStock) {
            if (TextUtils2.isEmpty(kmsl)) {
                availableText.setText("0");
            } else {
                availableText.setText(kmsl);
            }
        } else {
            if (TextUtils2.isEmpty(gfkys)) {
                availableText.setText("0");
            } else {
                availableText.setText(gfkys);
            }
        }
        if (TextUtils2.isEmpty(kyje)) {
            balanceText.setText("0");
        } else {
            balanceText.setText(kyje);
        }
    }

    /**
     * Shows ten quote slots: index 0–4 go to the sale rows and 5–9 to the huishou rows. The passed
     * arrays are stored by reference in prices, amounts and colorIndexes. Each array needs at
     * least ten entries, and every colour index must be 0, 1 or 2 because it indexes the
     * three-entry colour array below.
     */
    final void showQuotes(final String[] hqPrices, final String[] hqAmounts, final int[] colorIndex,
            final String commentPrice, final String speculationAmount) {
        TextView amountView;

        for (int i = 0; i < hqAmounts.length; i++) {
            System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s",
                    i, hqPrices[i], i, colorIndex[i], i, hqAmounts[i]));
        }
        // Clears quoteKey whenever new quotes are shown.
        quoteKey = null;
        // This local array shadows the colors field, so index 1 here shows black, whereas the
        // field set in initData holds white.
        int[] colors = new int[] {
                Color.GREEN, Color.BLACK, Color.RED
        };
        this.colorIndexes = colorIndex;
        this.prices = hqPrices;
        this.amounts = hqAmounts;
        // This view is optional. It receives speculationAmount, which is the status name from
        // onQueryResult or the literal "股" from onLoad.
        TextView echartTextView = (TextView) findViewById(R.id.l3gj2);
        if (echartTextView != null) {
            echartTextView.setText(speculationAmount);
        }
        priceViews[0].setSelected(true);
        // An empty price is shown as "---", the same placeholder that pickFirstValid skips when it
        // picks a default price.
        if (TextUtils2.isEmpty(hqPrices[0])) {
            priceViews[0].setText("---");
        } else {
            priceViews[0].setText(hqPrices[0]);
        }
        priceViews[0].setTextColor(colors[colorIndexes[0]]);

        // The amount views are looked up by id on every call (temp0…temp9) rather than cached like
        // priceViews.
        amountView = (TextView) findViewById(R.id.temp0);
        amountView.setSelected(true);
        if (TextUtils2.isEmpty(hqAmounts[0])) {
            amountView.setText("---");
        } else {
            amountView.setText(hqAmounts[0]);
        }

        priceViews[1].setSelected(true);
        if (TextUtils2.isEmpty(hqPrices[1])) {
            priceViews[1].setText("---");
        } else {
            priceViews[1].setText(hqPrices[1]);
        }
        priceViews[1].setTextColor(colors[colorIndexes[1]]);

        amountView = (TextView) findViewById(R.id.temp1);
        amountView.setSelected(true);
        if (TextUtils2.isEmpty(hqAmounts[1])) {
            amountView.setText("---");
        } else {
            amountView.setText(hqAmounts[1]);
        }

        priceViews[2].setSelected(true);
        if (TextUtils2.isEmpty(hqPrices[2])) {
            priceViews[2].setText("---");
        } else {
            priceViews[2].setText(hqPrices[2]);
        }
        priceViews[2].setTextColor(colors[colorIndexes[2]]);

        amountView = (TextView) findViewById(R.id.temp2);
        amountView.setSelected(true);
        if (TextUtils2.isEmpty(hqAmounts[2])) {
            amountView.setText("---");
        } else {
            amountView.setText(hqAmounts[2]);
        }

        priceViews[3].setSelected(true);
        if (priceViews[3] != null) {
            if (TextUtils2.isEmpty(hqPrices[3])) {
                priceViews[3].setText("---");
            } else {
                priceViews[3].setText(hqPrices[3]);
            }
            priceViews[3].setTextColor(colors[colorIndexes[3]]);
        }

        amountView = (TextView) findViewById(R.id.temp3);
        amountView.setSelected(true);
        if (amountView != null) {
            if (TextUtils2.isEmpty(hqAmounts[3])) {
                amountView.setText("---");
            } else {
                amountView.setText(hqAmounts[3]);
            }
        }

        priceViews[4].setSelected(true);
        if (priceViews[4] != null) {
            if (TextUtils2.isEmpty(hqPrices[4])) {
                priceViews[4].setText("---");
            } else {
                priceViews[4].setText(hqPrices[4]);
            }
            priceViews[4].setTextColor(colors[colorIndexes[4]]);
        }

        amountView = (TextView) findViewById(R.id.temp4);
        amountView.setSelected(true);
        if (amountView != null) {
            if (TextUtils2.isEmpty(hqAmounts[4])) {
                amountView.setText("---");
            } else {
                amountView.setText(hqAmounts[4]);
            }
        }

        priceViews[5].setSelected(true);
        if (TextUtils2.isEmpty(hqPrices[5])) {
            priceViews[5].setText("---");
        } else {
            priceViews[5].setText(hqPrices[5]);
        }
        priceViews[5].setTextColor(colors[colorIndexes[5]]);

        amountView = (TextView) findViewById(R.id.temp5);
        amountView.setSelected(true);
        if (TextUtils2.isEmpty(hqAmounts[5])) {
            amountView.setText("---");
        } else {
            amountView.setText(hqAmounts[5]);
        }

        priceViews[6].setSelected(true);
        if (TextUtils2.isEmpty(hqPrices[6])) {
            priceViews[6].setText("---");
        } else {
            priceViews[6].setText(hqPrices[6]);
        }
        priceViews[6].setTextColor(colors[colorIndexes[6]]);

        amountView = (TextView) findViewById(R.id.temp6);
        amountView.setSelected(true);
        if (TextUtils2.isEmpty(hqAmounts[6])) {
            amountView.setText("---");
        } else {
            amountView.setText(hqAmounts[6]);
        }

        priceViews[7].setSelected(true);
        if (TextUtils2.isEmpty(hqPrices[7])) {
            priceViews[7].setText("---");
        } else {
            priceViews[7].setText(hqPrices[7]);
        }
        priceViews[7].setTextColor(colors[colorIndexes[7]]);

        amountView = (TextView) findViewById(R.id.temp7);
        amountView.setSelected(true);
        if (TextUtils2.isEmpty(hqAmounts[7])) {
            amountView.setText("---");
        } else {
            amountView.setText(hqAmounts[7]);
        }

        priceViews[8].setSelected(true);
        if (priceViews[8] != null) {
            if (TextUtils2.isEmpty(hqPrices[8])) {
                priceViews[8].setText("---");
            } else {
                priceViews[8].setText(hqPrices[8]);
            }
            priceViews[8].setTextColor(colors[colorIndexes[8]]);
        }

        amountView = (TextView) findViewById(R.id.temp8);
        amountView.setSelected(true);
        if (amountView != null) {
            if (TextUtils2.isEmpty(hqAmounts[8])) {
                amountView.setText("---");
            } else {
                amountView.setText(hqAmounts[8]);
            }
        }

        priceViews[9].setSelected(true);
        if (priceViews[9] != null) {
            if (TextUtils2.isEmpty(hqPrices[9])) {
                priceViews[9].setText("---");
            } else {
                priceViews[9].setText(hqPrices[9]);
            }
            priceViews[9].setTextColor(colors[colorIndexes[9]]);
        }

        amountView = (TextView) findViewById(R.id.temp9);
        amountView.setSelected(true);
        if (amountView != null) {
            if (TextUtils2.isEmpty(hqAmounts[9])) {
                amountView.setText("---");
            } else {
                amountView.setText(hqAmounts[9]);
            }
        }

        // Auto-fills the price only when the current text parses to 0, which includes the "0" that
        // onLoad leaves behind. Conversion prefers slot 5 and then slot 0; put-back prefers slot 0
        // and then slot 5; both then fall back to commentPrice and finally "0". For example, in
        // conversion mode with slot 5 "" and slot 0 "101.20", the field gets "101.20".
        if (amountInput != null) {
            String price = amountInput.getText().toString().trim();
            final float fprice = NumberUtils.parseFloatSafe(price);
            if (fprice == 0f) {
                if (isConvertToStock) {
                    amountInput.setText(pickFirstValid(hqPrices[5], hqPrices[0], commentPrice, "0"));
                } else {
                    amountInput.setText(pickFirstValid(hqPrices[0], hqPrices[5], commentPrice, "0"));
                }
                // Keeps lastInput in step with the auto-filled text, just as submitTrade does for
                // typed text.
                lastInput = amountInput.getText().toString().trim();
            }
        }
    }

    /**
     * Matches code against the session exchange codes. It keeps the current spinner position if
     * that entry already matches, otherwise it uses the first matching index, or 0 when none
     * match. For example, with codes {"1","2"} at position 0 and code "2", it selects 1 and sets
     * selectionSynced to false. The spinner's entries come from getFirstStockNames, so that array
     * must be parallel to the exchange codes; when the code list is null or empty, the method does
     * nothing.
     */
    void selectMarket(final String code) {
        int pos = marketSpinner.getSelectedItemPosition();
        final String[] codes = LoginSession.getFirstExchangeCodes();
        if (codes == null || codes.length == 0) {
            return;
        }
        if (!code.equals(codes[pos])) {
            // falls back to the first entry when the code is not found
            int found = 0;
            for (int i = 0; i < codes.length; i++) {
                if (code.equals(codes[i])) {
                    found = i;
                    break;
                }
            }
            pos = found;
        }
        if (marketSpinner.getSelectedItemPosition() != pos) {
            selectionSynced = false;
            marketSpinner.setSelection(pos);
            marketSpinner.invalidate();
        } else {
            selectionSynced = true;
        }
    }

    /**
     * Sends the stock-table query for stockCode. With isCurrentPage true, it turns autoRefresh
     * off, sets forceQuery and leaves both market codes empty. With isCurrentPage false, it sends
     * the stock and exchange codes of the selected spinner entry.
     */
    final void submitTrade(final boolean showLoadingFirst, final boolean isCurrentPage) {
        if (loading) {
            return;
        }
        if (isCurrentPage) {
            autoRefresh = false;
        }
        forceQuery = isCurrentPage;

        String fuzzyCode = "";
        String exchangeCode3 = "";

        String amountText = amountInput.getText().toString().trim();
        // A price of "0" is the value onLoad leaves in the field, so it is sent as no price.
        if (amountText.equals("0")) {
            amountText = "";
        }
        lastInput = amountText;
        if (showLoadingFirst) {
            showLoading(this);
        }
        if (LoginSession.getFirstStockCodes() == null) {
            fuzzyCode = "";
        } else {
            if (!isCurrentPage) {
                // The same spinner position indexes both session arrays, so they must line up with
                // the spinner's entries.
                fuzzyCode = LoginSession.getFirstStockCodes()[marketSpinner.getSelectedItemPosition()];
                exchangeCode3 = LoginSession.getFirstExchangeCodes()[marketSpinner
                        .getSelectedItemPosition()];
            }
        }
        // Without a security code, no request is sent and the auto-refresh cycle is stopped.
        if (TextUtils2.isEmpty(stockCode)) {
            lifecycleManager.stop();
            return;
        }
        // The reply goes to a mode-0 ModeResponseHandler, which is separate from the mode-1
        // handler that submitOrder uses for orders.
        TradeRequests.sendStockTableRequest(tradeType, exchangeCode3, fuzzyCode,
                LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1), stockCode,
                amountText, LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(), "", "0",
                new ModeResponseHandler(this, this, 0));

    }

    // Maps a numeric security code to its market type code by code range.
    private static String classifySecurity(final String code) {
        // Anything that is not all digits gives null; onResume turns that into the string "null",
        // which selectMarket matches to nothing, so it selects entry 0.
        if (!NumberUtils.isDigits(code)) {
            return null;
        }

        // Leading zeros disappear in parsing ("000001" becomes 1), and a digit string beyond int
        // range makes Integer.parseInt throw.
        final int stockCode = Integer.parseInt(code);
        // The ranges are tested top to bottom and the first match decides. For example, 1 gives
        // "0", 200500 gives "2", 900100 gives "3", 430001 gives "4", and 600000 matches no range
        // and gives "1".
        if ((stockCode > 0 && stockCode <= 9999) || (stockCode >= 70000 && stockCode <= 129999)
                || (stockCode >= 131800 && stockCode <= 131999)
                || (stockCode >= 150000 && stockCode <= 189999)
                || (stockCode >= 300000 && stockCode <= 309999)
                || (stockCode >= 360000 && stockCode <= 389999)
                || (stockCode >= 30000 && stockCode <= 32999)
                || (stockCode >= 38000 && stockCode <= 39999)) {
            return "0";
        } else if ((stockCode >= 200000 && stockCode <= 200999)
                || (stockCode >= 205000 && stockCode <= 209999)
                || (stockCode >= 270000 && stockCode <= 289999)
                || (stockCode >= 360000 && stockCode <= 369999)) {
            return "2";
        } else if ((stockCode >= 900000 && stockCode <= 900999)
                || (stockCode >= 938000 && stockCode <= 938999) || stockCode == 939988) {
            return "3";
        } else if (stockCode >= 400000 && stockCode <= 499999) {
            return "4";
        } else {
            return "1";
        }
    }

    // Selects the spinner entry matching the code; returns false if it is already selected or missing.
    private boolean selectSpinnerItem(final String fuzzyCode) {
        // The code is looked up in the session stock codes, which must not be null here and must
        // line up with the spinner's entries.
        final int pos = marketSpinner.getSelectedItemPosition();
        final String exchangeCode = null;
        String code;
        String[] codes;
        if (!TextUtils2.isEmpty(fuzzyCode)) {
            code = fuzzyCode;
            codes = LoginSession.getFirstStockCodes();
        } else if (!TextUtils2.isEmpty(exchangeCode)) {
            code = exchangeCode;
            codes = LoginSession.getFirstExchangeCodes();
        } else {
            return false;
        }
        // When the code already matches the current entry, this also returns false, so onResume
        // goes on to choose the market from classifySecurity.
        if (!code.equals(codes[pos])) {
            for (int i = 0, length = codes.length; i < length; i++) {
                if (code.equals(codes[i])) {
                    marketSpinner.setSelection(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sent as the trade type in both the stock-table query and the order record.
     */
    String tradeType = "G";

    private TextView availableText;

    private TextView balanceText;

    private int[] colors;
    /**
     * When true, onLoad also clears ydbhInput and xwhInput and their three ExtraBundle keys.
     */
    private boolean hasExtraFields;

    private String quoteKey;
    private String stockHolder;

    private Spinner marketSpinner;

    Spinner typeSpinner;
    EditText codeInput;
    Button submitButton;
    private Button resetButton;
    /**
     * Empty means no security is chosen: onClick refuses to submit, submitTrade sends nothing, and
     * onResume skips the query and auto-refresh.
     */
    String stockCode = "";
    String stockName;
    private short market;
    short status;
    /**
     * Set from the record's status name; the confirmation text appends it to the available and
     * requested quantities.
     */
    String unitText = "";

    int mode;
    int counter;

    private int refreshCount = 0;
    boolean autoRefresh = true;
    private boolean pendingReset = false;

    /**
     * Switches between the conversion and put-back variants of the default price slot, the
     * available-quantity field, the quantity prompt and the confirmation text.
     */
    boolean isConvertToStock = true;

    /**
     * One shared click listener is attached to all ten quote rows by findPriceViews.
     */
    QuickPriceClickListener turnBackListener = new QuickPriceClickListener(this);

    /**
     * Built in onClick before the confirmation dialog and sent by submitOrder; onLoad does not
     * clear it.
     */
    BoPayload pendingOrder = null;
    private QuoteRecord pendingQuery = null;

    /**
     * Set to true when the query is for the current page or when onStatusReport receives a code.
     */
    boolean forceQuery = false;
    boolean quoteReady = true;
    /**
     * Set to false while a spinner change from selectMarket is pending, and to true when the
     * change is not needed or a query result arrives.
     */
    boolean selectionSynced = true;

    /**
     * onResume hands this task to lifecycleManager, with codeInput as the target, when
     * auto-refresh is enabled.
     */
    Runnable refreshTask = new TurnBackRefreshRunnable(this);

    /** 键盘精灵代码表下载的回调 */
    TradeResponseHandler2 priceWatcher = new TradeResponseHandler2(this, (byte) 0);

    /**
     * Filled by findPriceViews: slots 0–4 are the sale rows and 5–9 the huishou rows, matching the
     * quote array indexes.
     */
    TextView[] priceViews = new TextView[10];

    PriceFocusChangeListener focusListener = new PriceFocusChangeListener(this);
    LinearLayout[] rowLayouts = new LinearLayout[10];

    /**
     * After showQuotes these point at the caller's arrays, so onLoad's in-place clearing writes
     * into whatever arrays were passed last.
     */
    String[] prices;
    private String[] amounts;

    private int[] colorIndexes;

    private boolean loaded;

    private boolean paused;

    /**
     * The last price text taken by submitTrade or written by showQuotes' auto-fill.
     */
    String lastInput;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_jy_repurchase;
    }

    /**
     * Records user activity for the timeout before navigating back, then hides the keyboard of the
     * price field.
     */
    @Override
    protected final void onBackClick(final View view) {
        TradeTimeoutConfig.markActivity();
        super.onBackClick(view);
        hideSoftKeyboard(amountInput);
    }

    /**
     * Handles the stock-table reply. With zero records only the loading dialog is dismissed. With
     * several records a dialog lists result.getCodeList() and leaves the choice to the spinner and
     * dismiss listeners, which receive the result. With one record the form is filled directly.
     */
    public final void onQueryResult(final ResponseData responseData) {
        final StockTableResponse result = (StockTableResponse) responseData;
        dismissLoadingDialog();
        selectionSynced = true;
        if (result.recordCount == 0) {
            return;
        }
        if (result.recordCount > 1) {
            final View view = View.inflate(this, R.layout.trade_dialog_spinner_stock, null);
            ((TextView) view.findViewById(R.id.promptText)).setText(String.format(
                    "您输入的证券代码\"%s\"在多个市场中存在，请选择您要操作的证券", stockCode));
            final Spinner spinner = (Spinner) view.findViewById(R.id.spinner1);
            final ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, result.getCodeList());
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter3);
            spinner.setOnItemSelectedListener(new TurnBackSpinnerListener(this));
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view)
                    .setTitle("请选择证券名称")
                    .setPositiveButton(android.R.string.ok, new TurnBackDismissDialogListener(this));
            final AlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new TurnBackSpinnerDismissListener(this, spinner, result));
            dialog.show();
            return;
        } else {
            stockName = result.getSubtitleAt(0);
            stockCode = result.getTitleAt(0);

            // The code is shown in red, followed by a tab and the name, the same format onResume
            // uses.
            final SpannableString clipedCode = new SpannableString(stockCode + "\t" + stockName);
            clipedCode.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codeInput.setText(clipedCode);

            // The record's name, remark and code fields are passed as showAmounts' kmsl, gfkys and
            // kyje values respectively.
            showAmounts(result.getNameAt(0), result.getRemarkAt(0), result.getCodeAt(0));
            status = result.getLevelAt(0);
            unitText = result.getStatusNameAt(0);
            final String lotSize = result.getLotSizeAt(0) + "";
            final String tradeFlag = result.getTradeFlagAt(0) + "";

            // These arrays go to showQuotes, which keeps them as the activity's quote arrays.
            final String[] hqPrices = result.getBidPrices(0);
            final String[] hqAmounts = result.getBidVolumes(0);
            final int[] hqInt = result.getDecodedLevels(0);
            final String closeText = result.getOpenPriceAt(0);
            final String showText = result.getStatusNameAt(0);
            final String expireDate = result.getTagAt(0);
            showQuotes(hqPrices, hqAmounts, hqInt, closeText, showText);
            // The numeric type code is turned into a string so it can be compared with the session
            // exchange codes.
            selectMarket((int) result.getTypeCodeAt(0) + "");
            selectMarket((int) result.getTypeCodeAt(0) + "");

        }
    }

    @Override
    public final void onStatusReport(final short market, final String stockCode,
            final String stockName, final short status) {
        // A different code first resets the whole form through onLoad, which empties stockCode,
        // and only then stores the new values.
        if (!this.stockCode.equals(stockCode)) {
            onLoad();
        }
        this.stockCode = stockCode;
        this.market = market;
        this.stockName = stockName;
        this.status = status;

        selectMarket(stockCode);
        // An empty holder makes onResume choose the market from classifySecurity instead of
        // selectSpinnerItem.
        stockHolder = "";
        forceQuery = true;
        // Marks the quote as not yet received and forces the next query.
        quoteReady = false;
    }

    @Override
    protected final void initView() {
        super.initView();
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }
        titleButton.setText("转股回购");
        titleButton.setEnabled(false);
    }

    @Override
    protected final void initData() {
        super.initData();

        quantityInput = (EditText) findViewById(R.id.quantityInput3);
        quantityInput.addTextChangedListener(new StatsTextWatcher(this, (byte) 0));
        quantityInput.setOnTouchListener(new TurnBackTouchListener(this));
        marketSpinner = (Spinner) findViewById(R.id.spinner_jysb_sb_jydz_again_dzcode);
        if (marketSpinner != null) {
            String[] items = LoginSession.getFirstStockNames();
            // Null session names give an empty spinner rather than a null adapter list.
            if (items == null) {
                items = new String[0];
            }
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            marketSpinner.setAdapter(adapter);
            marketSpinner.setOnItemSelectedListener(new TurnBackItemSelectedListener(this));
        }
        codeInput = (EditText) findViewById(R.id.jysb_sb_zqdm_edit);
        // Tapping the code field goes through onClick, which opens the security search dialog.
        codeInput.setOnClickListener(this);
        codeInput.addTextChangedListener(new StatsTextWatcher(this, (byte) 0));
        amountInput = (EditText) findViewById(R.id.jysb_sb_zqdm_jg);
        amountInput.addTextChangedListener(new PriceTextWatcher2(this));
        amountInput.setKeyListener(new DecimalDigitsKeyListener(this));
        amountInput.setOnFocusChangeListener(new PriceFocusChangeListener(this));
        amountInput.setOnTouchListener(new ActivityTouchListener(this));
        priceLabel = (TextView) findViewById(R.id.amountLabel3);
        typeSpinner = (Spinner) findViewById(R.id.typeSpinner3);
        // The two modes are convertible-bond conversion (index 0) and put-back (index 1); index 0
        // is selected at start.
        final String[] arr = new String[2];
        arr[0] = "可转债转股";
        arr[1] = "可转债回售";
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(new DirectionSpinnerListener(this));
        typeSpinner.setSelection(0, true);
        resetButton = (Button) findViewById(R.id.reset_button);
        resetButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        availableText = (TextView) findViewById(R.id.availableText3);
        balanceText = (TextView) findViewById(R.id.balanceText3);

        findPriceViews();

        colors = new int[] {
                Color.GREEN, Color.WHITE, Color.RED
        };
    }

    @Override
    public final void onBackKey() {
        super.onBackKey();
    }

    @Override
    public final void onLoad() {
        loading = false;
        quoteKey = null;
        AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
        AppState.ExtraBundle.putString("HQ_STOCKNAME", "");
        AppState.ExtraBundle.putString("stock_holder", "");
        for (int i = 0; i < 10; i++) {
            prices[i] = "";
            amounts[i] = "";
            colorIndexes[i] = 1;
        }
        stockCode = "";
        codeInput.setText("");
        quantityInput.setText("");
        amountInput.setText("0");
        availableText.setText("");
        balanceText.setText("");
        showQuotes(prices, amounts, colorIndexes, "", "股");
        if (hasExtraFields) {
            xwhInput.setText("");
            ydbhInput.setText("");
            AppState.ExtraBundle.putString("JY_XWH", "");
            AppState.ExtraBundle.putString("JY_YDBH", "");
            AppState.ExtraBundle.putString("JY_SBJG", "");
        }
        resetRowColors();
    }

    @Override
    public void onClick(final View v) {
        TradeTimeoutConfig.markActivity();
        if (v.getId() == codeInput.getId()) {
            // Calling onPause here runs onLoad, so opening the search dialog clears the current
            // form first.
            onPause();
            final StockSearchDialog2 dialog = new StockSearchDialog2(this);
            dialog.show();
            dialog.setDismissListener(new TurnBackDismissListener(this));
        } else if (v.getId() == resetButton.getId()) {
            lifecycleManager.stop();
            onLoad();
        } else if (v.getId() == submitButton.getId()) {
            lifecycleManager.stop();
            if (TextUtils2.isEmpty(stockCode)) {
                ToastUtil.show(JY_TurnBackToSale_Activity.this,
                        ResourceHelper.getString(R.string.trade_option_stock_code_input));
                return;
            }
            // The checks run in order: code, then price, then quantity. Each failure shows a toast
            // and stops without building an order.
            if (TextUtils2.isEmpty(amountInput.getText().toString().trim())) {
                ToastUtil.show(JY_TurnBackToSale_Activity.this,
                        ResourceHelper.getString(R.string.trade_option_amount_input));
                amountInput.setFocusable(true);
                amountInput.invalidate();
                return;
            }
            final String account = quantityInput.getText().toString().trim();
            // A quantity of "0" is rejected in the same way as an empty one, with a prompt that
            // depends on the mode.
            if (TextUtils2.isEmpty(account) || account.equals("0")) {
                final String prompt = ResourceHelper
                        .getString(isConvertToStock ? R.string.trade_option_input3
                                : R.string.trade_option_input4);
                ToastUtil.show(JY_TurnBackToSale_Activity.this, prompt);
                quantityInput.setFocusable(true);
                quantityInput.invalidate();
                return;
            }
            // One spinner position indexes three parallel session arrays: stock codes, exchange
            // codes, and the names shown as the holder line in the confirmation.
            final int selectedIndex = marketSpinner.getSelectedItemPosition();
            final String ex = LoginSession.getFirstStockCodes()[selectedIndex];
            final String code = LoginSession.getFirstExchangeCodes()[selectedIndex];
            final String goType = LoginSession.getFirstStockNames()[selectedIndex];
            // The order record is built before confirmation and held in pendingOrder; the dialog
            // buttons are handled by the reset and clear listeners.
            pendingOrder = RequestFactory.buildMultiFieldRecord(code, ex,
                    LoginSession.getSessionKeyByType(1),
                    tradeType, stockCode, account,
                    amountInput.getText().toString().trim(),
                    AppConfig.getAppKey(), AppConfig.getAppKey(),
                    LoginSession.getFirstExtraFlag(),
                    LoginSession.getLoginUser(), "", "", "jy_wtqr");
            // isConvertToStock chooses between the conversion and put-back summary texts; both
            // append unitText to the available and requested quantities.
            showAlertDialog(
                    "委托确认",
                    isConvertToStock ? String
                            .format("选择操作:%s\n股东代码:%s\n转股代码:%s\n转股名称:%s\n委托价格:%s\n最大可转:%s\n转股数量:%s\n您确认委托此单吗？",
                                    "可转债转股", goType, stockCode, stockName, amountInput.getText()
                                            .toString().trim(), availableText.getText().toString()
                                            .trim()
                                            + unitText, quantityInput.getText().toString().trim()
                                            + unitText) : String
                            .format("选择操作:%s\n股东代码:%s\n回售代码:%s\n回售名称:%s\n委托价格:%s\n最大可回:%s\n回售数量:%s\n您确认委托此单吗？",
                                    "可转债回售", goType, stockCode, stockName, amountInput.getText()
                                            .toString().trim(), availableText.getText().toString()
                                            .trim()
                                            + unitText, quantityInput.getText().toString().trim()
                                            + unitText), "确认", "取消", new TurnBackResetListener(
                            this), new TurnBackClearListener(this));
        }
    }

    /** 提交已确认的委托 (pendingOrder)；结果由 ModeResponseHandler 的模式 1 显示, 表单随即清空 */
    final void submitOrder() {
        // onLoad runs right after the request is sent, not when the reply arrives, so the form is
        // already empty while the order is in flight.
        showLoading(this);
        TradeRequests.sendEntrustRequest(pendingOrder, new ModeResponseHandler(this, this, 1));
        onLoad();
    }

    final void resetRowColors() {
        // Requires findPriceViews to have filled all ten rowLayouts entries.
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

    private void findPriceViews() {
        // The row order follows the quote index mapping: the sale rows 5 down to 1, then the
        // huishou rows 5 down to 1.
        priceViews[0] = (TextView) findViewById(R.id.sale_buy_5_4);
        priceViews[1] = (TextView) findViewById(R.id.sale_buy_4_4);
        priceViews[2] = (TextView) findViewById(R.id.sale_buy_3_4);
        priceViews[3] = (TextView) findViewById(R.id.sale_buy_2_4);
        priceViews[4] = (TextView) findViewById(R.id.sale_buy_1_4);
        priceViews[5] = (TextView) findViewById(R.id.huishou_buy_5_4);
        priceViews[6] = (TextView) findViewById(R.id.huishou_buy_4_4);
        priceViews[7] = (TextView) findViewById(R.id.huishou_buy_3_4);
        priceViews[8] = (TextView) findViewById(R.id.huishou_buy_2_4);
        priceViews[9] = (TextView) findViewById(R.id.huishou_buy_1_4);

        rowLayouts[0] = (LinearLayout) findViewById(R.id.linearlayout_sale_5_4);
        rowLayouts[1] = (LinearLayout) findViewById(R.id.linearlayout_sale_4_4);
        rowLayouts[2] = (LinearLayout) findViewById(R.id.linearlayout_sale_3_4);
        rowLayouts[3] = (LinearLayout) findViewById(R.id.linearlayout_sale_2_4);
        rowLayouts[4] = (LinearLayout) findViewById(R.id.linearlayout_sale_1_4);
        rowLayouts[5] = (LinearLayout) findViewById(R.id.linearlayout_huishou_buy_5_4);
        rowLayouts[6] = (LinearLayout) findViewById(R.id.linearlayout_buy_4_4);
        rowLayouts[7] = (LinearLayout) findViewById(R.id.linearlayout_buy_3_4);
        rowLayouts[8] = (LinearLayout) findViewById(R.id.linearlayout_buy_2_4);
        rowLayouts[9] = (LinearLayout) findViewById(R.id.linearlayout_buy_1_4);

        // The loop length comes from priceViews, which has the same length (10) as rowLayouts.
        for (int i = 0; i < priceViews.length; i++) {
            rowLayouts[i].setOnClickListener(turnBackListener);
        }
    }

    @Override
    protected void onPause() {
        // Leaving the page always clears the form and the shared ExtraBundle keys before the
        // framework pause.
        onLoad();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the pageIndex set in the constructor and stores the "HQ_FROM" value in state.
        pageIndex = 1002;
        loading = false;
        final int tmp = AppState.ExtraBundle.getInt("HQ_FROM");
        state = tmp;
        // When no code is set, the name and holder are restored from ExtraBundle, but stockCode is
        // not.
        if (TextUtils2.isEmpty(stockCode)) {
            stockName = AppState.ExtraBundle.getString("HQ_STOCKNAME");
            stockHolder = AppState.ExtraBundle.getString("stock_holder");
        }
        // Auto-refresh runs only when AppConfig enables it and a security code is present;
        // otherwise any running cycle is stopped.
        if (AppConfig.isEnabled() && (codeInput != null) && !TextUtils2.isEmpty(stockCode)) {
            lifecycleManager.setTarget(codeInput, refreshTask);
            lifecycleManager.start();
        } else {
            lifecycleManager.stop();
        }

        if ((codeInput != null) && !TextUtils2.isEmpty(stockCode)) {
            final SpannableString clipedCode = new SpannableString(stockCode + "\t" + stockName);
            clipedCode.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codeInput.setText(clipedCode);
            Logger.getInstance().debug("Trade", "onResume");
            // A non-empty holder is tried first through selectSpinnerItem; a null or empty holder,
            // or no change of selection, falls back to the market derived by classifySecurity.
            if (stockHolder != null) {
                if (!stockHolder.equals("")) {
                    if (!selectSpinnerItem(stockHolder)) {
                        selectMarket((classifySecurity(stockCode)) + "");
                    }
                } else {
                    selectMarket((classifySecurity(stockCode)) + "");
                }

            } else {
                selectMarket((classifySecurity(stockCode)) + "");
            }
            // Shows the loading dialog and sends the query without market codes, because it is for
            // the current page.
            submitTrade(true, true);
        }
        // Looks up the quantity field again on each resume and attaches a StatsTextWatcher to it.
        quantityInput = (EditText) findViewById(R.id.quantityInput3);
        quantityInput.addTextChangedListener(new StatsTextWatcher(this, (byte) 0));
    }

    @Override
    protected final void resetSession() {
        onLoad();
        hideSoftKeyboard(amountInput);
        super.resetSession();
    }

}
