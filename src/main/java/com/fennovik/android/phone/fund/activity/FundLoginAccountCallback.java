/*
 * Handles the account request of FundLoginActivity. onComplete clears progress for every outcome
 * and toasts a network failure for any status other than statusSuccess. onSuccess saves the
 * returned email only when the token and email are usable, but persists AppInfo and finishes the
 * login in both cases.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.SessionMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class FundLoginAccountCallback extends ErrorDialogHandler {
    final FundLoginActivity activity;


    public FundLoginAccountCallback(FundLoginActivity activity, Activity dialogActivity) {
        super(dialogActivity);
        this.activity = activity;
    }

    @Override
    protected final void onComplete(int i, PacketRequest request) {
        activity.dismissProgress();
        if (i != statusSuccess)
            ToastUtil.show(activity, ResourceHelper.getString(R.string.netFailure));
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData responseData) {
        String s = ((SessionMessage) responseData).getToken();
        String s1 = ((SessionMessage) responseData).getEmail();
        // A token of "0" in any letter case, an empty token or an empty email leads to the failure
        // toast; the else covers just the saveEmail call.
        if ("0".equalsIgnoreCase(s) || TextUtils2.isEmpty(s) || TextUtils2.isEmpty(s1))
            ToastUtil.show(activity, ResourceHelper.getString(R.string.netFailure));
        else
            AppInfo.saveEmail(s1);
        AppInfo.persist();
        activity.onLoginComplete();
    }
}
