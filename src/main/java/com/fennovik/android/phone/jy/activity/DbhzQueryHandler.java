/*
 * Handles the reply to the available-quantity query of MyJY_RZRQ_DBHZActivity. On success the
 * reply is kept in the activity as a StockSummaryResponse, its marketCode and pinyinAbbr fields
 * fill the available-quantity label, and both shareholder selections are refreshed from its record
 * count. Each failure kind dismisses the progress dialog and hides network progress before the
 * ErrorDialogHandler base handles it.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StockSummaryResponse;

final class DbhzQueryHandler extends ErrorDialogHandler {
	
	public DbhzQueryHandler(MyJY_RZRQ_DBHZActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected final void onServerError(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onServerError(data);
	}
	
	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData data) {
		// The reply is stored on the activity so later steps read this same reply; a reply of
		// another type throws ClassCastException here.
		activity.accountInfo = (StockSummaryResponse)data;
		activity.codeText = activity.accountInfo.marketCode;
		activity.unitSuffix= activity.accountInfo.pinyinAbbr;
		activity.availableQuantityInput.setText("可用数量:\t\t"+activity.codeText+activity.unitSuffix);
		// Both updates get the same record count, but each keeps its own current index,
		// shareholderIndex and otherShareholderIndex.
		MyJY_RZRQ_DBHZActivity.updateShareholder(activity, activity.accountInfo.getRecordCount(), activity.shareholderIndex);
		MyJY_RZRQ_DBHZActivity.updateOtherShareholder(activity, activity.accountInfo.getRecordCount(), activity.otherShareholderIndex);
		activity.hideNetReqProgress();
	}
	
	@Override
	protected final void onParseError(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onParseError(data);
	}
	
	@Override
	protected final void onConnError(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onConnError(data);
	}
	
	@Override
	protected final void onNetError(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onNetError(data);
	}
	
	@Override
	protected final void onSentTimeout(PacketRequest data) {
		activity.progressDialogDismissWithPostDelayed();
		activity.hideNetReqProgress();
		super.onSentTimeout(data);
	}
	
	final MyJY_RZRQ_DBHZActivity activity;

}
