/*
 * Routes one network reply to the owning activity according to mode: 0 hands a query result to
 * onQueryResult, 1 reports a submitted trade and resets typeSpinner, 2 reports an account query.
 * Every error callback hides the progress dialog before the base handler runs, and only in mode 2
 * does it then reload through onLoad.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BoPayload;

import custom.android.util.ToastUtil;

final class ModeResponseHandler extends ErrorDialogHandler {
	/**
	 * Set by the caller at construction; a value other than 0, 1 or 2 makes onSuccess ignore the
	 * reply, while the error callbacks still hide the progress dialog.
	 */
	public int mode;

	final JY_TurnBackToSale_Activity activity;
	
	public ModeResponseHandler(JY_TurnBackToSale_Activity activity,
			Activity hostActivity, int mode) {
		super(hostActivity);
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		JY_TurnBackToSale_Activity.hideProgressDialog();
		super.onServerError(request);
		if (this.mode == 2)
			activity.onLoad();
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData response) {
		if (this.mode == 0) {
			// Mode 0 closes the waiting dialog before handling the result; onQueryResult closes it
			// again.
			JY_TurnBackToSale_Activity.dismissLoadingDialog();
			activity.onQueryResult(response);
		} else if (this.mode == 1) {
			BoPayload tradeResult = (BoPayload) response;
			JY_TurnBackToSale_Activity.hideProgressDialog();
			ToastUtil.show(activity,
					tradeResult.comments);
			this.activity.typeSpinner.setSelection(0, true);
		} else if (this.mode == 2) {
			AccountQueryResult accountQueryResponse = (AccountQueryResult) response;
			JY_TurnBackToSale_Activity.hideProgressDialog();
			ToastUtil.show(activity,
					(accountQueryResponse.field7 > 0 ? accountQueryResponse.field8[0] : ""));
			// loading is cleared only on success; a mode 2 failure calls onLoad instead.
			activity.loading = false;
		}
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		JY_TurnBackToSale_Activity.hideProgressDialog();
		super.onParseError(request);
		if (this.mode == 2)
			activity.onLoad();
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		JY_TurnBackToSale_Activity.hideProgressDialog();
		super.onConnError(request);
		if (this.mode == 2)
			activity.onLoad();
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		JY_TurnBackToSale_Activity.hideProgressDialog();
		super.onNetError(request);
		if (this.mode == 2)
			activity.onLoad();
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		JY_TurnBackToSale_Activity.hideProgressDialog();
		super.onSentTimeout(request);
		if (this.mode == 2)
			activity.onLoad();
	}
}
