/*
 * Quote response handler for KdsBaseActivity. On success it parses the AuthRequestInfo payload
 * through QuoteParser and then advances the activity's index display with showNextIndex.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.android.phone.table.QuoteParser;

final class MarketDataListener extends ErrorDialogHandler {
	final KdsBaseActivity activity;

	public MarketDataListener(KdsBaseActivity activity, Activity activityRef) {
		super(activityRef);
		this.activity = activity;
	}

	/**
	 * Every error callback here has an empty body and does not call super, so failed quote
	 * requests are dropped without reaching ErrorDialogHandler's handling.
	 */
	@Override
	protected final void onServerError(PacketRequest packetReq) {}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {
		QuoteParser.parseQuotes((AuthRequestInfo)responseData);
		KdsBaseActivity.showNextIndex(activity);
	}

	@Override
	protected final void onParseError(PacketRequest packetReq) {}
	
	@Override
	protected final void onConnError(PacketRequest packetReq) {}
	
	@Override
	protected final void onNetError(PacketRequest packetReq) {}
	
	@Override
	protected final void onSentTimeout(PacketRequest packetReq) {}
	
}
