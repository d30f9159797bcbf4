/*
 * Handles the reply to a request made for MyJY_DKHDYH_ZJGJActivity. Each failure callback hides
 * the activity's loading indicator and then hands the request to ErrorDialogHandler for its own
 * reporting. A success hides loading, shows a prompt dialog and then asks the activity to query
 * the account again.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ByPayload;
import com.fennovik.common.util.TextUtils2;

final class ZjgjCallback extends ErrorDialogHandler{
    final MyJY_DKHDYH_ZJGJActivity activity;

    public ZjgjCallback(MyJY_DKHDYH_ZJGJActivity activity, Activity ownerActivity) {
        super(ownerActivity);
        this.activity=activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        // Loading is hidden before delegating, so the indicator is already gone when the base
        // handler reports the error.
        activity.hideLoading();
        super.onServerError(packetRequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
        // The cast assumes the reply is a ByPayload; any other ResponseData type throws
        // ClassCastException here.
        ByPayload payload = (ByPayload) responseData;
        String message = payload.transferType;
        String extra = payload.tickerDate;
        String hint = payload.message;
        this.activity.hideLoading();
        // A non-empty server message is shown as is; the fixed success text appears only when that
        // message is empty or missing.
        if(!TextUtils2.isEmpty(hint)) {
            DialogUtils.showSimpleDialog(this.activity,"温馨提示",hint,"确定",null,null,null);
        } else {
            DialogUtils.showSimpleDialog(this.activity,"温馨提示","资金归集成功!","确定",null,null,null);
        }
        // queryAccount is reached on both branches, once the dialog call has returned.
        this.activity.queryAccount();
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        activity.hideLoading();
        super.onParseError(packetRequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        activity.hideLoading();
        super.onConnError(packetRequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest1) {
        activity.hideLoading();
        super.onNetError(packetRequest1);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        activity.hideLoading();
        super.onSentTimeout(packetRequest);
    }
}
