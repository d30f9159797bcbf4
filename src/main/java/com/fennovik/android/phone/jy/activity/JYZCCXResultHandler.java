package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Fills the activity from a ColumnList reply. Each failure callback only traces, then defers to
 * ErrorDialogHandler.
 */
final class JYZCCXResultHandler extends ErrorDialogHandler {
    final JYZCCXActivity activity;

    public JYZCCXResultHandler(final JYZCCXActivity activity,
            final Activity context) {
        super(context);

        this.activity = activity;
    }

    @Override
    protected final void onServerError(final PacketRequest request) {
        JYZCCXActivity.traceCall();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(final PacketRequest request, final ResponseData response) {
        // The cast assumes this request always answers with a ColumnList; any other reply type
        // throws ClassCastException.
        activity.queryResult = (ColumnList) response;

        final short rowCount = activity.queryResult.field6;

        // Reset before the scan so a flag left by an earlier reply cannot keep the spinner
        // disabled.
        activity.hasPendingSort = false;

        // With one row, row 0 is selected and the flag is set, and codes are not compared. With
        // several rows, the index of each of currencyCodes[0..2] is recorded. A currency without a
        // row keeps an index past the rows, so picking it shows no other currency's figures.
        activity.pageIndex4 = activity.pageSize = activity.selectedIndex = rowCount;
        for (int i = 0; i < rowCount; i++) {
            if(rowCount == 1) {
                activity.hasPendingSort = true;
                JYZCCXActivity.showCurrencyRow(activity, 0);
            } else if (activity.queryResult.field7[i]
                    .equals(activity.currencyCodes[0])) {
                activity.pageIndex4 = i;
            } else if (activity.queryResult.field7[i]
                    .equals(activity.currencyCodes[1])) {
                activity.pageSize = i;
            } else if (activity.queryResult.field7[i]
                    .equals(activity.currencyCodes[2])) {
                activity.selectedIndex = i;
            }
        }

        // After the single-row case pageIndex4 is past the row, so the row is not shown again.
        if (rowCount > 0) {
            JYZCCXActivity.showCurrencyRow(activity, activity.pageIndex4);
        }

        // A single-row reply disables the spinner; any other count re-enables it.
        if (activity.hasPendingSort) {
            activity.currencySpinner.setEnabled(false);
        } else {
            activity.currencySpinner.setEnabled(true);
        }

        JYZCCXActivity.traceCall();
    }

    @Override
    protected final void onParseError(final PacketRequest request) {
        JYZCCXActivity.traceCall();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(final PacketRequest reqest) {
        JYZCCXActivity.traceCall();
        super.onConnError(reqest);
    }

    @Override
    protected final void onNetError(final PacketRequest request) {
        JYZCCXActivity.traceCall();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(final PacketRequest request) {
        JYZCCXActivity.traceCall();
        super.onSentTimeout(request);
    }
}
