/*
 * Receives the reply to the JYZJLSActivity query. Each error callback calls
 * JYZJLSActivity.traceCall and then the ErrorDialogHandler default. onSuccess keeps the
 * IndexedRecord on the activity, toasts no_result when field9 is zero, and builds cell text and
 * type arrays with field9 rows. TableFormatter fills those arrays and setData shows them.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class JYZJLSResultHandler extends ErrorDialogHandler {
    final JYZJLSActivity activity;

    public JYZJLSResultHandler(final JYZJLSActivity activity,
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
        JYZJLSActivity.traceCall();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(final PacketRequest request, final ResponseData response) {
        // The cast throws ClassCastException for any other response type. The record stays on the
        // activity, and JYZJLSQueryClickListener later passes it to fillIndexedRecordRows when it
        // empties the table.
        activity.indexedRecord = (IndexedRecord) response;

        // field9 is widened to int for the log line; it is the row count used below.
        Log.i("--ZJLS--", "zjls:" + (int) activity.indexedRecord.field9);

        // With zero rows the toast is shown, but the arrays are still built with no rows, so
        // setData clears the table instead of keeping old rows.
        if(activity.indexedRecord.field9 == 0){ //记录数为0
            JYZJLSActivity.traceCall();
            ToastUtil.show(activity, ResourceHelper.getString(R.string.no_result));
        }
        // Sized rowCount by columnCount for both arrays; fillIndexedRecordRows writes into them in
        // place. A negative rowCount throws NegativeArraySizeException.
        activity.cellTexts = new String[activity.indexedRecord.field9][activity.columnCount];
        activity.cellTypes = new int[activity.indexedRecord.field9][activity.columnCount];
        TableFormatter.fillIndexedRecordRows(activity.indexedRecord, activity.cellTexts, activity.cellTypes);
        activity.setData(activity.cellTexts, activity.cellTypes);
        // On a zero-row reply this is the second traceCall, after the one inside the branch above.
        JYZJLSActivity.traceCall();
    }

    @Override
    protected final void onParseError(final PacketRequest request) {
        JYZJLSActivity.traceCall();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(final PacketRequest request) {
        JYZJLSActivity.traceCall();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(final PacketRequest request) {
        JYZJLSActivity.traceCall();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(final PacketRequest request) {
        JYZJLSActivity.traceCall();
        super.onSentTimeout(request);
    }
}
