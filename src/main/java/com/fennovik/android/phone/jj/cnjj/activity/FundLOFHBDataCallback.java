/*
 * Receives the fund information query result for FundLOFHBActivity. On success the reply is stored
 * as fundInfo, querying becomes true, and showFundInfo fills the screen before the loading
 * indicator is hidden. FundLOFHBSubmitClickListener only builds the merge confirmation while
 * querying is true. On a server, parse, connection, network or send-timeout failure, the
 * ErrorDialogHandler behaviour runs first. Then querying is set to false, the shown fund
 * information is cleared and the loading indicator is hidden.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountInfoMessage;

/** 基金合并数据回调状态类。 */
final class FundLOFHBDataCallback extends ErrorDialogHandler {

	/** 调用此类中对象实例。 */
	final FundLOFHBActivity activity103;

	/** 基金合并数据回调状态类的构造方法。 */
	public FundLOFHBDataCallback(FundLOFHBActivity fundlofactivity,
			Activity dialogActivity) {
		super(dialogActivity);
		activity103 = fundlofactivity;
	}

	@Override
	protected final void onServerError(PacketRequest packetrequest) {
		super.onServerError(packetrequest);
		// Setting querying to false keeps an earlier fund's data from passing the submit check.
		activity103.querying = false;
		FundLOFHBActivity.clearFundInfo(activity103);
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onSuccess(PacketRequest isPacketRequest,
			ResponseData responsedata) {
		// The cast assumes an AccountInfoMessage reply; any other type throws ClassCastException
		// before querying is set.
		activity103.fundInfo = (AccountInfoMessage) responsedata;
		activity103.querying = true;
		FundLOFHBActivity.showFundInfo(activity103, activity103.fundInfo);
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onParseError(PacketRequest packetrequest) {
		super.onParseError(packetrequest);
		activity103.querying = false;
		FundLOFHBActivity.clearFundInfo(activity103);
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onConnError(PacketRequest packetrequest) {
		super.onConnError(packetrequest);
		activity103.querying = false;
		FundLOFHBActivity.clearFundInfo(activity103);
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onNetError(PacketRequest packetrequest) {
		super.onNetError(packetrequest);
		activity103.querying = false;
		FundLOFHBActivity.clearFundInfo(activity103);
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetrequest) {
		super.onSentTimeout(packetrequest);
		activity103.querying = false;
		FundLOFHBActivity.clearFundInfo(activity103);
		FundLOFHBActivity.hideLoading();
	}

}
