/*
 * Handles the account query reply for JY_DKHDYH_ZJGJActivity. On success it copies the available
 * amount, main account and main currency from the DetailResponse into activity fields. It reveals
 * the amount input when the selected mode flag allows it, then refreshes the account display.
 * Every path hides the loader, and failures fall through to ErrorDialogHandler's dialogs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.DetailResponse;

/**
 * 查询结果处理
 */
final class ZjgjInfoHandler extends ErrorDialogHandler {
	final JY_DKHDYH_ZJGJActivity activity;

	public ZjgjInfoHandler(JY_DKHDYH_ZJGJActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onServerError(PacketRequest request) {
		activity.hideLoading();
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData response) {
		DetailResponse dResponse = (DetailResponse) response;
		activity.availableAmount = dResponse.availableAmount;
		activity.accountNo = JY_DKHDYH_ZJGJActivity.findMainAccount(activity, dResponse);
		activity.currencyName = JY_DKHDYH_ZJGJActivity.findMainCurrency(activity, dResponse);
		
		// selectedIndex3 picks the modeFlags entry to test. Only "2" or "3" builds the
		// collection-setting view and shows amountEdit; any other value leaves both as they were.
		if (dResponse.modeFlags[activity.selectedIndex3].equals("2")||
				dResponse.modeFlags[activity.selectedIndex3].equals("3")) {
			activity.initCollectSetView();
			activity.amountEdit.setVisibility(View.VISIBLE);
		}
		JY_DKHDYH_ZJGJActivity.showAccountInfo(activity);
		activity.hideLoading();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		activity.hideLoading();
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		activity.hideLoading();
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		activity.hideLoading();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		activity.hideLoading();
		super.onSentTimeout(request);
	}
}
