/*
 * Handles the account query response for MyJY_RZRQ_RZXXActivity. Success casts the data to
 * AccountQueryResult, passes it to bindDetail and then dismisses loading. No failure handler calls
 * the base class; each one dismisses loading first. A server error then shows the request's packet
 * tag, and connection, network and timeout errors show the service_conn_exception text. A parse
 * error shows nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class RzxxRequestCallback extends ErrorDialogHandler {

    final MyJY_RZRQ_RZXXActivity activity;

    public RzxxRequestCallback(MyJY_RZRQ_RZXXActivity activity, final Activity hostActivity) {
        super(hostActivity);

        this.activity = activity;
    }

    @Override
    protected void onServerError(final PacketRequest request) {
        activity.dismissLoading();

        //防止activity销毁后在进行操作
        if (dialogActivity == null) {
            // With no dialog activity, the toast uses the application context instead.
            Toast.makeText(AppContext.getContext(), request.getPacketTag(), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(dialogActivity, request.getPacketTag());
        }
    }

    @Override
    protected void onSuccess(final PacketRequest request, final ResponseData responseData) {
        // A ResponseData of another type throws ClassCastException here, before loading is
        // dismissed.
        final AccountQueryResult detail = (AccountQueryResult) responseData;

        activity.bindDetail(detail);

        activity.dismissLoading();
    }

    @Override
    protected void onParseError(final PacketRequest request) {
        activity.dismissLoading();
    }

    @Override
    protected void onConnError(final PacketRequest request) {
        activity.dismissLoading();
        ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.service_conn_exception));
    }

    @Override
    protected void onNetError(final PacketRequest request) {
        activity.dismissLoading();
        // This path raises the same message through both the application context and ToastUtil.
        Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.service_conn_exception), Toast.LENGTH_SHORT).show();
        ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.service_conn_exception));
    }

    @Override
    protected void onSentTimeout(final PacketRequest request) {
        activity.dismissLoading();
        ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.service_conn_exception));
    }
}
