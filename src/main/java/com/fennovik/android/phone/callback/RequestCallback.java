/*
 * Narrows the base callback's many outcomes into a few hooks. Success goes to onResponse; server,
 * parse, connection and network errors all go to onError; a send timeout goes to onTimeout; and
 * completion goes to onFinish. The bridging overrides are final, so subclasses override only the
 * empty hooks they need. onStart and onCancel are plain empty hooks with no bridge in this class.
 */
package com.fennovik.android.phone.callback;

import android.app.Activity;

import com.fennovik.common.android.base.dispatch.BaseRequestCallback;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 请求回调：成功时 onResponse，解包、连接、网络错误时 onError，超时 onTimeout，最后 onFinish。
 */
public abstract class RequestCallback extends BaseRequestCallback {

	public RequestCallback(Activity activity) {
		super(activity);
	}

	protected void onStart(PacketRequest request) {
	}

	protected void onResponse(PacketRequest request, ResponseData response) {
	}

	protected void onError(PacketRequest request) {
	}

	protected void onCancel(PacketRequest request) {
	}

	protected void onTimeout(PacketRequest request) {
	}

	protected void onFinish(PacketRequest request) {
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		onResponse(request, response);
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		onError(request);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		onError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		onError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		onError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		onTimeout(request);
	}

	@Override
	protected final void onComplete(int statusCode, PacketRequest request) {
		onFinish(request);
	}
}
