/*
 * Handles the server reply to a trade-page request, with the mode given at construction deciding
 * how a success is treated. Mode 0 resets the row colours and passes the response to
 * onQueryResult. Mode 1 dismisses the loading dialog, shows the order result as a toast and resets
 * the order-type spinner. Each error callback dismisses the loading dialog before handing over to
 * ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.QuoteRecord;
import custom.android.util.ToastUtil;

/**
 * Request handler for the trade (Rzrq) page order submission.
 * Dismisses the loading dialog on success and on every error.
 */
final class TradeRequestTask extends ErrorDialogHandler {

    private final JY_RZRQ_TradeActivity activity;
    /**
     * Public and mutable; a value other than 0 or 1 makes onSuccess do nothing.
     */
    public int mode;

    public TradeRequestTask(JY_RZRQ_TradeActivity activity, Activity hostActivity, int mode) {
        super(hostActivity);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        if (mode == 0) {
            // Query result
            activity.resetRowColors();
            activity.onQueryResult(response);

        } else if (mode == 1) {
            // Order result
            if (!activity.isMarketPrice()) {
                // The cast depends on isMarketPrice when the reply arrives: non-market orders
                // expect a BoPayload with comments, market orders a QuoteRecord. Any other
                // response type raises ClassCastException.
                BoPayload tradeResponse = (BoPayload) response;
                activity.dismissLoadingDialog();
                ToastUtil.show(activity, tradeResponse.comments);
            } else {
                QuoteRecord record = (QuoteRecord) response;
                activity.dismissLoadingDialog();
                ToastUtil.show(activity, record.getMessage());
            }
            // After either kind of order result, the order-type spinner is set back to its first
            // entry.
            activity.orderTypeSpinner.setSelection(0, true);
        }
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
