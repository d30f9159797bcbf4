/*
 * Handles the reply to the stock summary query sent by CodeTextWatcher. A success picks the
 * market, fills the name, price and two read-only fields, stores entrustNo and then hides loading.
 * Every failure hides loading and sets initialLoad to false; all except the parse error show a
 * toast. None of these overrides calls the base handler.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import custom.android.util.ToastUtil;

final class QueryCallback extends ErrorDialogHandler{
    final JY_QZXQ_Activity activity;

    public QueryCallback(JY_QZXQ_Activity activity, Activity ownerActivity) {
        super(ownerActivity);
        this.activity = activity;
    }

    /**
     * The packet tag is shown as the message, in place of the base handler's reporting.
     */
    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        this.activity.hideLoading();
        this.activity.initialLoad = false;
        // With no dialog activity the toast goes through the application context instead.
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(),
                    packetRequest.getPacketTag(), Toast.LENGTH_SHORT)
                    .show();
        } else {
            ToastUtil.show(dialogActivity,
                    packetRequest.getPacketTag());
        }
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
        StockSummaryResponse p = (StockSummaryResponse) responseData;
        // The record count is truncated to int and used as the exchange code; for example, a count
        // of 2 passes "2" to selectMarket.
        String marketCode = "" + (int) p.getRecordCount();
        this.activity.selectMarket(marketCode);
        this.activity.nameEdit.setText(p.getStockName());
        Decimal low5 = new Decimal();
        // The price comes from askPrice1, with askPrice6 as the fallback when the first has no
        // usable value.
        low5.unpack(p.askPrice1);
        String low5Str = low5.toString();
        Decimal low1 = new Decimal();
        low1.unpack(p.askPrice6);
        String low1Str = low1.toString();

        // Text starting with a space or "-" counts as no value. For example, "-1.00" from
        // askPrice1 falls through to askPrice6, and the field is blanked if both fail.
        if (!low5Str.startsWith(" ") && !low5Str.startsWith("-")) {
            this.activity.priceEdit.setText(low5Str);
        } else if (!low1Str.startsWith(" ") && !low1Str.startsWith("-")) {
            this.activity.priceEdit.setText(low1Str);
        } else {
            this.activity.priceEdit.setText("");
        }

        this.activity.priceEdit.setFocusable(true);
        // countEdit receives the reply's stockCode field and amountEdit its marketCode field.
        this.activity.countEdit.setText(p.stockCode);
        this.activity.amountEdit.setText(p.marketCode);
        // The value is truncated to int before becoming text; ConfirmDialogListener later sends
        // it.
        this.activity.entrustNo = "" + (int) p.entrustNo;
        // Loading is hidden only after every field has been filled, and a success leaves
        // initialLoad as it was.
        this.activity.hideLoading();
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        // A parse error shows no message, but it still makes ConfirmDialogListener read the market
        // from the spinner.
        this.activity.hideLoading();
        this.activity.initialLoad = false;
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        this.activity.hideLoading();
        this.activity.initialLoad = false;
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.err_connerr), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(dialogActivity,
                    ResourceHelper.getString(R.string.err_connerr));
        }
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        this.activity.hideLoading();
        this.activity.initialLoad = false;

        // Network errors show the same timeout text as a send timeout.
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(),
                    ResourceHelper.getString(R.string.err_tradetimeout), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(dialogActivity,
                    ResourceHelper.getString(R.string.err_tradetimeout));
        }
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        this.activity.hideLoading();
        this.activity.initialLoad = false;
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.err_tradetimeout), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.err_tradetimeout));
        }
    }
}
