/*
 * Receives the reply to the subscription request of FundDTSQActivity. A success stores the
 * OrderRequest reply in submitParams and shows its message in a dialog. Each failure runs the base
 * error handling first and then clears checked.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

/**
 * Handles the subscription result. Every outcome dismisses the loading indicator and sets
 * checked.
 */
final class FundDtsqSubscribeCallback extends ErrorDialogHandler {
	@Override
	protected final void onServerError(PacketRequest request) {
		super.onServerError(request);
		// Clearing checked makes the submit button do nothing until the fund query succeeds
		// again.
		activity.checked = false;
		activity.dismissLoading();
		activity.trace();
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.submitParams = (OrderRequest) data;
		// Success keeps checked true, so the form stays submittable.
		activity.checked = true;
		activity.dismissLoading();

		// The empty starting value is overwritten at once; when TextUtils2.isEmpty reports the
		// reply message empty, a default text is shown instead.
		String message = "";
		message = activity.submitParams.message;
		if (TextUtils2.isEmpty(message))
			message = "定投申请已提交！";

		// Unlike FundDtcxCallback, a success here only shows the dialog and opens no other page.
		activity.trace();
		DialogUtils.showSimpleDialog(activity, "温馨提示", message, "确定", null, null, null);
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		// Every failure handler keeps the same order: base handling, clear checked, dismiss the
		// loading indicator, then trace().
		super.onParseError(request);
		activity.checked = false;
		activity.dismissLoading();
		activity.trace();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		activity.checked = false;
		activity.dismissLoading();
		activity.trace();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		activity.checked = false;
		activity.dismissLoading();
		activity.trace();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		activity.checked = false;
		activity.dismissLoading();
		activity.trace();
	}

	public FundDtsqSubscribeCallback(FundDTSQActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
