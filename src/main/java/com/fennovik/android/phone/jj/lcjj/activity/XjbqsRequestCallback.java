/*
 * Handles replies to a request sent from FundXJBQSActivity. Every outcome, success or any of the
 * five failure paths, dismisses the loading dialog and then calls submitSignRequest on the
 * activity. Each failure path also clears requestPending before that call and afterwards leaves
 * the error display to ErrorDialogHandler. On success the reply is read as an
 * AccountQueryResponse, and its lastKey text is shown as a toast.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountQueryResponse;

import custom.android.util.ToastUtil;

final class XjbqsRequestCallback extends ErrorDialogHandler {
    final FundXJBQSActivity activity;

    public XjbqsRequestCallback(FundXJBQSActivity fundxjbqsactivity, Activity activity1) {
        super(activity1);
        activity = fundxjbqsactivity;
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest) {
        FundXJBQSActivity.dismissLoadingDialog();
        // requestPending is cleared before submitSignRequest runs, so that call already sees the
        // flag as false.
        activity.requestPending = false;
        activity.submitSignRequest();
        super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        // The cast throws ClassCastException for any other ResponseData type. Unlike the failure
        // paths, success leaves requestPending unchanged.
        AccountQueryResponse response = (AccountQueryResponse) responsedata;
        String returnCode = response.nextKey;
        String returnMessage = response.lastKey;
        FundXJBQSActivity.dismissLoadingDialog();
        // The toast is shown on the superclass's dialogActivity rather than on the stored activity
        // field.
        ToastUtil.show(dialogActivity, returnMessage);
        activity.submitSignRequest();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest) {
        FundXJBQSActivity.dismissLoadingDialog();
        activity.requestPending = false;
        activity.submitSignRequest();
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest) {
        FundXJBQSActivity.dismissLoadingDialog();
        activity.requestPending = false;
        activity.submitSignRequest();
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest) {
        FundXJBQSActivity.dismissLoadingDialog();
        activity.requestPending = false;
        activity.submitSignRequest();
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest) {
        FundXJBQSActivity.dismissLoadingDialog();
        activity.requestPending = false;
        activity.submitSignRequest();
        super.onSentTimeout(packetrequest);
    }
}
