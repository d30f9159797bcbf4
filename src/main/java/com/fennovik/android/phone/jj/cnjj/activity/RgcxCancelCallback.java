/*
 * Response handler for requests sent from FundETFRGCXActivity whose reply is a PositionRequest.
 * Each failure method hides the indicator, re-sends the list query to refresh the table, and only
 * then lets ErrorDialogHandler act. On success it keeps the reply and shows its message, or a
 * fixed text when that message is empty, in a one-button dialog. It then opens activity code 2042
 * with JY_HOME set to 2 in the shared extra bundle.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.PositionRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

final class RgcxCancelCallback extends ErrorDialogHandler
{
    final FundETFRGCXActivity rgcxActivity;

    public RgcxCancelCallback(FundETFRGCXActivity fundetfrgcxactivity,
        Activity activity)
    {
        super(activity);
        rgcxActivity = fundetfrgcxactivity;
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        // The list query is re-sent before super handles the error, so the refresh goes out
        // whichever error occurred.
        rgcxActivity.sendQueryRequest();
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.sendQueryRequest();
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.sendQueryRequest();
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.sendQueryRequest();
        super.onSentTimeout(packetrequest);
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest)
    {
        FundETFRGCXActivity.hideLoading();
        rgcxActivity.sendQueryRequest();
        super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest,
        ResponseData responsedata)
    {
        // The cast expects a PositionRequest; any other type throws ClassCastException before any
        // widget changes.
        rgcxActivity.queryResult = (PositionRequest) responsedata;
        String s = rgcxActivity.queryResult.message;
        // When TextUtils2.isEmpty reports the message empty, a fixed text is used, so the dialog
        // always has a body.
        if (TextUtils2.isEmpty(s))
        {
            s = "\u59D4\u6258\u64A4\u5355\u6210\u529F\uFF01";
        }
        FundETFRGCXActivity.hideLoading();
        DialogUtils.showSimpleDialog(rgcxActivity,
            "\u6E29\u99A8\u63D0\u793A", s, "\u786E\u5B9A", null, null, null);
        // extraBundle is a static field of AppState, so JY_HOME is written into shared state
        // before openActivity receives the bundle.
        AppState.extraBundle.putInt("JY_HOME", 2);
        rgcxActivity.openActivity(2042, AppState.extraBundle, -1, false);
    }
}
