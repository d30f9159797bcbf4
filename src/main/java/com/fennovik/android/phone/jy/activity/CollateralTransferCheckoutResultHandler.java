/*
 * Handles the reply to a request made for Collateral_Transfer_Checkout. A status other than
 * success shows the go-to-login toast. On success it reads the token and email from the login
 * response and saves the email when both are usable. Either way it then clears AppInfo and calls
 * requestLogin on the checkout screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class CollateralTransferCheckoutResultHandler extends ErrorDialogHandler {
    /**
     * The screen that owns this handler; it is the toast context and the target of requestLogin.
     */
    final Collateral_Transfer_Checkout checkout;

    public CollateralTransferCheckoutResultHandler(final Collateral_Transfer_Checkout checkout,
            final Activity context) {
        super(context);

        this.checkout = checkout;
    }

    @Override
    protected final void onComplete(final int respStatus, final PacketRequest request) {
        Collateral_Transfer_Checkout.traceCall();
        // statusSuccess is inherited from ErrorDialogHandler; a success status does nothing in
        // this method.
        if (respStatus != statusSuccess) {
            ToastUtil.show(checkout, ResourceHelper.getString(R.string.combineta_gotologin));
        }
    }

    @Override
    protected final void onSuccess(final PacketRequest request, final ResponseData response) {
        // The cast throws ClassCastException if the response is not a LoginResponse.
        final LoginResponse sessionMessage = (LoginResponse) response;
        final String token = sessionMessage.token;
        final String email = sessionMessage.email;

        // A token of "0", or an empty or missing token or email, shows the go-to-login message
        // instead of saving the email.
        if ("0".equalsIgnoreCase(token)
                || TextUtils2.isEmpty(token)
                || TextUtils2.isEmpty(email)) {
            ToastUtil.show(checkout, ResourceHelper.getString(R.string.combineta_gotologin));
        } else {
            AppInfo.saveEmail(email);
        }

        // Runs after both branches, so AppInfo is cleared and requestLogin is called whether or
        // not the email was saved.
        AppInfo.clear();
        checkout.requestLogin();
    }
}
