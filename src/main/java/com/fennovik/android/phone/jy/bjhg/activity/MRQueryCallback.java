/*
 * Handles the reply to the product lookup on the repo buy screen: on success the stock name from
 * the StockSummaryResponse is written into the product name field. The error callbacks call
 * activity.trace() and then the ErrorDialogHandler behaviour.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StockSummaryResponse;

final class MRQueryCallback extends ErrorDialogHandler {

	final MyJY_BJHG_MRActivity activity;
	
	public MRQueryCallback(final MyJY_BJHG_MRActivity activity, final Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected final void onServerError(final PacketRequest request) {
		activity.trace();
		super.onServerError(request);
	}
	
	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData data) {
		// The reply must be a StockSummaryResponse; any other type throws ClassCastException.
		final StockSummaryResponse response = (StockSummaryResponse) data;
		activity.productNameEdit.setText(response.getStockName());
		activity.trace();
	}
	
	@Override
	protected final void onParseError(final PacketRequest request) {
		activity.trace();
		super.onParseError(request);
	}
	
	@Override
	protected final void onConnError(final PacketRequest request) {
		activity.trace();
		super.onConnError(request);
	}
	
	@Override
	protected final void onNetError(final PacketRequest request) {
		activity.trace();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request) {
		activity.trace();
		super.onSentTimeout(request);
	}
	
}
