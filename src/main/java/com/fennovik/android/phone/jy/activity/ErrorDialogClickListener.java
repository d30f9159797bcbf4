/*
 * Click handler for the server-error dialog that TradeResponseHandler shows; pressing the button
 * passes that handler's JYTradeActivity to JYTradeActivity.onErrorConfirmed.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	ErrorDialogClickListener(TradeResponseHandler traderesponsehandler) {
		handler = traderesponsehandler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		JYTradeActivity.onErrorConfirmed(handler.tradeActivity);
	}

	final TradeResponseHandler handler;
}
