/*
 * Handles the login reply of FundLoginActivity on top of TradeLoginHandler. Each failure path
 * dismisses the activity's progress before passing to the parent handler, and a network error also
 * shows a connection toast first. A success records the returned data as an alternate account,
 * marks the session logged in, then either leads to an authorization step or completes the login.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.callback.TradeLoginHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.request.Request;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

final class FundLoginCallback extends TradeLoginHandler {

	final FundLoginActivity activity;

    public FundLoginCallback(FundLoginActivity activity2,
			Activity activity3) {
		super(activity3);
        activity = activity2;
    }

    @Override
    protected final void onRequestFailed(Request request) {
        activity.dismissProgress();
        super.onRequestFailed(request);
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest) {
        activity.dismissProgress();
        super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest,
                             ResponseData responsedata) {
        // The reply is cast to StockIndexRequest without a check; the account is added and the
        // session marked logged in before any navigation.
        LoginSession.addAlternateAccount((StockIndexRequest) responsedata);
        LoginSession.markLoggedIn();
        // isPendingAuth decides the next step: true goes to FundLoginActivity.navigateAuth, false
        // calls onLoginComplete directly.
        if(LoginConfig.isPendingAuth())
            FundLoginActivity.navigateAuth(activity);
        else
            activity.onLoginComplete();
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest) {
        activity.dismissProgress();
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest) {
        activity.dismissProgress();
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest) {
        activity.dismissProgress();
        // The toast is shown before the parent handler runs its own network-error handling.
        ToastUtil.show(activity,
                ResourceHelper.getString(R.string.tc_hq_trade_netinfo_connerror));
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest) {
        activity.dismissProgress();
        super.onSentTimeout(packetrequest);
    }
}
