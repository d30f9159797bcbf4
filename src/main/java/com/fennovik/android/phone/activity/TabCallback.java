/*
 * Quote response handler for MainTabActivity that parses the AuthRequestInfo payload through
 * QuoteParser and then calls refreshIndexQuotes on the activity.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.android.phone.table.QuoteParser;

final class TabCallback extends ErrorDialogHandler {
	final MainTabActivity activity;

	public TabCallback(MainTabActivity activity, Activity activityRef) {
        super(activityRef);
        this.activity = activity;
	}
	
	/**
	 * Server, network and send-timeout errors are ignored here. Parse and connection errors are
	 * not overridden, so they go to ErrorDialogHandler's inherited handling.
	 */
	@Override
	protected final void onServerError(PacketRequest packetReq) {}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {
		QuoteParser.parseQuotes((AuthRequestInfo)responseData);
		MainTabActivity.refreshIndexQuotes(activity);
	}
	
	@Override
	protected final void onNetError(PacketRequest packetReq) {}
	
	@Override
	protected final void onSentTimeout(PacketRequest packetReq) {}
	
}
