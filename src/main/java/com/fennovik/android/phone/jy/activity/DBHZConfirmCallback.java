/*
 * Handles the reply to the transfer confirmation request. Each failure callback (connection,
 * network, parse, send timeout, server) calls onRequestFinished on the activity. It then dismisses
 * the loading dialog before passing control to ErrorDialogHandler's own handling. On success, the
 * reply's comments text is shown in a simple dialog with one confirm button.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BoPayload;

final class DBHZConfirmCallback extends ErrorDialogHandler {
    final JY_RZRQ_DBHZActivity activity;

    public DBHZConfirmCallback(JY_RZRQ_DBHZActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    protected final void onConnError(PacketRequest pReq) {
        this.activity.onRequestFinished();
        // The loading dialog is closed through a static method on the activity class, not through
        // the held instance.
        JY_RZRQ_DBHZActivity.dismissLoadingDialog();
        super.onConnError(pReq);
    }

    protected final void onNetError(PacketRequest pReq) {
        this.activity.onRequestFinished();
        JY_RZRQ_DBHZActivity.dismissLoadingDialog();
        super.onNetError(pReq);
    }

    protected final void onParseError(PacketRequest pReq) {
        this.activity.onRequestFinished();
        JY_RZRQ_DBHZActivity.dismissLoadingDialog();
        super.onParseError(pReq);
    }

    protected final void onSentTimeout(PacketRequest pReq) {
        this.activity.onRequestFinished();
        JY_RZRQ_DBHZActivity.dismissLoadingDialog();
        super.onSentTimeout(pReq);
    }

    protected final void onServerError(PacketRequest pReq) {
        this.activity.onRequestFinished();
        JY_RZRQ_DBHZActivity.dismissLoadingDialog();
        super.onServerError(pReq);
    }

    protected final void onSuccess(PacketRequest pReq, ResponseData rsDat) {
        // The cast expects the request to answer with a BoPayload; any other ResponseData type
        // throws ClassCastException before the dialog is dismissed.
        BoPayload response = (BoPayload) rsDat;
        JY_RZRQ_DBHZActivity.dismissLoadingDialog();
        DialogUtils.showSimpleDialog(this.activity, "温馨提示", response.comments, "确定", null, null, null);
        // On success, onRequestFinished runs after the dialog is shown, whereas the failure paths
        // call it first.
        this.activity.onRequestFinished();
    }
}
