/*
 * Receives replies answered with an OrderDetailResponse for FundETFSGActivity. On success, the
 * loading dialog is dismissed and the form cleared, and then the reply's remark is shown in a
 * notice dialog. Each failure kind runs the ErrorDialogHandler handling, sets loading to false,
 * dismisses the loading dialog and clears the form.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;

final class ETFSGStatusCallback extends ErrorDialogHandler {
	final FundETFSGActivity fundActivity;
	
	public ETFSGStatusCallback(FundETFSGActivity fundActivity, Activity activity) {
		super(activity);
		this.fundActivity = fundActivity;
	}

	@Override
	protected final void onServerError(PacketRequest pkt) {
		super.onServerError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.dismissLoadingDialog();
        FundETFSGActivity.clearForm(fundActivity);
	}

	@Override
	protected final void onSuccess(PacketRequest pkt, ResponseData resp) {
		OrderDetailResponse response = (OrderDetailResponse)resp;
		String orderNo = response.dealPrice;
		// The server's remark becomes the dialog body. The success path leaves loading unchanged
		// and does not call the base onSuccess.
		String errorInfo = response.remark;
		
		FundETFSGActivity.dismissLoadingDialog();
		FundETFSGActivity.clearForm(fundActivity);
		
		// dialogActivity is not declared in this class, so it comes from ErrorDialogHandler. The
		// notice opens after the form has been cleared, so the remark appears over an empty form.
		DialogUtils.showSimpleDialog(dialogActivity, "温馨提示",errorInfo, "确定", null, null, null);
	}

	@Override
	protected final void onParseError(PacketRequest pkt) {
		super.onParseError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.dismissLoadingDialog();
        FundETFSGActivity.clearForm(fundActivity);
	}

	@Override
	protected final void onConnError(PacketRequest pkt) {
		super.onConnError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.dismissLoadingDialog();
        FundETFSGActivity.clearForm(fundActivity);
	}

	@Override
	protected final void onNetError(PacketRequest pkt) {
		super.onNetError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.dismissLoadingDialog();
        FundETFSGActivity.clearForm(fundActivity);
	}

	@Override
	protected final void onSentTimeout(PacketRequest pkt) {
		super.onSentTimeout(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.dismissLoadingDialog();
        FundETFSGActivity.clearForm(fundActivity);
	}

}
