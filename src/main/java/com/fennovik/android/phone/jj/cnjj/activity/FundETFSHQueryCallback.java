/*
 * Handles the fund-information query response for FundETFSHActivity. On success it stores the
 * AccountInfoMessage as fundInfo, sets querying to true and displays it. Every failure path
 * (server, parse, connection, network, send timeout) runs the base handler first, then sets
 * querying to false, clears the shown fund info and calls finishRequest. querying is therefore
 * true only after the latest query succeeded.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class FundETFSHQueryCallback extends ErrorDialogHandler{
	final FundETFSHActivity activity;

	public FundETFSHQueryCallback(FundETFSHActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		this.activity=activity;
	}
	
	@Override
	protected final void onServerError(PacketRequest request) {
		super.onServerError(request);
		activity.querying = false;
        FundETFSHActivity.clearFundInfo(activity);
        // In every path finishRequest comes last, after the fund info has been shown or cleared.
        activity.finishRequest();
	}
	
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		// The cast expects an AccountInfoMessage; any other response type throws
		// ClassCastException here, before querying changes.
		activity.fundInfo = (AccountInfoMessage) response;
        activity.querying = true;
        FundETFSHActivity.showFundInfo(activity,activity.fundInfo);
        activity.finishRequest();
	}
	
	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		activity.querying = false;
        FundETFSHActivity.clearFundInfo(activity);
        activity.finishRequest();
	}
	
	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		activity.querying = false;
        FundETFSHActivity.clearFundInfo(activity);
        activity.finishRequest();
	}
	
	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		activity.querying = false;
        FundETFSHActivity.clearFundInfo(activity);
        activity.finishRequest();
	}
	
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		activity.querying = false;
        FundETFSHActivity.clearFundInfo(activity);
        activity.finishRequest();
	}
	
}
