/*
 * Receives the reply to the account-info request of FundETFSGActivity. A successful reply is cast
 * to AccountInfoMessage, stored in the activity's orderInfo and shown. Each of the five failure
 * kinds first runs the ErrorDialogHandler handling, then sets loading to false and clears the
 * form. Every path ends by dismissing the loading dialog.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.protocol.net.PacketRequest;

final class ETFSGDataCallback extends ErrorDialogHandler {
	final FundETFSGActivity fundActivity;
	public ETFSGDataCallback(FundETFSGActivity fundActivity, Activity activity) {
		super(activity);
		this.fundActivity = fundActivity;
	}

	@Override
	protected final void onServerError(PacketRequest pkt) {
		super.onServerError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.clearForm(fundActivity);
		FundETFSGActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onSuccess(PacketRequest pkt, ResponseData resp) {
		// The cast assumes this handler is only attached to requests answered with an
		// AccountInfoMessage; any other reply type throws ClassCastException here.
		fundActivity.orderInfo = (AccountInfoMessage) resp;
		// Only this path sets loading to true; every error handler in this class sets it back to
		// false.
		fundActivity.loading = true;
		FundETFSGActivity.showAccountInfo(fundActivity,fundActivity.orderInfo);
		FundETFSGActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onParseError(PacketRequest pkt) {
		super.onParseError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.clearForm(fundActivity);
		FundETFSGActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onConnError(PacketRequest pkt) {
		super.onConnError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.clearForm(fundActivity);
		FundETFSGActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onNetError(PacketRequest pkt) {
		super.onNetError(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.clearForm(fundActivity);
		FundETFSGActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onSentTimeout(PacketRequest pkt) {
		super.onSentTimeout(pkt);
		fundActivity.loading = false;
		FundETFSGActivity.clearForm(fundActivity);
		FundETFSGActivity.dismissLoadingDialog();
	}

}
