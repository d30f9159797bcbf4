/*
 * Reply handler that shows the HeaderTrailer's message as a toast on success and closes the
 * loading dialog.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.HeaderTrailer;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class MrMessageCallback extends ErrorDialogHandler {
	
    public MrMessageCallback(JY_BJHG_MRActivity activity, Activity activity1) {
        super(activity1);
        mrActivity = activity;
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        // The cast assumes a HeaderTrailer. Any other type throws ClassCastException.
        HeaderTrailer payload = (HeaderTrailer) responsedata;
        // Only success is overridden; error replies go to ErrorDialogHandler alone, without the
        // dialog dismissal done here.
        JY_BJHG_MRActivity.dismissLoadingDialog();
        ToastUtil.show(mrActivity, payload.message);
    }

    final JY_BJHG_MRActivity mrActivity;

}
