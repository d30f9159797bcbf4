/*
 * Handles the reply to the SH order request from FundSHActivity. Every outcome releases the
 * request and hides the progress indicator. Success does not check any status code, so each
 * successful reply appears as a dialog showing the PositionMessage remark.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class FundSHRequestCallback extends ErrorDialogHandler {
	
	final FundSHActivity fundActivity;

	public FundSHRequestCallback(FundSHActivity activity, Activity context) {
		super(context);
		this.fundActivity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		super.onServerError(request);
		this.fundActivity.hideProgress();
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The request is released before the cast, so a response of another type still frees it
		// before the ClassCastException.
		FundSHActivity.releaseRequest();
		this.fundActivity.positionInfo = (PositionMessage) response;
		String message = this.fundActivity.positionInfo.remark;
		DialogUtils.showSimpleDialog(dialogActivity,
				"温馨提示", message, "确定", null, null, null);
		// On success the progress indicator is hidden after the dialog is requested; the error
		// paths hide it before releasing the request.
		this.fundActivity.hideProgress();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		this.fundActivity.hideProgress();
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		this.fundActivity.hideProgress();
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		this.fundActivity.hideProgress();
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		this.fundActivity.hideProgress();
		FundSHActivity.releaseRequest();
	}
}
