/*
 * Handles the reply to a request sent from MyJY_RZRQ_DBHZActivity. A successful reply is shown as
 * a toast of its comments text. Each failure kind (server, parse, connection, network, send
 * timeout) first dismisses the activity's progress dialog and hides its network progress, then
 * passes control to the ErrorDialogHandler base. All state lives in the activity, so the handler
 * only calls back into it.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BoPayload;
import custom.android.util.ToastUtil;

final class DbhzActionHandler extends ErrorDialogHandler {
	
	public DbhzActionHandler(MyJY_RZRQ_DBHZActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected final void onServerError(PacketRequest data) {
		// Progress is cleared before the base call, so the activity no longer shows a pending
		// request when the base handling runs; every failure callback below uses the same order.
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onServerError(data);
	}
	
	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData data) {
		// Throws ClassCastException if the reply is not a BoPayload.
		BoPayload tradeResult = (BoPayload)data;
		activity.hideNetReqProgress();
		ToastUtil.showToast(activity, tradeResult.comments);
		activity.progressDialogDismissWithPostDelayed();
	}

	
	@Override
	protected final void onParseError(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onParseError(data);
	}
	
	@Override
	protected final void onConnError(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onConnError(data);
	}
	
	@Override
	protected final void onNetError(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onNetError(data);
	}
	
	@Override
	protected final void onSentTimeout(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onSentTimeout(data);
	}
	
	final MyJY_RZRQ_DBHZActivity activity;

}
