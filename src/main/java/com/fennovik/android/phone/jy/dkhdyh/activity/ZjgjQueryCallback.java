/*
 * Network callback for the ZJGJ account query, answered by a DetailResponse. On success it copies
 * availableAmount and derives accountNo and targetAccount through the activity's static helpers.
 * When the type code at selectedIndex4 is "2" or "3", it turns on amount entry and shows
 * layoutMain. It then shows the account info and hides the loading dialog; error paths only hide
 * the loading dialog and leave the inputs untouched.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.DetailResponse;

final class ZjgjQueryCallback extends ErrorDialogHandler{

	final MyJY_DKHDYH_ZJGJActivity hostActivity;

	public ZjgjQueryCallback(MyJY_DKHDYH_ZJGJActivity hostActivity, Activity activity) {
		super(activity);
		this.hostActivity = hostActivity;
	}

	@Override
	protected final void onServerError(PacketRequest packetrequest) {
		// Unlike the Yhe and Yzz callbacks, this error path does not clear the inputs.
		hostActivity.dismissLoadingDialog();
		super.onServerError(packetrequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetrequest,
			ResponseData responsedata) {
		DetailResponse rspDetail = (DetailResponse) responsedata;
		hostActivity.availableAmount = rspDetail.availableAmount;
		hostActivity.accountNo = MyJY_DKHDYH_ZJGJActivity.findMainAccount(hostActivity, rspDetail);
		
		hostActivity.targetAccount = MyJY_DKHDYH_ZJGJActivity.findMainCurrency(hostActivity, rspDetail);
		
		// selectedIndex4 must fall inside typeCodes. Any other code, for example "1", leaves the
		// amount flag and layoutMain as they were.
		if(rspDetail.typeCodes[hostActivity.selectedIndex4].equals("2")
				||rspDetail.typeCodes[hostActivity.selectedIndex4].equals("3")){
			MyJY_DKHDYH_ZJGJActivity.markAmountEntered(hostActivity);
			hostActivity.layoutMain.setVisibility(View.VISIBLE);
		}
		// Runs after every field is stored, so it shows this response's values.
		MyJY_DKHDYH_ZJGJActivity.showAccountInfo(hostActivity);
		hostActivity.dismissLoadingDialog();
	}

	@Override
	protected final void onParseError(PacketRequest packetrequest) {
		hostActivity.dismissLoadingDialog();
		super.onParseError(packetrequest);
	}

	@Override
	protected final void onConnError(PacketRequest packetrequest) {
		hostActivity.dismissLoadingDialog();
		super.onConnError(packetrequest);
	}

	@Override
	protected final void onNetError(PacketRequest packetrequest) {
		hostActivity.dismissLoadingDialog();
		super.onNetError(packetrequest);
	}
	
	@Override
	protected final void onSentTimeout(PacketRequest packetrequest) {
		hostActivity.dismissLoadingDialog();
		super.onSentTimeout(packetrequest);
	}

}
