/*
 * Handles the reply to the submit request dispatched by ConfirmDialogListener. Every outcome hides
 * loading and calls onLoad, so the form is cleared after both success and failure. Success shows
 * the reply's comments. The failure cases show the packet tag, a connection error or a timeout
 * text, except a parse error, which shows nothing.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BoPayload;
import custom.android.util.ToastUtil;

final class SubmitCallback extends ErrorDialogHandler{
    final JY_QZXQ_Activity activity;

    public SubmitCallback(JY_QZXQ_Activity activity, Activity ownerActivity) {
        super(ownerActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest packetRequest) {
        this.activity.hideLoading();
        // The form is cleared even though the submit failed, so the user has to query the code
        // again.
        this.activity.onLoad();
        // With no dialog activity the toast is built from the application context.
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(),
                    packetRequest.getPacketTag(), Toast.LENGTH_SHORT)
                    .show();
        } else {
            ToastUtil.show(dialogActivity,
                    packetRequest.getPacketTag());
        }
    }

    @Override
    protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {
        // The cast assumes a BoPayload reply; any other type throws ClassCastException.
        BoPayload p = (BoPayload) responseData;
        this.activity.hideLoading();
        this.activity.onLoad();
        // The success toast always uses the activity, not dialogActivity.
        ToastUtil.show(this.activity,
                p.comments);
    }

    @Override
    protected final void onParseError(PacketRequest packetRequest) {
        // A parse error clears the form silently.
        this.activity.hideLoading();
        this.activity.onLoad();
    }

    @Override
    protected final void onConnError(PacketRequest packetRequest) {
        this.activity.hideLoading();
        this.activity.onLoad();
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.err_connerr), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(dialogActivity,
                    ResourceHelper.getString(R.string.err_connerr));
        }
    }

    @Override
    protected final void onNetError(PacketRequest packetRequest) {
        this.activity.hideLoading();
        this.activity.onLoad();

        // Network errors reuse the timeout message.
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(),
                    ResourceHelper.getString(R.string.err_tradetimeout), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(dialogActivity,
                    ResourceHelper.getString(R.string.err_tradetimeout));
        }
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetRequest) {
        this.activity.hideLoading();
        this.activity.onLoad();
        if (dialogActivity == null) {
            Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.err_tradetimeout), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.err_tradetimeout));
        }
    }
}
