/*
 * Handles the stock query response for the ZJHQ activity. On success it keeps the
 * StockSummaryResponse as the activity's orderRequest and copies its marketCode into pendingCode
 * and the price field. It then calls selectExchange with the record count and the current exchange
 * choice, and only then dismisses loading.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 查询回应。
 */
final class RzrqZjhqQueryHandler extends ErrorDialogHandler {

	public RzrqZjhqQueryHandler(JY_RZRQ_ZJHQActivity activity, Activity activityHost) {
		super(activityHost);
		this.activity = activity;
	}

	final JY_RZRQ_ZJHQActivity activity;

	/**
	 * Every error path calls clearInputs before dismissing loading and letting the base class show
	 * the error.
	 */
	@Override
	protected final void onServerError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
		activity.orderRequest = (StockSummaryResponse) response;

		activity.pendingCode = activity.orderRequest.marketCode;

		activity.priceEdit.setText(activity.pendingCode);

		// selectedExchange is the index stored by SelectItemClickListener when the user picks an
		// exchange.
		JY_RZRQ_ZJHQActivity.selectExchange(activity, activity.orderRequest.getRecordCount(), activity.selectedExchange);
		// Loading is dismissed only after the fields and the exchange are updated. The success
		// path does not clear the inputs.
		JY_RZRQ_ZJHQActivity.dismissLoading();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_RZRQ_ZJHQActivity.clearInputs(activity);
		JY_RZRQ_ZJHQActivity.dismissLoading();
		super.onSentTimeout(request);
	}
}
