/*
 * Receives the fund query that the redemption code watcher starts once six characters are entered.
 * A successful reply is stored as activity.fundData, sets activity.submitting, which the
 * redemption click listener requires before it opens its confirmation, and fills the form. Each
 * failure hook runs ErrorDialogHandler's handling first, then clears submitting and the fund
 * details. Both paths close the loading dialog.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundLOFSHQueryCallback extends ErrorDialogHandler
{
    final FundLOFSHActivity activity;

    public FundLOFSHQueryCallback(FundLOFSHActivity context, Activity errorDialogAct)
    {
        super(errorDialogAct);
        activity = context;
    }

    @Override
    protected final void onServerError(PacketRequest packetReq)
    {
        super.onServerError(packetReq);
        activity.submitting = false;
        // With submitting false, the redemption click shows its error toast instead of reusing
        // fundData from an earlier query.
        FundLOFSHActivity.clearFundInfo(activity);
        FundLOFSHActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onSuccess(PacketRequest packetreq, ResponseData responseData)
    {
        // fundData is later passed to getOrderDetails on submit, so it is stored before submitting
        // turns true.
        activity.fundData = (AccountInfoMessage) responseData;
        activity.submitting = true;
        FundLOFSHActivity.fillForm(activity, activity.fundData);
        FundLOFSHActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onParseError(PacketRequest packetReq)
    {
        super.onParseError(packetReq);
        activity.submitting = false;
        FundLOFSHActivity.clearFundInfo(activity);
        FundLOFSHActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onConnError(PacketRequest packetReq)
    {
        super.onConnError(packetReq);
        activity.submitting = false;
        FundLOFSHActivity.clearFundInfo(activity);
        FundLOFSHActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onNetError(PacketRequest packetReq)
    {
        super.onNetError(packetReq);
        activity.submitting = false;
        FundLOFSHActivity.clearFundInfo(activity);
        FundLOFSHActivity.dismissLoadingDialog();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetReq)
    {
        super.onSentTimeout(packetReq);
        activity.submitting = false;
        FundLOFSHActivity.clearFundInfo(activity);
        FundLOFSHActivity.dismissLoadingDialog();
    }
}
