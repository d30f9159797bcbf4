/*
 * Handles the reply to the account opening request of FundOpenAccountActivity. On success it reads
 * the reply as a ConfigRecord, dismisses progress and shows its text as a toast. It then resets
 * the form: the name, phone and ID fields are emptied, the term spinner goes to position 2, and
 * the channel and risk spinners go to position 0. Each error callback dismisses progress before
 * the base ErrorDialogHandler handles the error, and leaves the form as typed.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.ConfigRecord;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class OpenAccountResultCallback extends ErrorDialogHandler
{
    final FundOpenAccountActivity openAccountActivity;

    public OpenAccountResultCallback(FundOpenAccountActivity fundopenaccountactivity, Activity activity)
    {
        super(activity);
        openAccountActivity = fundopenaccountactivity;
    }

    @Override
    protected final void onServerError(PacketRequest request)
    {
        FundOpenAccountActivity.dismissProgress();
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData response)
    {
        ConfigRecord configrecord = (ConfigRecord)response;
        FundOpenAccountActivity.dismissProgress();
        ToastUtil.showToast(activity, configrecord.text);
        openAccountActivity.nameEdit.setText("");
        // The term spinner goes back to index 2 rather than 0, unlike the channel and risk
        // spinners.
        openAccountActivity.termSpinner.setSelection(2);
        openAccountActivity.channelSpinner.setSelection(0);
        openAccountActivity.riskSpinner.setSelection(0);
        openAccountActivity.phoneEdit.setText("");
        openAccountActivity.idEdit.setText("");
    }

    @Override
    protected final void onParseError(PacketRequest request)
    {
        FundOpenAccountActivity.dismissProgress();
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request)
    {
        FundOpenAccountActivity.dismissProgress();
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request)
    {
        FundOpenAccountActivity.dismissProgress();
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request)
    {
        FundOpenAccountActivity.dismissProgress();
        super.onSentTimeout(request);
    }
}
