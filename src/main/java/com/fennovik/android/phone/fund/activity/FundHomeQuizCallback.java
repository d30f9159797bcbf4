/*
 * Receives the reply to a question request from FundHomeActivity. Every callback dismisses the
 * activity's progress first and then, on failure, lets ErrorDialogHandler report the error. A
 * reply with records is placed in the static FundQuizHolder.questionRecord and the activity moves
 * to code 2011; an empty reply only shows a toast.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.utils.FundQuizHolder;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.QuoteIndexRecord;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class FundHomeQuizCallback extends ErrorDialogHandler {
    final FundHomeActivity activity;

    public FundHomeQuizCallback(FundHomeActivity activity, Activity dialogActivity) {
        super(dialogActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        activity.dismissProgress();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData responseData) {
        activity.dismissProgress();
        // Cast without a check; a reply of another type throws ClassCastException.
        QuoteIndexRecord quoteIndexRecord = (QuoteIndexRecord) responseData;
        // A count of zero or below means no questions, so the holder is left untouched and no
        // navigation happens.
        if (quoteIndexRecord.count <= 0) {
            ToastUtil.show(activity, "没有相应的测评试题！");
        } else {
            // Stored before goTo so the record is in place by the time navigation runs.
            FundQuizHolder.questionRecord = quoteIndexRecord;
            activity.goTo(2011, null, -1, false);
        }
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        activity.dismissProgress();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        activity.dismissProgress();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        activity.dismissProgress();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        activity.dismissProgress();
        super.onSentTimeout(request);
    }
}
