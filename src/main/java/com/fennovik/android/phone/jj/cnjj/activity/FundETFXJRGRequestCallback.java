/*
 * Handles the response to the subscription order for FundETFXJRGActivity. On success it ends the
 * request, resets the form and shows the response's remark text in a dialog on dialogActivity. On
 * server, parse, connection, network and send-timeout errors it runs the base handler, sets
 * querying to false, resets the form and ends the request. Every outcome clears the form, so the
 * user enters the code again for the next order.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 提交回调
 */
final class FundETFXJRGRequestCallback extends ErrorDialogHandler {
	final FundETFXJRGActivity activity;

	/**
	 * dialogActivity goes to the base error handler; onSuccess also shows its result dialog on it.
	 */
	public FundETFXJRGRequestCallback(FundETFXJRGActivity activity,Activity dialogActivity) {
		super(dialogActivity);
		this.activity=activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		super.onServerError(request);
		activity.querying = false;
        FundETFXJRGActivity.resetForm(activity);
    	activity.finishRequest();
	}
	
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData response) {
        OrderDetailResponse message = (OrderDetailResponse) response;
        String orderNo = message.dealPrice;
        String text = message.remark;
        
        // On success finishRequest runs before resetForm, the reverse of the error paths. querying
        // is not set here directly.
        activity.finishRequest();
        FundETFXJRGActivity.resetForm(activity);
        
        // The text shown is the response's remark field, and no button listener is passed.
        DialogUtils.showSimpleDialog(dialogActivity, "温馨提示", text, "确定", null, null, null);
	}
	
	@Override
	protected final void onParseError(PacketRequest request) {
		super.onParseError(request);
		activity.querying = false;
        FundETFXJRGActivity.resetForm(activity);
    	activity.finishRequest();
	}
	
	@Override
	protected final void onConnError(PacketRequest request) {
		super.onConnError(request);
		activity.querying = false;
        FundETFXJRGActivity.resetForm(activity);
    	activity.finishRequest();
	}
	
	@Override
	protected final void onNetError(PacketRequest request) {
		super.onNetError(request);
		activity.querying = false;
        FundETFXJRGActivity.resetForm(activity);
    	activity.finishRequest();
	}
	
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		super.onSentTimeout(request);
		activity.querying = false;
        FundETFXJRGActivity.resetForm(activity);
    	activity.finishRequest();
	}
	
}
