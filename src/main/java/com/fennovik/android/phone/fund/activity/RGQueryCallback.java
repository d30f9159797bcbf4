/*
 * Handles the reply to the fund lookup of FundRGActivity. On success it stores the
 * AccountInfoMessage, sets submitting to true, fills the fund details on screen and hides
 * progress. Every error callback lets the base handler act first, then sets submitting to false,
 * and dismisses progress.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class RGQueryCallback extends ErrorDialogHandler
{
    final FundRGActivity rgActivity;

    public RGQueryCallback(FundRGActivity fundrgactivity, Activity activity)
    {
        super(activity);
        rgActivity = fundrgactivity;
    }

    @Override
    protected final void onServerError(PacketRequest request)
    {
        // Clearing the flag makes RGSubmitListener show its error toast instead of building a
        // confirm dialog from an earlier reply.
        super.onServerError(request);
        rgActivity.submitting = false;
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response)
    {
        // Stored before fillFundInfo, because RGSubmitListener later builds codeValues from
        // this reply.
        rgActivity.request = (AccountInfoMessage)response;
        // RGSubmitListener checks this flag: true means a lookup reply is present for
        // buildRequestFields.
        rgActivity.submitting = true;
        FundRGActivity.fillFundInfo(rgActivity, rgActivity.request);
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onParseError(PacketRequest request)
    {
        super.onParseError(request);
        rgActivity.submitting = false;
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onConnError(PacketRequest request)
    {
        super.onConnError(request);
        rgActivity.submitting = false;
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onNetError(PacketRequest request)
    {
        super.onNetError(request);
        rgActivity.submitting = false;
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onSentTimeout(PacketRequest request)
    {
        super.onSentTimeout(request);
        rgActivity.submitting = false;
        FundRGActivity.dismissProgress();
    }
}
