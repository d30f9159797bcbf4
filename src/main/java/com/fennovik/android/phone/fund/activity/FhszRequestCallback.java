/*
 * Handles the AccountInfoMessage reply for FundFHSZActivity and maintains accountLoaded, the flag
 * FhszConfirmListener checks before confirming. Success stores the message, sets the flag and
 * shows the details through showAccountInfo. Each failure runs the inherited ErrorDialogHandler
 * handling, clears the flag so that an earlier result cannot be confirmed, and hides the loading
 * indicator.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class FhszRequestCallback extends ErrorDialogHandler {
	final FundFHSZActivity activity;
	public FhszRequestCallback(final FundFHSZActivity activity1, final  Activity dialogActivity) {
		super(dialogActivity);
		this.activity = activity1;
	}

	@Override
	protected final void onServerError(final PacketRequest request) {
		super.onServerError(request);
		activity.accountLoaded = false;
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onSuccess(final PacketRequest request, final ResponseData response) {
		activity.accountInfo = (AccountInfoMessage) response;
		// The flag is set before showAccountInfo runs, so it is already true while the details are
		// drawn.
		activity.accountLoaded = true;
		FundFHSZActivity.showAccountInfo(activity, activity.accountInfo);
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onParseError(final PacketRequest request) {
		super.onParseError(request);
		activity.accountLoaded = false;
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onConnError(final PacketRequest request) {
		super.onConnError(request);
		activity.accountLoaded = false;
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onNetError(final PacketRequest request) {
		super.onNetError(request);
		activity.accountLoaded = false;
		FundFHSZActivity.hideLoading();
	}

	@Override
	protected final void onSentTimeout(final PacketRequest request) {
		super.onSentTimeout(request);
		activity.accountLoaded = false;
		FundFHSZActivity.hideLoading();
	}
}
