/*
 * Handles the reply to the subscription request of FundRGActivity. A successful reply is stored as
 * riskInfo, and its status code decides the outcome. Codes "0" and "200" clear the inputs and show
 * the status message in a simple dialog. Any other code calls markRiskShown and opens the risk
 * dialog. Every error callback runs the base handling first, then clears the inputs and dismisses
 * progress.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class RGSubmitResultCallback extends ErrorDialogHandler
{
    final FundRGActivity rgActivity;

    public RGSubmitResultCallback(FundRGActivity fundrgactivity, Activity activity)
    {
        super(activity);
        rgActivity = fundrgactivity;
    }

    @Override
    protected final void onServerError(PacketRequest request)
    {
        // Any failed send clears the inputs, so the user must enter the code and amount again.
        super.onServerError(request);
        rgActivity.clearInputs();
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response)
    {
        // Stored before the code check, so the reply is on the activity in both branches.
        rgActivity.riskInfo = (OrderStatusMessage)response;
        String s = rgActivity.riskInfo.statusMessage;
        String s1 = rgActivity.riskInfo.statusCode;
        // Only codes "0" and "200" count as success, and code must be non-null. Any other code
        // calls markRiskShown and then showRiskDialog, and the inputs are kept.
        if (!s1.equals("0") && !s1.equals("200"))
        {
            FundRGActivity.dismissProgress();
            // Called before showRiskDialog. RGCancelListener reads riskShown to decide whether to
            // clear the inputs.
            FundRGActivity.markRiskShown(rgActivity);
            FundRGActivity.showRiskDialog(rgActivity);
        } else
        {
            FundRGActivity.dismissProgress();
            rgActivity.clearInputs();
            // The dialog host here is dialogActivity, while the other callbacks pass activity.
            DialogUtils.showSimpleDialog(dialogActivity, "\u6E29\u99A8\u63D0\u793A", s, "\u786E\u5B9A", null, null, null);
        }
    }

    @Override
    protected final void onParseError(PacketRequest request)
    {
        super.onParseError(request);
        rgActivity.clearInputs();
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onConnError(PacketRequest request)
    {
        super.onConnError(request);
        rgActivity.clearInputs();
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onNetError(PacketRequest request)
    {
        super.onNetError(request);
        rgActivity.clearInputs();
        FundRGActivity.dismissProgress();
    }

    @Override
    protected final void onSentTimeout(PacketRequest request)
    {
        super.onSentTimeout(request);
        rgActivity.clearInputs();
        FundRGActivity.dismissProgress();
    }
}
