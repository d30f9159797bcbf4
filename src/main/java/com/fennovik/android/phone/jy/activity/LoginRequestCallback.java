/*
 * Handles the reply to the trade login request sent from the login activity. The prepare hook and
 * every failure hook first close the activity's loading dialog and then pass on to
 * RequestHandler's own handling; the network error hook also shows a data request error toast. On
 * success the returned account is kept on the activity and in LoginSession, and the session is
 * marked logged in. The cached session info is then replaced, and control moves to either
 * verification code generation or saving the account state.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.callback.RequestHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.request.Request;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.trade.config.SessionInfo;

import custom.android.util.ToastUtil;

final class LoginRequestCallback extends RequestHandler {
    final JY_RZRQ_LoginActivity activity;

    /**
     * callback goes to RequestHandler; activity is the login screen whose dialog and follow-up
     * steps these hooks drive.
     */
    public LoginRequestCallback(JY_RZRQ_LoginActivity activity, Activity callback) {
        super(callback);
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.fennovik.android.phone.callback.RequestHandler#onPrepare(com.fennovik.common.request.Request)
     */
    @Override
    protected final void onPrepare(Request request) {
        // The loading dialog is closed before RequestHandler prepares the request.
        activity.dismissLoadingDialog();
        super.onPrepare(request);
    }

    /* (non-Javadoc)
     * @see com.fennovik.android.phone.callback.RequestHandler#onServerError(com.fennovik.common.protocol.net.PacketRequest)
     */
    @Override
    protected final void onServerError(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onServerError(request);
    }

    /* (non-Javadoc)
     * @see com.fennovik.android.phone.callback.RequestHandler#onSuccess(com.fennovik.common.protocol.net.PacketRequest, com.fennovik.common.protocol.ResponseData)
     */
    @Override
    protected final void onSuccess(PacketRequest request, ResponseData rData) {
        // The response must be a StockIndexRequest; any other type throws ClassCastException
        // before any session state changes.
        StockIndexRequest request2 = (StockIndexRequest) rData;
        activity.lastAccount = request2.account;
        LoginSession.addAccount(request2);
        LoginSession.markTradeLoggedIn();
        // The margin bank list is asked again for the account now logged in (its 银证转账).
        ConfigReader.sessionInfo = new SessionInfo();
        // When LoginConfig reports a pending authorization, verification code generation runs and
        // saveAccountState is not called here; otherwise the account state is saved straight away.
        if (LoginConfig.isPendingAuth())
        {
            activity.generateVerifyCode();
        }
        else {
            activity.saveAccountState();
        }
    }

    /* (non-Javadoc)
     * @see com.fennovik.android.phone.callback.RequestHandler#onParseError(com.fennovik.common.protocol.net.PacketRequest)
     */
    @Override
    protected final void onParseError(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onParseError(request);
    }

    /* (non-Javadoc)
     * @see com.fennovik.android.phone.callback.RequestHandler#onConnError(com.fennovik.common.protocol.net.PacketRequest)
     */
    @Override
    protected final void onConnError(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onConnError(request);
    }

    /* (non-Javadoc)
     * @see com.fennovik.android.phone.callback.RequestHandler#onNetError(com.fennovik.common.protocol.net.PacketRequest)
     */
    @Override
    protected final void onNetError(PacketRequest request) {
        activity.dismissLoadingDialog();
        // The toast is shown before RequestHandler's own network error handling runs.
        ToastUtil.showToast(activity, ResourceHelper.getString(R.string.error_data_request));
        super.onNetError(request);
    }

    /* (non-Javadoc)
     * @see com.fennovik.android.phone.callback.RequestHandler#onSentTimeout(com.fennovik.common.protocol.net.PacketRequest)
     */
    @Override
    protected final void onSentTimeout(PacketRequest request) {
        activity.dismissLoadingDialog();
        super.onSentTimeout(request);
    }
}
