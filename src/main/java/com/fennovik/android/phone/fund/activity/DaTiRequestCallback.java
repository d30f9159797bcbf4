/*
 * Handles the server reply for the quiz screen. Every callback hides the loading indicator first,
 * and each failure then falls through to the inherited ErrorDialogHandler handling. On success,
 * the reply's serverTime text picks the outcome. "100" shows serverVersion as a toast. Anything
 * else shows serverVersion in a dialog under the risk-tolerance heading, and that dialog's confirm
 * button reloads through RetryLoadListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.BatchQuoteRequest;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class DaTiRequestCallback extends ErrorDialogHandler {
	final FundDaTiActivity activity;
	public DaTiRequestCallback(final FundDaTiActivity mainActivity,
			final  Activity activity) {
		super(activity);
		this.activity = mainActivity;
	}

	@Override
	protected final void onServerError(final PacketRequest request) {
		FundDaTiActivity.hideLoading();
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData afterResponse) {
		FundDaTiActivity.hideLoading();
		final BatchQuoteRequest response = (BatchQuoteRequest) afterResponse;
		// serverTime must be non-null, since equals is called on it; the comparison is textual, so
		// "0100" takes the dialog branch.
		if (!((BatchQuoteRequest) response).serverTime.equals("100")) {
			DialogUtils.showMessageDialog(
					activity, false,
					"你的风险承受级别是",
					((BatchQuoteRequest) response).serverVersion,
					"确定", null, new RetryLoadListener(
							activity),
					null);
		} else {
			ToastUtil.show(activity, ((BatchQuoteRequest) response).serverVersion);
		}
	}

	@Override
	protected final void onParseError(final PacketRequest request) {
		FundDaTiActivity.hideLoading();
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(final PacketRequest request) {
		FundDaTiActivity.hideLoading();
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(final PacketRequest request) {
		FundDaTiActivity.hideLoading();
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request) {
		FundDaTiActivity.hideLoading();
		super.onSentTimeout(request);
	}

}
