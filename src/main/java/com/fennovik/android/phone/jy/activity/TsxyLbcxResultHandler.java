/*
 * Handles the reply to a request sent from JYTSXYLBCXActivity. On success it reads a stock code
 * and a status flag from the BgPayload and asks the activity to show the matching dialog. In each
 * of the five error callbacks it overrides, it closes the loading dialog before the
 * ErrorDialogHandler base handling runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BgPayload;
import com.fennovik.common.protocol.net.PacketRequest;

public final class TsxyLbcxResultHandler extends ErrorDialogHandler {
    final JYTSXYLBCXActivity listActivity;

    public TsxyLbcxResultHandler(JYTSXYLBCXActivity jytsxylbcxActivity, Activity activity) {
        super(activity);
        listActivity = jytsxylbcxActivity;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        listActivity.dismissLoadingDialog();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response) {
        // The response is cast to BgPayload; the flag "0" shows the accept dialog, "1" picks a
        // revoke dialog and any other value shows none, while the loading dialog is closed in all
        // cases.
        BgPayload bgPayload = (BgPayload) response;
        String stockcode = bgPayload.titlesI;
        String acceptNo = bgPayload.orderH2;
        if (acceptNo.equals("0")) {
            listActivity.showAcceptDialog(stockcode);
        } else if (acceptNo.equals("1")) {
            // A resource integer equal to 1 picks showRevokeDialog; any other value picks
            // showRevokeConfirm.
            int configdata = ResourceHelper.getInteger(2131165422);
            if (configdata == 1) {
                listActivity.showRevokeDialog(stockcode);
            } else {
                listActivity.showRevokeConfirm(stockcode);
            }
        } else {
            acceptNo.equals("10");
        }
        listActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest request) {
        listActivity.dismissLoadingDialog();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        listActivity.dismissLoadingDialog();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        listActivity.dismissLoadingDialog();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        listActivity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
