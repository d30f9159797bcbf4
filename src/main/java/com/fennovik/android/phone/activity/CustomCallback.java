/*
 * Response handler for a request whose reply is a NewsMenuPacket. Every outcome first hides the
 * progress indicator through MyCustomActivity.hideProgress. Error outcomes then pass on to
 * ErrorDialogHandler's own handling. Success stores the packet on the activity, shows a toast and
 * reloads the activity's data.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsMenuPacket;
import com.fennovik.util.StringUtils;

import custom.android.util.ToastUtil;

final class CustomCallback extends ErrorDialogHandler {
	final MyCustomActivity activity;

	public CustomCallback(MyCustomActivity activity, Activity activityRef) {
        super(activityRef);
        this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetReq) {
		MyCustomActivity.hideProgress();
		super.onServerError(packetReq);
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {
		MyCustomActivity.hideProgress();
		// The cast assumes the success payload is a NewsMenuPacket; the stored result is read on
		// the next line for its extra text.
		activity.unsubscribeResult=((NewsMenuPacket)responseData);
		String extra = activity.unsubscribeResult.extra;
		// An empty extra falls back to the fixed message saying the unsubscribe succeeded;
		// otherwise the server's text is shown unchanged.
		if (StringUtils.isEmpty(extra)) {
			ToastUtil.show(activity, "退订成功!");
		}else {
			ToastUtil.show(activity, extra);
		}
		// reloadData runs on every success, whichever of the two messages was shown.
		activity.reloadData();
		
	}

	@Override
	protected final void onParseError(PacketRequest packetReq) {
		MyCustomActivity.hideProgress();
		super.onParseError(packetReq);
	}
	
	@Override
	protected final void onConnError(PacketRequest packetReq) {
		MyCustomActivity.hideProgress();
		super.onConnError(packetReq);
	}
	
	@Override
	protected final void onNetError(PacketRequest packetReq) {
		MyCustomActivity.hideProgress();
		super.onNetError(packetReq);
	}
	
	@Override
	protected final void onSentTimeout(PacketRequest packetReq) {
		MyCustomActivity.hideProgress();
		super.onSentTimeout(packetReq);
	}
	
	
}
