/*
 * Receives the fund information query result for FundLOFRGActivity. On success the reply is stored
 * as fundData, submitting becomes true, and fillForm fills the screen before the loading indicator
 * is hidden. FundLOFRGSubmitClickListener only builds the subscription confirmation while
 * submitting is true. On a server, parse, connection, network or send-timeout failure, the
 * ErrorDialogHandler behaviour runs first. Then submitting is set to false, the shown fund
 * information is cleared and the loading indicator is hidden.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountInfoMessage;

/** 基金认购数据回调状态类。 */
final class FundLOFRGDataCallback extends ErrorDialogHandler {

	/** 调用此类中对象实例。 */
	final FundLOFRGActivity activity105;

	/** 基金认购数据回调状态类的构造方法。 */
	public FundLOFRGDataCallback(FundLOFRGActivity fundlofactivity,
			Activity dialogActivity) {
		super(dialogActivity);
		activity105 = fundlofactivity;
	}

	@Override
	protected final void onServerError(PacketRequest packetrequest) {
		super.onServerError(packetrequest);
		// Setting submitting to false keeps an earlier fund's data from passing the submit check.
		activity105.submitting = false;
		FundLOFRGActivity.clearFundInfo(activity105);
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onSuccess(PacketRequest isPacketRequest,
			ResponseData responsedata) {
		// The cast assumes an AccountInfoMessage reply; any other type throws ClassCastException
		// before submitting is set.
		activity105.fundData = (AccountInfoMessage) responsedata;
		activity105.submitting = true;
		FundLOFRGActivity.fillForm(activity105, activity105.fundData);
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onParseError(PacketRequest packetrequest) {
		super.onParseError(packetrequest);
		activity105.submitting = false;
		FundLOFRGActivity.clearFundInfo(activity105);
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onConnError(PacketRequest packetrequest) {
		super.onConnError(packetrequest);
		activity105.submitting = false;
		FundLOFRGActivity.clearFundInfo(activity105);
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onNetError(PacketRequest packetrequest) {
		super.onNetError(packetrequest);
		activity105.submitting = false;
		FundLOFRGActivity.clearFundInfo(activity105);
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetrequest) {
		super.onSentTimeout(packetrequest);
		activity105.submitting = false;
		FundLOFRGActivity.clearFundInfo(activity105);
		FundLOFRGActivity.hideLoading();
	}

}
