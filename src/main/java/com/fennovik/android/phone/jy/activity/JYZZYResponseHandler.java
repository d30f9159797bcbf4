/*
 * Handles the answer to the transfer submitted from JYZZYActivity. Each callback first clears the
 * form inputs and hides progress. On success it shows a result dialog quoting the returned
 * statusCode, with one button that opens the transfer query and one that finishes. The failure
 * callbacks then defer to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.protocol.net.PacketRequest;

 final class JYZZYResponseHandler extends ErrorDialogHandler {
    final JYZZYActivity activity;

    public JYZZYResponseHandler(JYZZYActivity paramActivity, Activity paramActivity1) {
        super(paramActivity1);
        this.activity = paramActivity;
    }

    @Override
    protected final void onSuccess(PacketRequest paramPacketRequest, ResponseData paramResponseData) {
        this.activity.clearInputs();
        OrderStatusMessage localResponse = (OrderStatusMessage) paramResponseData;
       
        String str1 = localResponse.statusCode;
        String str2 = localResponse.statusMessage;
        this.activity.hideProgress();
        // Both button listeners receive this handler and reach the activity through its activity
        // field. Because these are AlertDialog buttons, the dialog also closes after either one
        // runs.
        new AlertDialog.Builder(this.activity).setMessage("您的申请已提交，流水号是：" + str1).setTitle("证券转银行操作").setPositiveButton("转账查询", new JYZZYTransferListener(this)).setNegativeButton("完成", new JYZZYCompleteListener(this)).create().show();
    }

    @Override
    protected final void onServerError(PacketRequest paramPacketRequest) {
        // Inputs are cleared on failure as well as on success, so the form is empty after any
        // outcome.
        this.activity.clearInputs();
        this.activity.hideProgress();
        super.onServerError(paramPacketRequest);
    }

    @Override
    protected final void onParseError(PacketRequest paramPacketRequest) {
        this.activity.clearInputs();
        this.activity.hideProgress();
        super.onParseError(paramPacketRequest);
    }

    @Override
    protected final void onConnError(PacketRequest paramPacketRequest) {
        this.activity.clearInputs();
        this.activity.hideProgress();
        super.onConnError(paramPacketRequest);
    }

    @Override
    protected final void onNetError(PacketRequest paramPacketRequest) {
        this.activity.clearInputs();
        this.activity.hideProgress();
        super.onNetError(paramPacketRequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest paramPacketRequest) {
        this.activity.clearInputs();
        this.activity.hideProgress();
        super.onSentTimeout(paramPacketRequest);
    }
}
