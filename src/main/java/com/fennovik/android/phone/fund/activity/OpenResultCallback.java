/*
 * Handles the reply to the open request of FundOpenActivity. A successful reply is read as a
 * ConfigRecord; progress is dismissed and its text is shown in a simple dialog, then only the name
 * field is cleared. Each error callback dismisses progress first and then passes to the base
 * ErrorDialogHandler.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.ConfigRecord;
import com.fennovik.common.protocol.net.PacketRequest;

final class OpenResultCallback extends ErrorDialogHandler
{
    final FundOpenActivity openActivity;

    public OpenResultCallback(FundOpenActivity fundopenactivity, Activity activity)
    {
        super(activity);
        openActivity = fundopenactivity;
    }

    @Override
    protected final void onServerError(PacketRequest request)
    {
        FundOpenActivity.dismissProgress();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response)
    {
        ConfigRecord configrecord = (ConfigRecord)response;
        FundOpenActivity.dismissProgress();
        DialogUtils.showSimpleDialog(activity, "\u6E29\u99A8\u63D0\u793A", configrecord.text, "\u786E\u5B9A", null, null, null);
        // Unlike OpenAccountResultCallback, no spinners or other fields are reset here.
        openActivity.nameEdit.setText("");
    }

    @Override
    protected final void onParseError(PacketRequest request)
    {
        FundOpenActivity.dismissProgress();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request)
    {
        FundOpenActivity.dismissProgress();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request)
    {
        FundOpenActivity.dismissProgress();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request)
    {
        FundOpenActivity.dismissProgress();
        super.onSentTimeout(request);
    }
}
