/*
 * Handles the reply to the repayment-order save request that ZdyhysxSubmitListener sends. On
 * success it keeps the reply and shows its message, or a default success text. It then closes the
 * loading dialog and reruns the contract query so the list reflects the new order. Each error
 * override lets the base handler report the error, closes the loading dialog and calls the
 * activity's onResume.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.SimpleStringData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class ZdyhysxSaveCallback extends ErrorDialogHandler {
    final JY_RZRQ_ZDYHYSXCHCX activity;

    public ZdyhysxSaveCallback(JY_RZRQ_ZDYHYSXCHCX owner,
                    Activity hostActivity) {
        super(hostActivity);
        activity = owner;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        super.onServerError(request);
        JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        // The activity's own onResume is called directly here, outside the normal lifecycle, after
        // the failure has been reported.
        this.activity.onResume();
    }

    @Override
    protected final void onSuccess(PacketRequest request,
                    ResponseData response) {
        this.activity.cacheRequest = ((SimpleStringData) response);
        String message = this.activity.cacheRequest.message;
        // An empty server message falls back to the fixed text meaning "setting succeeded".
        if (TextUtils2.isEmpty(message)) {
            message = "设置成功！";
        }
        JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        ToastUtil.show(this.activity, message);
        // The query is rerun only after the dialog is closed and the toast is shown, so the table
        // is reloaded with the saved priority.
        JY_RZRQ_ZDYHYSXCHCX.sendQuery(this.activity);
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        super.onParseError(request);
        JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        this.activity.onResume();
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        super.onConnError(request);
        JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        this.activity.onResume();
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        super.onNetError(request);
        JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        this.activity.onResume();
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        super.onSentTimeout(request);
        JY_RZRQ_ZDYHYSXCHCX.dismissLoadingDialog();
        this.activity.onResume();
    }
}
