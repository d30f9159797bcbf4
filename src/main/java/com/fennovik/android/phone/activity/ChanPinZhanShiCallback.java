/*
 * Network callback for a request made from ChanPinZhanShiActivity. Each failure hook first hides
 * the activity's progress indicator and then hands off to ErrorDialogHandler's default error
 * handling. On success the response is stored on the activity as its NewsMenuPacket, a toast is
 * shown, and the activity refreshes.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.util.StringUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsMenuPacket;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class ChanPinZhanShiCallback extends ErrorDialogHandler {
	final ChanPinZhanShiActivity activity;

	public ChanPinZhanShiCallback(ChanPinZhanShiActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity;
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		activity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		activity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		activity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		activity.hideProgress();
		super.onNetError(request);
	}
	

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		activity.hideProgress();
		// The cast assumes this callback only receives NewsMenuPacket responses; any other type
		// throws ClassCastException here, after the progress indicator is already hidden.
		activity.menuPacket = (NewsMenuPacket) response;
		
		// extra carries the server's message. When it is empty a fixed success text is shown;
		// otherwise the server's own text is shown as is.
		String resultCode = activity.menuPacket.extra;			
		
		if(StringUtils.isEmpty(resultCode))
		{
			ToastUtil.show(activity, "定制成功!");	
		}
		else
		{
			ToastUtil.show(activity, resultCode);	
		}
		// refresh runs on both message paths, after menuPacket has been replaced.
		activity.refresh();
	}

	
	
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		activity.hideProgress();
		super.onSentTimeout(request);
	}

}
