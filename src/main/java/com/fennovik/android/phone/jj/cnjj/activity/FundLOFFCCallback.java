/*
 * Receives the result of the fund information query started for FundLOFFCActivity and keeps that
 * activity's querying flag, fund data and loading state in step with it. A successful reply is
 * stored as an AccountInfoMessage, sets querying to true and is shown through showFundInfo. A
 * server, parse, connection, network or send-timeout failure first runs the ErrorDialogHandler
 * behaviour. It then sets querying to false, hides the loading indicator and clears the shown fund
 * information.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountInfoMessage;

/** 基金信息查询数据回调类。 */
final class FundLOFFCCallback extends ErrorDialogHandler {

	final FundLOFFCActivity activity101;

	public FundLOFFCCallback(FundLOFFCActivity activity, Activity dialogActivity) {
		super(dialogActivity);
		activity101 = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetrequest) {
		super.onServerError(packetrequest);
		activity101.querying = false;
		FundLOFFCActivity.hideLoading();
		FundLOFFCActivity.clearFundInfo(activity101);
	}

	@Override
	protected final void onSuccess(PacketRequest isPacketRequest,
			ResponseData responsedata) {
		// The cast assumes the reply to this request is an AccountInfoMessage; any other type
		// throws ClassCastException before querying is set.
		activity101.fundInfo = (AccountInfoMessage) responsedata;
		activity101.querying = true;
		FundLOFFCActivity.showFundInfo(activity101, activity101.fundInfo);
		FundLOFFCActivity.hideLoading();
	}

	@Override
	protected final void onParseError(PacketRequest packetrequest) {
		super.onParseError(packetrequest);
		activity101.querying = false;
		FundLOFFCActivity.hideLoading();
		FundLOFFCActivity.clearFundInfo(activity101);
	}

	@Override
	protected final void onConnError(PacketRequest packetrequest) {
		super.onConnError(packetrequest);
		activity101.querying = false;
		FundLOFFCActivity.hideLoading();
		FundLOFFCActivity.clearFundInfo(activity101);
	}

	@Override
	protected final void onNetError(PacketRequest packetrequest) {
		super.onNetError(packetrequest);
		activity101.querying = false;
		FundLOFFCActivity.hideLoading();
		FundLOFFCActivity.clearFundInfo(activity101);
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetrequest) {
		super.onSentTimeout(packetrequest);
		activity101.querying = false;
		FundLOFFCActivity.hideLoading();
		FundLOFFCActivity.clearFundInfo(activity101);
	}
}
