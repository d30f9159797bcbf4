/*
 * Delivers the change-password reply to JYXGMMActivity. On success it dismisses the loading dialog
 * and hands the payload's result to onChangePasswordResult. Each failure callback dismisses the
 * dialog and then lets ErrorDialogHandler handle the error.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BqPayload;

/**
 * 回调类
 */
final class JYXGMMCallback extends ErrorDialogHandler {
/**
 * Screen that sent the request; passed to the static result handler.
 */
final JYXGMMActivity activity;

public JYXGMMCallback(JYXGMMActivity act,Activity a){
	super(a);
	activity = act;
}

@Override
protected final void onServerError(PacketRequest packetRequest) {
	// Every failure path dismisses the dialog before the base class runs, so the loading dialog
	// never outlives a failed request.
	JYXGMMActivity.dismissLoadingDialog();
	super.onServerError(packetRequest);
}

@Override
protected final void onSuccess(PacketRequest packetRequest, ResponseData retData) {
	JYXGMMActivity.dismissLoadingDialog();

	// The response must be the BqPayload sent. Its result goes unchanged to onChangePasswordResult.
	BqPayload data = (BqPayload)retData;
	JYXGMMActivity.onChangePasswordResult(activity, data.titlesI);
}

@Override
protected final void onParseError(PacketRequest packetRequest) {
	JYXGMMActivity.dismissLoadingDialog();
	super.onParseError(packetRequest);
}

@Override
protected final void onConnError(PacketRequest packetRequest) {
	JYXGMMActivity.dismissLoadingDialog();
	super.onConnError(packetRequest);
}

@Override
protected final void onNetError(PacketRequest packetRequest) {
	JYXGMMActivity.dismissLoadingDialog();
	super.onNetError(packetRequest);
}

@Override
protected final void onSentTimeout(PacketRequest packetRequest) {
	JYXGMMActivity.dismissLoadingDialog();
	super.onSentTimeout(packetRequest);
}

}
