/*
 * Handles the reply to a cancel request sent from the FundDSCX screen. On success it stores the
 * ForexRecord reply in queryParam, shows its source text in a dialog, or a default text if that is
 * empty, and goes to page 2049 with JY_HOME set to 2 in AppState.ExtraBundle. Each failure hides
 * progress and calls sendQuery on the activity before the base ErrorDialogHandler handling.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.ForexRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

final class FundDSCXSubmitCallback extends ErrorDialogHandler {

    final FundDSCXActivity fundActivity;

    public FundDSCXSubmitCallback(FundDSCXActivity activity, Activity pActivity) {
        super(pActivity);
        this.fundActivity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        // The activity re-queries after a failed cancel.
        fundActivity.sendQuery();
        super.onServerError(packetRequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, final ResponseData responseData) {
        // This replaces whatever record queryParam held before with the reply.
        fundActivity.queryParam = (ForexRecord) responseData;
        String message = fundActivity.queryParam.source;
        // A null or empty source falls back to the fixed message.
        if (TextUtils2.isEmpty(message)) {
            message = "委托撤单请求已提交！";
        }
        fundActivity.hideProgress();
        DialogUtils.showSimpleDialog(fundActivity, "温馨提示", message, "确定", null, null, null);
        // The flag is placed in the shared bundle before that bundle is passed to goToPage.
        AppState.ExtraBundle.putInt("JY_HOME", 2);
        fundActivity.goToPage(2049, AppState.ExtraBundle, -1, false);
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.sendQuery();
        super.onParseError(packetRequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.sendQuery();
        super.onConnError(packetRequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.sendQuery();
        super.onNetError(packetRequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        fundActivity.hideProgress();
        fundActivity.sendQuery();
        super.onSentTimeout(packetRequest);
    }
}
