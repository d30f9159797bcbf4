/*
 * Receives the reply to the subscription order sent from the confirmation dialog. On success it
 * reads the reply as a FundInfoMessage, hides the loading indicator and resets the form. It then
 * shows fundRemark in a one-button simple dialog on the handler's dialog activity. On each failure
 * the ErrorDialogHandler behaviour runs first, then submitting is set to false, the form is reset
 * and the loading indicator is hidden. A new successful fund query is needed before the submit
 * check passes again.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.FundInfoMessage;

/** 基金认购数据回调类。 */
final class FundLOFRGMessageCallback extends ErrorDialogHandler {

	/** 调用此类中对象实例。 */
	final FundLOFRGActivity activity104;

	/** 基金认购数据回调类的构造方法。 */
	public FundLOFRGMessageCallback(FundLOFRGActivity activity_, Activity dialogActivity) {
		super(dialogActivity);
		activity104 = activity_;
	}

	@Override
	protected final void onServerError(PacketRequest packetrequest) {
		super.onServerError(packetrequest);
		activity104.submitting = false;
		activity104.resetForm();
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onSuccess(PacketRequest isPacketRequest,
			ResponseData responsedata) {
		// The cast assumes a FundInfoMessage; any other reply type throws ClassCastException
		// before the loading indicator is hidden.
		FundInfoMessage message104= (FundInfoMessage) responsedata;
		String resultCode = message104.fundStatus;
		String resultMessage = message104.fundRemark;
		FundLOFRGActivity.hideLoading();
		activity104.resetForm();
		// 弹出温馨提示信息对话框显示.!
		DialogUtils.showSimpleDialog(dialogActivity, "温馨提示", resultMessage, "确定", null, null,
				null);
	}

	@Override
	protected final void onParseError(PacketRequest packetrequest) {
		super.onParseError(packetrequest);
		activity104.submitting = false;
		activity104.resetForm();
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onConnError(PacketRequest packetrequest) {
		super.onConnError(packetrequest);
		activity104.submitting = false;
		activity104.resetForm();
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onNetError(PacketRequest packetrequest) {
		super.onNetError(packetrequest);
		activity104.submitting = false;
		activity104.resetForm();
		FundLOFRGActivity.hideLoading();
	}

	@Override
	protected final void onSentTimeout(PacketRequest packetrequest) {
		super.onSentTimeout(packetrequest);
		activity104.submitting = false;
		activity104.resetForm();
		FundLOFRGActivity.hideLoading();
	}
}
