/*
 * Receives the reply to the merge order sent from the confirmation dialog. On success it reads the
 * reply as a FundInfoMessage, hides the loading indicator and resets the form. It then shows
 * fundRemark in a one-button simple dialog on the handler's dialog activity. On each failure the
 * ErrorDialogHandler behaviour runs first, then querying is set to false, the form is reset and
 * the loading indicator is hidden. A new successful fund query is needed before the submit check
 * passes again.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.FundInfoMessage;

/** 基金合并的交易数据回调类。 */
final class FundLOFHBMessageCallback extends ErrorDialogHandler {

	/** 调用此类中对象实例。 */
	final FundLOFHBActivity activity102;

	/** 基金合并的交易数据回调类的构造方法。 */
	public FundLOFHBMessageCallback(FundLOFHBActivity fundlofactivity,
			Activity dialogActivity) {
		super(dialogActivity);
		activity102 = fundlofactivity;
	}

	@Override
	protected final void onServerError(PacketRequest packetrequest) {
		super.onServerError(packetrequest);
		activity102.querying = false;
		activity102.resetForm();
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onSuccess(PacketRequest isPacketRequest,
			ResponseData responsedata) {
		// The cast assumes a FundInfoMessage; any other reply type throws ClassCastException
		// before the loading indicator is hidden.
		FundInfoMessage message102  = (FundInfoMessage) responsedata;
		String resultCode = message102.fundStatus;
		String resultMessage = message102.fundRemark;
		FundLOFHBActivity.hideLoading();
		activity102.resetForm();
		// 弹出温馨提示信息对话框显示.!
		DialogUtils.showSimpleDialog(dialogActivity, "温馨提示", resultMessage, "确定", null, null,
				null);
	}

	@Override
	protected final void onParseError(PacketRequest packetrequest) {
		super.onParseError(packetrequest);
		activity102.querying = false;
		activity102.resetForm();
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onConnError(PacketRequest packetrequest) {
		super.onConnError(packetrequest);
		activity102.querying = false;
		activity102.resetForm();
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onNetError(PacketRequest packetrequest) {
		super.onNetError(packetrequest);
		activity102.querying = false;
		activity102.resetForm();
		FundLOFHBActivity.hideLoading();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetrequest) {
		super.onSentTimeout(packetrequest);
		activity102.querying = false;
		activity102.resetForm();
		FundLOFHBActivity.hideLoading();
	}
}
