/*
 * Receives the reply to the account query made from JY_RZRQ_YHYEActivity. On success it dismisses
 * the loading dialog and passes the reply's bank number to the activity's verifyPassword, which
 * carries the flow on. Each error hook clears the inputs, dismisses the loading dialog and then
 * lets ErrorDialogHandler handle the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.QueryResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class YheQueryCallback extends ErrorDialogHandler {
    final JY_RZRQ_YHYEActivity owner;

    public YheQueryCallback(JY_RZRQ_YHYEActivity owner, Activity host) {
        super(host);
        this.owner = owner;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        // Unlike onSuccess, every error path also calls clearInputs on the activity before the
        // superclass handles the error.
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        QueryResponse packet = (QueryResponse) response;
        String bankNumber = packet.bankNumber;
        String fundNumber = packet.fundNumber;
        // The loading dialog is dismissed before verifyPassword is called, so it is already closed
        // when any step that method starts begins.
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        this.owner.verifyPassword(bankNumber);
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YHYEActivity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
