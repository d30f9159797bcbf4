/*
 * Handles the reply to a LOF purchase order sent by the confirm listener. Each failure hook first
 * lets ErrorDialogHandler do its own handling. It then clears activity.submitting, which the
 * purchase click listener requires to be true, resets the form and closes the loading dialog
 * opened by showLoading. A reply that arrives resets the form and shows its fund remark in a
 * simple dialog.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.FundInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundLOFSGPurchaseCallback extends ErrorDialogHandler
{
    final FundLOFSGActivity activity;

    public FundLOFSGPurchaseCallback(FundLOFSGActivity context, Activity errorDialogAct)
    {
        super(errorDialogAct);
        activity = context;
    }

    @Override
    protected final void onServerError(PacketRequest packetReq)
    {
        super.onServerError(packetReq);
        activity.submitting = false;
        activity.resetForm();
        FundLOFSGActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onSuccess(PacketRequest packetreq, ResponseData responseData)
    {
        // The cast assumes this request always answers with a FundInfoMessage, and fundRemark is
        // the text the user sees.
        final FundInfoMessage apiResultMsg = (FundInfoMessage) responseData;
        final String errorCode = apiResultMsg.fundStatus;
        final String errorMsg = apiResultMsg.fundRemark;
        // The loading dialog is closed before the result dialog opens, so only the result stays on
        // screen.
        FundLOFSGActivity.dismissLoadingDialog();
        activity.resetForm();
        DialogUtils.showSimpleDialog(dialogActivity, "温馨提示", errorMsg, "确定", null, null, null);
    }

    @Override
    protected final void onParseError(PacketRequest packetReq)
    {
        super.onParseError(packetReq);
        activity.submitting = false;
        activity.resetForm();
        FundLOFSGActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onConnError(PacketRequest packetReq)
    {
        super.onConnError(packetReq);
        activity.submitting = false;
        activity.resetForm();
        FundLOFSGActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onNetError(PacketRequest packetReq)
    {
        super.onNetError(packetReq);
        activity.submitting = false;
        activity.resetForm();
        FundLOFSGActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetReq)
    {
        super.onSentTimeout(packetReq);
        activity.submitting = false;
        activity.resetForm();
        FundLOFSGActivity.dismissLoadingDialog();
    }
}
