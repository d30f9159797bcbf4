/*
 * Adapts the PacketRequest success callback of ErrorDialogHandler to a Request-typed one: the
 * final override casts and forwards, so subclasses implement only the abstract onSuccess.
 */
package com.fennovik.android.phone.net;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Request;

/**
 * 请求应答的监听：成功时交给 onSuccess(Request, ResponseData)，出错时按 ErrorDialogHandler 提示
 */
public abstract class NetListener extends ErrorDialogHandler {

	protected NetListener(Activity activity) {
		super(activity);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The cast throws ClassCastException for any request that is not a Request.
		onSuccess((Request) request, response);
	}

	protected abstract void onSuccess(Request request, ResponseData response);
}
