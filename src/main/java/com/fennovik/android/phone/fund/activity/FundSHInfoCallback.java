/*
 * Handles the reply to the SH fund info query. Success stores accountInfo, sets infoReady to true
 * and shows the info; each error path defers to the superclass and sets infoReady to false. Every
 * path ends with releaseRequest. FundSHSubmitListener reads infoReady before it opens the
 * confirmation dialog.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;

final class FundSHInfoCallback extends ErrorDialogHandler {
	
	final FundSHActivity fundActivity;

	public FundSHInfoCallback(FundSHActivity activity, Activity context) {
		super(context);
		this.fundActivity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		super.onServerError(request);
		// With infoReady cleared, a later submit shows the fund info error toast instead of the
		// confirmation.
		this.fundActivity.infoReady = false;
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		this.fundActivity.accountInfo = (AccountInfoMessage) response;
		// The flag is set before showAccountInfo, so it is already true if displaying the info
		// throws; the SG callback uses the reverse order.
		this.fundActivity.infoReady = true;
		FundSHActivity.showAccountInfo(this.fundActivity, this.fundActivity.accountInfo);
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		this.fundActivity.infoReady = false;
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		this.fundActivity.infoReady = false;
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		this.fundActivity.infoReady = false;
		FundSHActivity.releaseRequest();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		this.fundActivity.infoReady = false;
		FundSHActivity.releaseRequest();
	}
}
