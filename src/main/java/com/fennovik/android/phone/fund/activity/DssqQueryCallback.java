/*
 * Receives the fund info query result for FundDSSQActivity. On success it stores the response as
 * fundInfo, sets checkedFlag and fills the form from it. Each failure callback first lets
 * ErrorDialogHandler handle the error, then clears checkedFlag. Every path dismisses the progress
 * indicator, and DssqSubmitClickListener opens its confirmation dialog only while checkedFlag is
 * set.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountInfoMessage;

/**
 * 基金信息查询的回调
 */
final class DssqQueryCallback extends ErrorDialogHandler {
    public DssqQueryCallback(FundDSSQActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest,
                                   ResponseData responseData) {
        // The cast assumes the query reply is an AccountInfoMessage; its weekCodes and dayCodes
        // are later indexed by the confirm listener.
        activity.fundInfo = (AccountInfoMessage) responseData;
        activity.checkedFlag = true;

        FundDSSQActivity.fillFundInfo(activity, activity.fundInfo);
        activity.dismissProgress();
    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        super.onServerError(packetRequest);
        // Clearing the flag blocks submission until a later query succeeds.
        activity.checkedFlag = false;
        activity.dismissProgress();
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        super.onParseError(packetRequest);
        activity.checkedFlag = false;
        activity.dismissProgress();
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        super.onConnError(packetRequest);
        activity.checkedFlag = false;
        activity.dismissProgress();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        super.onSentTimeout(packetRequest);
        activity.checkedFlag = false;
        activity.dismissProgress();
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        super.onNetError(packetRequest);
        activity.checkedFlag = false;
        activity.dismissProgress();
    }

    final FundDSSQActivity activity;
}
