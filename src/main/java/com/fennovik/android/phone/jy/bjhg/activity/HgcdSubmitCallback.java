/*
 * Handles the reply to the HGCD submission. On success it keeps the returned RecordRequest as the
 * activity's pendingRequest, toasts its result text and opens activity 1103 with JY_HOME set to 2.
 * On each error kind it only dismisses the loading dialog and defers to ErrorDialogHandler,
 * without touching hasSelection or showing a toast of its own.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class HgcdSubmitCallback extends ErrorDialogHandler {
    public HgcdSubmitCallback(JY_BJHG_HGCDActivity hgcdclicklistener,
    		Activity activity) {
        super(activity);
        hgcdActivity = hgcdclicklistener;
    }

    @Override
    protected final void onServerError(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
    	super.onServerError(packetrequest);
    }

    @Override
    protected final void onSuccess(PacketRequest packetrequest, ResponseData responsedata) {
        hgcdActivity.pendingRequest = (RecordRequest) responsedata;
        // An empty result text is replaced by a fixed message, so the toast has something to show.
        if (TextUtils2.isEmpty(hgcdActivity.pendingRequest.result))
        	hgcdActivity.pendingRequest.result = "委托撤单请求已提交！";
        JY_BJHG_HGCDActivity.dismissLoadingDialog();
        ToastUtil.show(hgcdActivity,hgcdActivity.pendingRequest.result); 
		// JY_HOME is written into the shared AppState.extras bundle, and that same bundle is
		// passed to openActivity.
		AppState.extras.putInt("JY_HOME", 2);
		hgcdActivity.openActivity(1103, AppState.extras, -1, false);
    }

    @Override
    protected final void onParseError(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        super.onParseError(packetrequest);
    }

    @Override
    protected final void onConnError(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        super.onConnError(packetrequest);
    }

    @Override
    protected final void onNetError(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        super.onNetError(packetrequest);
    }

    @Override
    protected final void onSentTimeout(PacketRequest packetrequest) {
    	JY_BJHG_HGCDActivity.dismissLoadingDialog();
        super.onSentTimeout(packetrequest);
    }

    final JY_BJHG_HGCDActivity hgcdActivity;

}
