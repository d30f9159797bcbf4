/*
 * Handles a reply whose success response is a QuoteSnapshotMessage; on success, its result text
 * appears in a simple notice dialog. Every path, success or failure, calls resetForm and hides the
 * loading indicator. Failures also run the inherited ErrorDialogHandler handling.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.QuoteSnapshotMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class FhszErrorCallback extends ErrorDialogHandler {
	final FundFHSZActivity activity;
	public FhszErrorCallback(final FundFHSZActivity activity1, final Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity1;
	}

	@Override
	protected final void onServerError(final PacketRequest request) {
		super.onServerError(request);
		activity.resetForm();
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData response) {
		// The message is kept on the activity as quoteInfo before its result is read.
		activity.quoteInfo = (QuoteSnapshotMessage) response;
		final String resp = activity.quoteInfo.result;
		FundFHSZActivity.hideLoading();
		activity.resetForm();
		DialogUtils.showSimpleDialog(dialogActivity, "温馨提示", resp, "确定", null, null, null);
	}

	@Override
	protected final void onParseError(final PacketRequest request) {
		super.onParseError(request);
		activity.resetForm();
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onConnError(final PacketRequest request) {
		// Unlike the other failure paths, a connection error resets the form before the inherited
		// handling runs rather than after it.
		activity.resetForm();
		super.onConnError(request);
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onNetError(final PacketRequest request) {
		super.onNetError(request);
		activity.resetForm();
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request) {
		super.onSentTimeout(request);
		activity.resetForm();
		FundFHSZActivity.hideLoading();
	}
}
