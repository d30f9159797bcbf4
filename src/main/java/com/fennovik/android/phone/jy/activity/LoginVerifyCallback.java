/*
 * Handles the reply to the login verification request. A non-success completion status, or a reply
 * without a usable token and email, shows the same failure toast; a usable reply stores the email
 * in AppInfo. Whatever the reply, onSuccess then clears the AppInfo session and saves the login
 * activity's account state.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.dispatch.BaseRequestCallback;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class LoginVerifyCallback extends BaseRequestCallback {
    final JY_RZRQ_LoginActivity activity;

    public LoginVerifyCallback(JY_RZRQ_LoginActivity activity, Activity callback) {
        super(callback);
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.fennovik.common.protocol.net.ResponseListener#onComplete(int, com.fennovik.common.protocol.net.PacketRequest)
     */
    @Override
    protected final void onComplete(int t, PacketRequest request) {
        // The loading dialog is closed for every completion status, success included.
        activity.dismissLoadingDialog();
        // Any status other than statusSuccess shows the failure toast.
        if (t != statusSuccess) {
            ToastUtil.showToast(activity, ResourceHelper.getString(R.string.set_info_fail_jy));
        }
    }

    /* (non-Javadoc)
     * @see com.fennovik.common.protocol.net.ResponseListener#onSuccess(com.fennovik.common.protocol.net.PacketRequest, com.fennovik.common.protocol.ResponseData)
     */
    @Override
    protected final void onSuccess(PacketRequest request, ResponseData data) {
        // The response must be a LoginResponse. Any other type throws ClassCastException.
        LoginResponse responseData = (LoginResponse) data;
        String token = responseData.token;
        String email = responseData.email;
        // 如果没有验证成功，或者返回值为空，则判断验证失败
        if (!"0".equalsIgnoreCase(token) && !TextUtils2.isEmpty(token) && !TextUtils2.isEmpty(email)) {
            AppInfo.setEmail(email);
        }
        else {
            ToastUtil.showToast(activity, ResourceHelper.getString(R.string.set_info_fail_jy));
        }
        AppInfo.clearSession();
        activity.saveAccountState();
    }
}
