/*
 * Receives the result of the redemption submission for FundDSSQActivity. Success stores the
 * response in config, sets checkedFlag, refreshes the view and shows the server message in a
 * simple dialog. Each failure path runs the ErrorDialogHandler handling first, then clears
 * checkedFlag, refreshes and dismisses progress.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.ConfigRequest;
import com.fennovik.common.util.TextUtils2;

/**
 * 定时定额赎回申请提交的回调
 */
final class DssqRequestCallback extends ErrorDialogHandler {
    public DssqRequestCallback(FundDSSQActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest,
                                   ResponseData responseData) {

        // The cast assumes the submit reply is a ConfigRequest, whose message field carries the
        // server's text.
        activity.config = (ConfigRequest) responseData;
        activity.checkedFlag = true;

        FundDSSQActivity.refreshView(activity);

        String text = activity.config.message;
        // An empty server message falls back to a fixed notice, so the dialog always has text to
        // show.
        if (TextUtils2.isEmpty(text)) {
            text = "定投申请已提交！";
        }
        activity.dismissProgress();
        DialogUtils.showSimpleDialog(activity, "温馨提示", text, "确定", null, null, null);

    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        super.onServerError(packetRequest);
        // After a failed submit checkedFlag is false, so tapping submit again opens no
        // confirmation until a fund info query succeeds.
        activity.checkedFlag = false;
        FundDSSQActivity.refreshView(activity);
        activity.dismissProgress();
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        super.onParseError(packetRequest);
        activity.checkedFlag = false;
        FundDSSQActivity.refreshView(activity);
        activity.dismissProgress();
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        super.onConnError(packetRequest);
        activity.checkedFlag = false;
        FundDSSQActivity.refreshView(activity);
        activity.dismissProgress();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        super.onSentTimeout(packetRequest);
        activity.checkedFlag = false;
        FundDSSQActivity.refreshView(activity);
        activity.dismissProgress();
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        super.onNetError(packetRequest);
        activity.checkedFlag = false;
        FundDSSQActivity.refreshView(activity);
        activity.dismissProgress();
    }

    final FundDSSQActivity activity;
}
