/*
 * Handles the reply to a cancel request sent from the confirm listener on JYWTCDActivity. On
 * success it stores the reply as the activity's recordRequest and fills in a default message when
 * the result text is empty. It then calls resetChecked on the adapter's checked map, hides
 * progress, shows the result in a dialog, and calls onLoad and queryCancellations. Each failure
 * override hides progress and resets the checked map the same way before ErrorDialogHandler
 * reports the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.util.TextUtils2;

final class CancelOrderCallback extends ErrorDialogHandler {
    /**
     * Activity whose progress indicator, adapter and request fields every override reads or
     * writes; it is kept apart from the targetActivity given to the base handler.
     */
    final JYWTCDActivity activity;

    public CancelOrderCallback(JYWTCDActivity activity, Activity targetActivity) {
        super(targetActivity);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest request) {
        // Cleanup runs before the base handler is called, so the progress indicator and check
        // state are reset before the error dialog opens.
        activity.hideProgress();
        activity.cancelAdapter.resetChecked(activity.cancelAdapter.getCheckedMap());
        super.onServerError(request);
    }

    @Override
    protected final void onSuccess(PacketRequest request, ResponseData responseData) {
        // The cast requires the reply to this request to be a RecordRequest; any other
        // ResponseData subtype throws ClassCastException here.
        activity.recordRequest = (RecordRequest) responseData;
        Log.i("--result--", "" + activity.recordRequest.result);

        // An empty result gets a default confirmation text, so the dialog below always has a
        // message to show.
        if (TextUtils2.isEmpty(activity.recordRequest.result)) {
            activity.recordRequest.result = "委托撤单请求已提交！";
        }

        activity.cancelAdapter.resetChecked(activity.cancelAdapter.getCheckedMap());
        activity.hideProgress();
        DialogUtils.showSimpleDialog(activity, "温馨提示",
                activity.recordRequest.result, "确定", null, null, null);
        activity.onLoad();
        // 提交成功后再次向后台发送请求
        activity.queryCancellations();

    }

    @Override
    protected final void onParseError(PacketRequest request) {
        activity.hideProgress();
        activity.cancelAdapter.resetChecked(activity.cancelAdapter.getCheckedMap());
        super.onParseError(request);
    }

    @Override
    protected final void onConnError(PacketRequest request) {
        activity.hideProgress();
        activity.cancelAdapter.resetChecked(activity.cancelAdapter.getCheckedMap());
        super.onConnError(request);
    }

    @Override
    protected final void onNetError(PacketRequest request) {
        activity.hideProgress();
        activity.cancelAdapter.resetChecked(activity.cancelAdapter.getCheckedMap());
        super.onNetError(request);
    }

    @Override
    protected final void onSentTimeout(PacketRequest request) {
        activity.hideProgress();
        activity.cancelAdapter.resetChecked(activity.cancelAdapter.getCheckedMap());
        super.onSentTimeout(request);
    }
}
