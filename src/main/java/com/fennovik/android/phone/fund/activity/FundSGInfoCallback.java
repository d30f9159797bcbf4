/*
 * Handles the reply to the SG fund info query. A successful reply is stored in accountInfo, shown
 * through showAccountInfo, and sets fundInfoLoaded to true; each error path first defers to the
 * ErrorDialogHandler superclass and then sets the flag to false. Every path ends with
 * releaseRequest. FundSGSubmitListener reads fundInfoLoaded to decide whether the confirmation
 * dialog may open.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;

final class FundSGInfoCallback extends ErrorDialogHandler {

	final FundSGActivity fundActivity;

	public FundSGInfoCallback(FundSGActivity activity, Activity context) {
		super(context);
		this.fundActivity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		super.onServerError(request);
		// With the flag cleared, a later submit shows the fund info error toast instead of the
		// confirmation dialog.
		this.fundActivity.fundInfoLoaded = false;
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		this.fundActivity.accountInfo = (AccountInfoMessage) response;
		FundSGActivity.showAccountInfo(this.fundActivity, this.fundActivity.accountInfo);
		// The flag is set only after showAccountInfo returns, so if displaying throws, it keeps
		// its earlier value.
		this.fundActivity.fundInfoLoaded = true;
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		this.fundActivity.fundInfoLoaded = false;
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		this.fundActivity.fundInfoLoaded = false;
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		this.fundActivity.fundInfoLoaded = false;
		FundSGActivity.releaseRequest();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		this.fundActivity.fundInfoLoaded = false;
		FundSGActivity.releaseRequest();
	}
}
