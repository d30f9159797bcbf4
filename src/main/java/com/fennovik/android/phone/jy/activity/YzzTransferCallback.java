/*
 * Receives the reply to a transfer submitted from JY_RZRQ_YZZActivity. On success it stores the
 * reply on the activity as pendingRequest and dismisses the loading dialog. It then shows a dialog
 * with the reply's statusCode as the serial number, whose button clears the inputs via
 * YzzSuccessDialogListener. Each error hook clears the inputs, dismisses the loading dialog and
 * then defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class YzzTransferCallback extends ErrorDialogHandler {
    final JY_RZRQ_YZZActivity owner;

    public YzzTransferCallback(JY_RZRQ_YZZActivity owner, Activity host) {
        super(host);
        this.owner = owner;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YZZActivity.dismissLoadingDialog();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        // A reply of any other type throws ClassCastException here. The stored reference stays on
        // the activity after this method returns.
        this.owner.pendingRequest = (OrderStatusMessage) response;
        String serialNumber = this.owner.pendingRequest.statusCode;
        String amount = this.owner.pendingRequest.statusMessage;
        JY_RZRQ_YZZActivity.dismissLoadingDialog();
        // On success the inputs are not cleared until the user taps the button. For example, a
        // reply with statusCode "A1" shows 转账请求已提交，流水号为:A1。
        new AlertDialog.Builder(this.owner).setMessage("转账请求已提交，流水号为:" + this.owner.pendingRequest.statusCode + "。").setTitle("银行转证券操作").setNegativeButton("完成", new YzzSuccessDialogListener(this)).create().show();
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YZZActivity.dismissLoadingDialog();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YZZActivity.dismissLoadingDialog();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YZZActivity.dismissLoadingDialog();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        this.owner.clearInputs();
        JY_RZRQ_YZZActivity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
