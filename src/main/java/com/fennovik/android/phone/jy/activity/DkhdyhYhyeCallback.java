/*
 * Handles the first step of the bank balance query. On success it takes currentCode from the
 * QueryResponse, hides the progress indicator and passes the code to activity.queryBalance. Every
 * failure clears the inputs, hides the progress indicator and defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.QueryResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class DkhdyhYhyeCallback extends ErrorDialogHandler {
	final JY_DKHDYH_YHYEActivity activity;

	public DkhdyhYhyeCallback(JY_DKHDYH_YHYEActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onServerError(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData resp) {
		QueryResponse queryResponse = (QueryResponse) resp;
		String currentCode = queryResponse.currentCode;
		String description = queryResponse.description;
		// The progress indicator is hidden before queryBalance runs, so any indicator that call
		// shows is not hidden by this method.
		JY_DKHDYH_YHYEActivity.hideProgress();
		activity.queryBalance(currentCode);
	}

	@Override
	protected void onParseError(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		activity.clearInputs();
		JY_DKHDYH_YHYEActivity.hideProgress();
		super.onSentTimeout(request);
	}
}
