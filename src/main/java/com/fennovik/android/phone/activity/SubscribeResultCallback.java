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
    
    /**
     * Unlike the query callbacks, every outcome here calls onSubmitFinished, on success and on
     * each error path.
     */
    final SubscribeOpenAccountActivity outerActivity;
    public SubscribeResultCallback(SubscribeOpenAccountActivity outerActivity,Activity activity) {
        super(activity);
        this.outerActivity = outerActivity;
    }
    
    @Override
    protected void onServerError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        outerActivity.onSubmitFinished();
        super.onServerError(packetTag);
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag, ResponseData rd) {
        this.outerActivity.hideNetProgress();
        outerActivity.submitResult = (NewsSyncPacket) rd;
        String state = outerActivity.submitResult.state;
        String msg = outerActivity.submitResult.info;
        outerActivity.onSubmitFinished();
        outerActivity.onSubmitResult(state);
    }
    
    @Override
    protected void onParseError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        outerActivity.onSubmitFinished();
        super.onParseError(packetTag);
    }
    
    @Override
    protected void onConnError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        outerActivity.onSubmitFinished();
        super.onConnError(packetTag);
    }
    
    @Override
    protected void onNetError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        outerActivity.onSubmitFinished();
        super.onNetError(packetTag);
    }
    
    @Override
    protected void onSentTimeout(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        outerActivity.onSubmitFinished();
        super.onSentTimeout(packetTag);
    }
}
