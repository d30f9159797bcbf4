/*
 * Validates the margin-trading order form when its confirm button is tapped, and also handles the
 * stock-search and reload buttons. onClick compares the clicked view's id with three of the
 * activity's views. The confirm path checks the stock code, price and quantity, and for trade
 * types 12 and 13 in direct mode the seat and agreement fields, stopping with a toast at the first
 * gap. It then builds activity.plainRequest, and activity.marginRequest outside direct mode,
 * formats a type-specific confirmation text, and opens a dialog handled by TradeConfirmListener
 * and TradeCancelListener, which act on the activity state set here.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.stocksearch.StockSearchDialog2;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import custom.android.util.ToastUtil;

/**
 * Click listener for the trade (Rzrq) page.
 * Handles the stock search, reload and order confirmation buttons.
 */
final class RzrqTradeClickListener implements View.OnClickListener {

    /**
     * Package-private so the dialog listeners created here can reach the activity through
     * handler.activity.
     */
    final JY_RZRQ_TradeActivity activity;

    private RzrqTradeClickListener(JY_RZRQ_TradeActivity activity) {
        this.activity = activity;
    }

    // Constructor used by the activity; the extra parameter is ignored.
    RzrqTradeClickListener(JY_RZRQ_TradeActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onClick(View v) {
        int clickedId = v.getId();
        // Runs for every click before the id dispatch, so any button press counts as user activity
        // for the timeout config.
        com.fennovik.android.phone.timeout.TradeTimeoutConfig.markRefresh();
        System.out.println("######id:" + clickedId);

        // The ids are compared in order, so if two of these views shared an id, only the first
        // matching branch would run.
        if (clickedId == activity.stockInfoEdit.getId()) {
            // finishOnPause is cleared before the direct onPause call, and TradeDismissListener
            // calls onResume when the search dialog closes, pairing the two calls.
            activity.finishOnPause = false;
            activity.onPause();
            StockSearchDialog2 searchDialog = new StockSearchDialog2(activity);
            searchDialog.show();
            searchDialog.setDismissListener(new TradeDismissListener(this));

        } else if (clickedId == activity.quoteButton.getId()) {
            // Resets the lifecycle manager before onLoad so the reload starts from a fresh state,
            // the same reset the confirm path does.
            activity.lifecycleManager.reset();
            activity.onLoad();

        } else if (clickedId == activity.confirmButton.getId()) {
            // Set for the whole confirm flow; the cancel and confirm dialog listeners set it back
            // to false, as does the missing-stock-code exit below.
            activity.finishOnPause = true;
            activity.lifecycleManager.reset();

            // With no stock code, a toast is shown and nothing is built.
            if (TextUtils2.isEmpty(activity.stockCode)) {
                ToastUtil.show(activity, ResourceHelper.getString(2131296430));
                activity.finishOnPause = false;
                return;
            }

            // A price is required only for non-market orders; the text is trimmed, so a
            // whitespace-only price counts as empty.
            if (!activity.isMarketPrice() && TextUtils2.isEmpty(activity.priceEdit.getText().toString().trim())) {
                ToastUtil.show(activity, ResourceHelper.getString(2131296417));
                // The field is made focusable and redrawn so the user can fill it in.
                activity.priceEdit.setFocusable(true);
                activity.priceEdit.invalidate();
                return;
            }

            // The trimmed quantity is validated here and then reused unchanged as the entrust
            // amount in both requests.
            String entrustAmount = activity.quantityEdit.getText().toString().trim();
            if (TextUtils2.isEmpty(entrustAmount)) {
                // The toast text resource differs for buy and sell types.
                ToastUtil.show(activity, ResourceHelper.getString(activity.isBuyType() ? 2131296418 : 2131296419));
                activity.quantityEdit.setFocusable(true);
                activity.quantityEdit.invalidate();
                return;
            }

            // The seat number and agreement number are read only when showIntentOrder is set;
            // otherwise both are empty strings and still go into the request.
            String xwh;
            String ydbh;
            if (activity.showIntentOrder) {
                ydbh = activity.ydbhEdit.getText().toString().trim();
                xwh = activity.xwhEdit.getText().toString().trim();
            } else {
                xwh = "";
                ydbh = "";
            }

            // These fields are checked only in direct mode for types 12 and 13. For example, in
            // direct mode with tradeType 12 and showIntentOrder false, xwh is "" and the flow
            // stops at the seat toast below.
            if (!activity.isDirectType() ||
                (activity.tradeType != 12 && activity.tradeType != 13)) {
                // no validation needed for other types
            } else if (TextUtils2.isEmpty(xwh)) {
                ToastUtil.show(activity, ResourceHelper.getString(2131296520));
                activity.xwhEdit.setFocusable(true);
                activity.xwhEdit.invalidate();
                return;
            } else if (TextUtils2.isEmpty(ydbh)) {
                ToastUtil.show(activity, ResourceHelper.getString(2131296521));
                activity.ydbhEdit.setFocusable(true);
                activity.ydbhEdit.invalidate();
                return;
            }

            // Determine target shareholder account
            int spinnerPos = activity.accountSpinner.getSelectedItemPosition();
            // Both arrays are indexed by the same spinner position, so they must be parallel and
            // hold at least as many entries as the account spinner.
            String gddm = LoginSession.getSecondStockCodes()[spinnerPos];
            String zqdm_sc = LoginSession.getSecondExchangeCodes()[spinnerPos];

            // Add to config cache for buy types
            if (activity.isBuyType()) {
                // For buy types the stock code is added to the shared ConfigCache if it is not
                // already there.
                ConfigCache configCache = ConfigCache.getInstance();
                if (!configCache.containsCode(activity.stockCode)) {
                    configCache.addCodeIfAbsent(activity.stockCode);
                }
            }

            // plainRequest uses the session key of type 2, while the non-direct margin request
            // below uses type 1; both take the entrust way from getOrderTypeCode for the current
            // tradeType.
            String sessionKey = LoginSession.getSessionKeyByType(2);
            String entrustWay = JY_RZRQ_TradeActivity.getOrderTypeCode(activity.tradeType);
            // Arguments are positional, so their order must match
            // RequestFactory.buildMultiFieldRecord. The request is always built here, but it is
            // only submitted if the user confirms.
            activity.plainRequest = RequestFactory.buildMultiFieldRecord(
                zqdm_sc, gddm, sessionKey, entrustWay,
                activity.stockCode, entrustAmount,
                activity.priceEdit.getText().toString().trim(),
                AppConfig.getAppCode(), AppConfig.getAppCode(),
                LoginSession.getSecondExtraFlag(),
                LoginSession.getLoginUser(),
                xwh, ydbh,
                "rzrq_dbmr");

            // Outside direct mode a second request is built, with the price-type code from
            // priceTypeOptions[1] at the order-type spinner position and the first-account login
            // data.
            if (!activity.isDirectType()) {
                String crmid = LoginSession.getSessionKeyByType(1);
                String xwh1 = JY_RZRQ_TradeActivity.getOrderTypeCode(activity.tradeType);
                activity.marginRequest = RequestFactory.buildQuoteRecord(
                    zqdm_sc, gddm, crmid, xwh1,
                    activity.stockCode, entrustAmount,
                    activity.priceTypeOptions[1][activity.orderTypeSpinner.getSelectedItemPosition()],
                    AppConfig.getAppCode(), AppConfig.getAppCode(),
                    LoginSession.getFirstExtraFlag(),
                    LoginSession.getDisplayAccount(),
                    LoginSession.getAccountByType(1),
                    "jy_sj_wtqr");
            }

            // Both start empty, so a tradeType outside the handled values still opens the dialog,
            // with a blank title and message.
            String confirmTitle = "";
            String confirmMessage = "";

            // Types 0 and 1 share one layout. Elements 4 and 5 add the price line only for
            // non-market orders: with price "10.5", the text after the stock name becomes
            // "\n委托价格：10.5元", and for a market order both are empty and the line is left out.
            if (1 == activity.tradeType || activity.tradeType == 0) {
                Object[] confirmArgs = new Object[7];
                // In direct mode the label comes from getTradeTitle. Otherwise, spinner position 0
                // uses priceTypeNames[0] and any other position uses priceTypeOptions[0] at that
                // position.
                confirmArgs[0] = activity.isDirectType()
                    ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                    : (activity.orderTypeSpinner.getSelectedItemPosition() == 0
                        ? activity.priceTypeNames[0]
                        : activity.priceTypeOptions[0][activity.orderTypeSpinner.getSelectedItemPosition()]);
                confirmArgs[1] = gddm;
                confirmArgs[2] = activity.stockCode;
                confirmArgs[3] = activity.stockName;
                confirmArgs[4] = activity.isMarketPrice() ? "" : "\n委托价格：";
                confirmArgs[5] = activity.isMarketPrice() ? "" : activity.priceEdit.getText().toString().trim() + "元";
                // The quantity text is shown with activity.unitValue appended.
                confirmArgs[6] = activity.quantityEdit.getText().toString().trim() + activity.unitValue;
                confirmMessage = String.format(
                    "委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n您确认委托此单吗？",
                    confirmArgs);
                confirmTitle = "委托确认";
            } else if (activity.tradeType == 12) {
                // Types 12 and 13 also show the counterparty seat and agreement number, read fresh
                // from the edit fields. Outside direct mode the label here comes from
                // priceTypeNames at the spinner position.
                confirmMessage = String.format(
                    "操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n对方席位：%s\n约定编号：%s\n股东代码：%s\n您确认委托此单吗？",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : activity.priceTypeNames[activity.orderTypeSpinner.getSelectedItemPosition()],
                    activity.stockCode + activity.stockName,
                    activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue,
                    activity.xwhEdit.getText().toString().trim(),
                    activity.ydbhEdit.getText().toString().trim(),
                    gddm);
                confirmTitle = "成交买入确认";
            } else if (activity.tradeType == 13) {
                confirmMessage = String.format(
                    "操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n对方席位：%s\n约定编号：%s\n股东代码：%s\n您确认委托此单吗？",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : activity.priceTypeNames[activity.orderTypeSpinner.getSelectedItemPosition()],
                    activity.stockCode + activity.stockName,
                    activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue,
                    activity.xwhEdit.getText().toString().trim(),
                    activity.ydbhEdit.getText().toString().trim(),
                    gddm);
                confirmTitle = "成交卖出确认";
            } else if (activity.tradeType == 14) {
                // Types 14 and 15 use the same layout as 12 and 13, without the seat and agreement
                // lines.
                confirmMessage = String.format(
                    "操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : activity.priceTypeNames[activity.orderTypeSpinner.getSelectedItemPosition()],
                    activity.stockCode + activity.stockName,
                    activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue,
                    gddm);
                confirmTitle = "定价买入确认";
            } else if (activity.tradeType == 15) {
                confirmMessage = String.format(
                    "操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : activity.priceTypeNames[activity.orderTypeSpinner.getSelectedItemPosition()],
                    activity.stockCode + activity.stockName,
                    activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue,
                    gddm);
                confirmTitle = "定价卖出确认";
            } else if (activity.tradeType == 16) {
                // Types 16 to 19 follow the layout of 0 and 1, but put the stock name before the
                // code and end without the closing question.
                confirmMessage = String.format(
                    "委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : (activity.orderTypeSpinner.getSelectedItemPosition() == 0
                            ? activity.priceTypeNames[0]
                            : activity.priceTypeOptions[0][activity.orderTypeSpinner.getSelectedItemPosition()]),
                    gddm,
                    activity.stockName,
                    activity.stockCode,
                    activity.isMarketPrice() ? "" : "\n委托价格：",
                    activity.isMarketPrice() ? "" : activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue);
                confirmTitle = "担保品买入确认";
            } else if (activity.tradeType == 17) {
                confirmMessage = String.format(
                    "委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : (activity.orderTypeSpinner.getSelectedItemPosition() == 0
                            ? activity.priceTypeNames[0]
                            : activity.priceTypeOptions[0][activity.orderTypeSpinner.getSelectedItemPosition()]),
                    gddm,
                    activity.stockName,
                    activity.stockCode,
                    activity.isMarketPrice() ? "" : "\n委托价格：",
                    activity.isMarketPrice() ? "" : activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue);
                confirmTitle = "担保品卖出确认";
            } else if (activity.tradeType == 18) {
                confirmMessage = String.format(
                    "委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : (activity.orderTypeSpinner.getSelectedItemPosition() == 0
                            ? activity.priceTypeNames[0]
                            : activity.priceTypeOptions[0][activity.orderTypeSpinner.getSelectedItemPosition()]),
                    gddm,
                    activity.stockName,
                    activity.stockCode,
                    activity.isMarketPrice() ? "" : "\n委托价格：",
                    activity.isMarketPrice() ? "" : activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue);
                confirmTitle = "融资买入确认";
            } else if (activity.tradeType == 19) {
                confirmMessage = String.format(
                    "委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n",
                    activity.isDirectType()
                        ? JY_RZRQ_TradeActivity.getTradeTitle(activity)
                        : (activity.orderTypeSpinner.getSelectedItemPosition() == 0
                            ? activity.priceTypeNames[0]
                            : activity.priceTypeOptions[0][activity.orderTypeSpinner.getSelectedItemPosition()]),
                    gddm,
                    activity.stockName,
                    activity.stockCode,
                    activity.isMarketPrice() ? "" : "\n委托价格：",
                    activity.isMarketPrice() ? "" : activity.priceEdit.getText().toString().trim() + "元",
                    activity.quantityEdit.getText().toString().trim() + activity.unitValue);
                confirmTitle = "融券卖出确认";
            }

            // Both listeners receive this object and reach the activity through its activity
            // field.
            TradeConfirmListener confirmListener = new TradeConfirmListener(this);
            TradeCancelListener cancelListener = new TradeCancelListener(this);
            activity.showAlertDialog(confirmTitle, confirmMessage, "确认", "取消", confirmListener, cancelListener);
        }
    }
}
