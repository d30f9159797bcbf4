/*
 * Handles a reply for FundHomeActivity by copying two fields of the login message into
 * LoginSession. FundHomeItemClickListener later compares LoginSession.protocolVersion with "100"
 * and, on a match, shows selectedAccount as a notice instead of opening a function. Error
 * callbacks defer to ErrorDialogHandler, and of them only the send timeout also dismisses the
 * activity's progress.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.LoginMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

final class FundHomeCallback extends ErrorDialogHandler {
    final FundHomeActivity activity;

    public FundHomeCallback(FundHomeActivity activity, Activity dialogActivity) {
        super(dialogActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData responseData) {
        LoginMessage builder = (LoginMessage) responseData;
        // resultCode becomes protocolVersion and resultMessage becomes selectedAccount, both
        // static session fields shared across screens.
        LoginSession.protocolVersion = builder.resultCode;
        LoginSession.selectedAccount = builder.resultMessage;
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        super.onSentTimeout(request);
        activity.dismissProgress();
    }
}
