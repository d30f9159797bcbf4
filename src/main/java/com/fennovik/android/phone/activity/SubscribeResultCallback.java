/*
 * Handles the reply to the appointment submission. Every outcome dismisses the shared loading
 * dialog and calls onSubmitFinished. Errors then go to ErrorDialogHandler's default handling,
 * while success keeps the reply in syncPacket and passes its state string to onSubmitResult.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsSyncPacket;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 提交预约信息成功后的回调
 */
final class SubscribeResultCallback  extends ErrorDialogHandler {
    
    final SubscribeOpenAccountActivity outerActivity;
    public SubscribeResultCallback(SubscribeOpenAccountActivity outerActivity,Activity activity) {
        super(activity);
        this.outerActivity = outerActivity;
    }
    
    @Override
    protected void onServerError(PacketRequest packetTag) {
        // onSubmitFinished runs on every error path as well as on success, before the superclass
        // shows its error, so the submission is closed out whatever the outcome.
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.onSubmitFinished();
        super.onServerError(packetTag);
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag, ResponseData rd) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.syncPacket = (NewsSyncPacket) rd;
        String state = outerActivity.syncPacket.state;
        String msg = outerActivity.syncPacket.info;
        // onSubmitFinished is called before onSubmitResult, matching the order the error paths use
        // before their dialogs.
        outerActivity.onSubmitFinished();
        outerActivity.onSubmitResult(state);
    }
    
    @Override
    protected void onParseError(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.onSubmitFinished();
        super.onParseError(packetTag);
    }
    
    @Override
    protected void onConnError(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.onSubmitFinished();
        super.onConnError(packetTag);
    }
    
    @Override
    protected void onNetError(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.onSubmitFinished();
        super.onNetError(packetTag);
    }
    
    @Override
    protected void onSentTimeout(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.onSubmitFinished();
        super.onSentTimeout(packetTag);
    }
}
