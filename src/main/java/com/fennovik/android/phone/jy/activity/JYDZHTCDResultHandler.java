/*
 * Handles every outcome of a request sent from the contract screen. Each path dismisses the
 * loading dialog first and then calls submitRequest on the activity, so the screen sends its query
 * again whether the request worked or failed. On failure the ErrorDialogHandler base handles the
 * error in between. On success a prompt dialog shows the first message line of the reply.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;

public final class JYDZHTCDResultHandler extends ErrorDialogHandler {

    public JYDZHTCDResultHandler(JYDZHTCDActivity activity, Activity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest) {
        // The loading dialog is dismissed before the base class handles the error, and the query
        // is sent again afterwards.
        JYDZHTCDActivity.dismissLoadingDialog();
        super.onServerError(packetrequest);
        activity.submitRequest();
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        JYDZHTCDActivity.dismissLoadingDialog();
        // The message is field8[0] only when field7 is above 0; with field7 of 0 the dialog opens
        // with an empty message. The dialog has one button and a null listener.
        DialogUtils.showSimpleDialog(activity, "温馨提示", (((AccountQueryResult) responsedata).field7 > 0 ? ((AccountQueryResult) responsedata).field8[0] : ""), "确定", null, null, null);
        // The query is sent again right after the dialog is shown, without waiting for it to be
        // closed.
        activity.submitRequest();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest) {
        JYDZHTCDActivity.dismissLoadingDialog();
        super.onParseError(packetrequest);
        activity.submitRequest();
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest) {
        JYDZHTCDActivity.dismissLoadingDialog();
        super.onConnError(packetrequest);
        activity.submitRequest();
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest) {
        JYDZHTCDActivity.dismissLoadingDialog();
        super.onNetError(packetrequest);
        activity.submitRequest();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest) {
        JYDZHTCDActivity.dismissLoadingDialog();
        super.onSentTimeout(packetrequest);
        activity.submitRequest();
    }

    final JYDZHTCDActivity activity;
}
