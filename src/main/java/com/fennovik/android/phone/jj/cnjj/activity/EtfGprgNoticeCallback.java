/*
 * Response handler for a request issued from the ETF form. Each failure method lets
 * ErrorDialogHandler act, clears loading, hides the indicator and resets the form. On success it
 * hides the indicator, resets the form and shows the reply's remark in a one-button dialog. Both
 * outcomes end in resetForm, so the user always starts a fresh entry afterwards.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class EtfGprgNoticeCallback extends ErrorDialogHandler
{
    final FundETFGPRGActivity gprgActivity;

    public EtfGprgNoticeCallback(FundETFGPRGActivity fundetfgprgactivity,
        Activity activity)
    {
        super(activity);
        gprgActivity = fundetfgprgactivity;
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest)
    {
        super.onConnError(packetrequest);
        gprgActivity.loading = false;
        FundETFGPRGActivity.hideLoading();
        gprgActivity.resetForm();
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest)
    {
        super.onNetError(packetrequest);
        gprgActivity.loading = false;
        FundETFGPRGActivity.hideLoading();
        gprgActivity.resetForm();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest)
    {
        super.onParseError(packetrequest);
        gprgActivity.loading = false;
        FundETFGPRGActivity.hideLoading();
        gprgActivity.resetForm();
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest)
    {
        super.onSentTimeout(packetrequest);
        gprgActivity.loading = false;
        FundETFGPRGActivity.hideLoading();
        gprgActivity.resetForm();
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest)
    {
        super.onServerError(packetrequest);
        gprgActivity.loading = false;
        FundETFGPRGActivity.hideLoading();
        gprgActivity.resetForm();
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest,
        ResponseData responsedata)
    {
        // The cast expects an OrderDetailResponse; any other type throws ClassCastException before
        // the indicator is hidden.
        OrderDetailResponse orderdetailresponse = (OrderDetailResponse) responsedata;
        String s = orderdetailresponse.dealPrice;
        String s1 = orderdetailresponse.remark;
        // The indicator is hidden and the form is cleared before the dialog opens, so the dialog
        // appears over an empty form.
        FundETFGPRGActivity.hideLoading();
        gprgActivity.resetForm();
        // dialogActivity is not declared in this class, so it comes from ErrorDialogHandler. The
        // remark from the reply becomes the message, with a single button and no listeners
        // attached.
        DialogUtils.showSimpleDialog(dialogActivity, "\u6E29\u99A8\u63D0\u793A", s1,
            "\u786E\u5B9A", null, null, null);
    }
}
