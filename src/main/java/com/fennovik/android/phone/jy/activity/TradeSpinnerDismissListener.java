/*
 * When the stock-choice dialog of a Spinner closes, copies the row at the spinner's selected
 * position from a StockTableResponse into the trade activity. That row supplies the code and name,
 * the styled code field, the available funds, market type, quotes and account, and then the
 * loading dialog is closed. The spinner's positions must line up with the table's rows, since one
 * index reads both.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Spinner;

import com.fennovik.common.protocol.packet.StockTableResponse;
import com.fennovik.common.util.TextUtils2;

final class TradeSpinnerDismissListener implements android.content.DialogInterface.OnDismissListener {
    final JYTradeActivity activity;
    final Spinner spinner;
    final StockTableResponse dataSource;

    TradeSpinnerDismissListener(JYTradeActivity tradeActivity, Spinner stockSpinner, StockTableResponse stockTableResponse) {
        activity = tradeActivity;
        spinner = stockSpinner;
        dataSource = stockTableResponse;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        int i = spinner.getSelectedItemPosition();
        activity.stockName = dataSource.getSubtitleAt(i);
        activity.stockCode = dataSource.getTitleAt(i);
        // stockCode is set before this line because the red span covers exactly its length; for a
        // six-character code, characters 0 to 5 turn red and the tab and name keep the default
        // colour.
        SpannableString spannableString = new SpannableString((new StringBuilder()).append(activity.stockCode).append("\t").append(activity.stockName).toString());
        spannableString.setSpan(new ForegroundColorSpan(0xffff0000), 0, activity.stockCode.length(), 33);
        activity.stockCodeInput.setText(spannableString);
        activity.showAvailableFunds( dataSource.getNameAt(i), dataSource.getRemarkAt(i), dataSource.getCodeAt(i));
        activity.marketType = dataSource.getLevelAt(i);
        activity.quantitySuffix = dataSource.getStatusNameAt(i);
        JYTradeActivity tradeActivity = activity;
        String s = (new StringBuilder()).append(dataSource.getLotSizeAt(i)).append("").toString();
        String s1 = (new StringBuilder()).append(dataSource.getTradeFlagAt(i)).append("").toString();
        tradeActivity.showQuotes( dataSource.getBidPrices(i), dataSource.getBidVolumes(i), dataSource.getDecodedLevels(i),
                dataSource.getOpenPriceAt(i), dataSource.getStatusNameAt(i), dataSource.getTagAt(i));
        // The type code is cast to int and turned into its decimal string before the account is
        // selected.
        activity.selectAccount( (new StringBuilder()).append((int) dataSource.getTypeCodeAt(i)).append("").toString());
        JYTradeActivity.dismissLoadingDialog();
        // The risk warning shows only in tradeMode 0, when isRiskDialogShowing is false and the row's
        // mark is non-empty.
        if (activity.tradeMode == 0 && !activity.isRiskDialogShowing && !TextUtils2.isEmpty(dataSource.getMarkAt(i))) {
            activity.showRiskWarning( dataSource.getMarkAt(i), dataSource.getMarkText(i));
        }
    }
}
