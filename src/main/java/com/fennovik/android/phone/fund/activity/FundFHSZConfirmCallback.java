/*
 * Receives the reply to a request made for FundFHSZConfirmActivity, and each callback here clears
 * that screen's progress indicator. Each failure callback first lets ErrorDialogHandler handle the
 * error, then dismisses progress. A success stores the reply on the activity and shows its result
 * text in a simple dialog on the dialog activity.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.QuoteSnapshotMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundFHSZConfirmCallback extends ErrorDialogHandler {
    final FundFHSZConfirmActivity activity;

    public FundFHSZConfirmCallback(FundFHSZConfirmActivity activity, Activity dialogActivity) {
        super(dialogActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        super.onServerError(request);
        activity.dismissProgress();
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData responseData) {
        // The response is cast without a check, so a reply of another type throws
        // ClassCastException; it is kept as confirmResponse before its result is read.
        activity.confirmResponse = (QuoteSnapshotMessage) responseData;
        String s = activity.confirmResponse.result;
        activity.dismissProgress();
        // Title and button text are fixed escaped strings, and no button listeners are passed.
        DialogUtils.showSimpleDialog(dialogActivity, "\u6e29\u99a8\u63d0\u793a", s, "\u786e\u5b9a", null, null, null);
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        super.onParseError(request);
        activity.dismissProgress();
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        super.onConnError(request);
        activity.dismissProgress();
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        super.onNetError(request);
        activity.dismissProgress();
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        super.onSentTimeout(request);
        activity.dismissProgress();
    }
}
