/*
 * Turns the reply to the JYZQCXActivity query into table data. onSuccess keeps the BsPayload on
 * the activity and toasts no_result when its rowCount is zero or less. It then has
 * TableFormatter.fillBsAltRows fill cell text and type arrays, which go to setData. Each error
 * callback calls JYZQCXActivity.traceCall and then the ErrorDialogHandler default.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.app.Activity;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BsPayload;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class JYZQCXResultHandler extends ErrorDialogHandler {
    final JYZQCXActivity activity;

    public JYZQCXResultHandler(final JYZQCXActivity activity,
            final Activity context) {
        super(context);
        this.activity = activity;

    }

    /**
     * Like the other error overrides below, this traces first and then hands the request to the
     * inherited handling.
     */
    @Override
    protected final void onServerError(final PacketRequest request) {
        JYZQCXActivity.traceCall();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(final PacketRequest request, final ResponseData response) {
        // The cast throws ClassCastException for any other response type.
        activity.queryResult = (BsPayload) response;

        final short rowCount = activity.queryResult.rowCount;
        // Zero rows still produce empty arrays, so the table is cleared. A negative rowCount shows
        // the toast and then makes the allocation below throw NegativeArraySizeException.
        if(rowCount <= 0){//记录数为0
            JYZQCXActivity.traceCall();
            ToastUtil.show(activity, ResourceHelper.getString(R.string.no_result));
        }

        // The outer size is the payload row count and each text row has columnCount entries; both
        // arrays are handed to fillBsAltRows and then to setData.
        activity.cellTexts = new String[rowCount][activity.columnCount];
        activity.cellTypes = new int[rowCount][activity.rowCount];
        TableFormatter.fillBsAltRows(
                activity.queryResult,
                activity.cellTexts,
                activity.cellTypes);

        activity.setData(activity.cellTexts, activity.cellTypes);

        JYZQCXActivity.traceCall();
    }

    @Override
    protected final void onParseError(final PacketRequest request) {
        JYZQCXActivity.traceCall();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(final PacketRequest request) {
        JYZQCXActivity.traceCall();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(final PacketRequest request) {
        JYZQCXActivity.traceCall();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(final PacketRequest request) {
        JYZQCXActivity.traceCall();
        super.onSentTimeout(request);
    }

}
