/*
 * Handles the reply to uploading the watchlist, keeping it in dataRequest. It then either passes
 * the returned title to addStockToZixuan or shows the returned message.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.login.ServerDetailMessage;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/**
 * 上传自选的回调
 * 
 */
final class UserStockUploadCallback extends ErrorDialogHandler {
    final UserStockActivity activity;
    
    public UserStockUploadCallback(UserStockActivity activity,
            Activity wrapActivity) {
        super(wrapActivity);
        this.activity = activity;
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag, ResponseData rd) {
        activity.dataRequest = (ServerDetailMessage) rd;
        String msg = activity.dataRequest.txtCodingInfo;
        String zixuan = activity.dataRequest.txtCodingTitle;
        // A title longer than two characters is added through addStockToZixuan and onBackDone
        // runs, with no toast; for example "ab" has length 2 and goes to the message branch.
        if (zixuan.length() > 2) {
            activity.sortOrder2 = zixuan;
            UserStockActivity.addStockToZixuan(activity.sortOrder2);
            activity.onBackDone();
        } else {
            // "ok" shows an upload success toast, other text is shown as is, and an empty message
            // shows nothing.
            if (msg.length() > 0) {
                if (msg.equals("ok")) {
                    ToastUtil.showToast(dialogActivity, "上传自选成功");
                } else {
                    ToastUtil.showToast(dialogActivity, msg);
                }
            }
        }
        
    }
}
