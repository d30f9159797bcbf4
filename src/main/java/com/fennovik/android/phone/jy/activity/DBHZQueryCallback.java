/*
 * Handles the reply to the holdings query for the transfer screen. Failure callbacks call
 * onRequestFinished and dismiss the loading dialog before ErrorDialogHandler's handling. Success
 * stores the StockSummaryResponse on the activity and copies two of its fields into tradeAccount
 * and messageSuffix. It shows those fields in the available-quantity field and then selects a
 * stock account.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StockSummaryResponse;

/**
 * 查询持仓回调
 */
final class DBHZQueryCallback extends ErrorDialogHandler{
	final JY_RZRQ_DBHZActivity activity;

	public DBHZQueryCallback(JY_RZRQ_DBHZActivity activity, Activity hostActivity) {
		super(hostActivity);
		this.activity = activity;
	}

	protected final void onConnError(PacketRequest pReq) {
		activity.onRequestFinished();
		JY_RZRQ_DBHZActivity.dismissLoadingDialog();
		super.onConnError(pReq);
	}

	protected final void onNetError(PacketRequest pReq) {
		activity.onRequestFinished();
		JY_RZRQ_DBHZActivity.dismissLoadingDialog();
		super.onNetError(pReq);
	}

	protected final void onParseError(PacketRequest pReq) {
		activity.onRequestFinished();
		JY_RZRQ_DBHZActivity.dismissLoadingDialog();
		super.onParseError(pReq);
	}

	protected final void onSentTimeout(PacketRequest pReq) {
		activity.onRequestFinished();
		JY_RZRQ_DBHZActivity.dismissLoadingDialog();
		super.onSentTimeout(pReq);
	}

	protected final void onServerError(PacketRequest pReq) {
		activity.onRequestFinished();
		JY_RZRQ_DBHZActivity.dismissLoadingDialog();
		super.onServerError(pReq);
	}

	protected final void onSuccess(PacketRequest pReq, ResponseData rsDat) {
		activity.holdingInfo = (StockSummaryResponse) rsDat;
		activity.tradeAccount = activity.holdingInfo.marketCode;
		activity.messageSuffix = activity.holdingInfo.pinyinAbbr;
		// The text is a label and two tabs, then tradeAccount followed directly by messageSuffix
		// with no separator.
		activity.availableQtyEdit.setText("可用数量:\t\t" + activity.tradeAccount + activity.messageSuffix);
		// Passes the reply's record count together with the activity's current stockIndex.
		activity.selectStockAccount(activity.holdingInfo.getRecordCount(), activity.stockIndex);
		JY_RZRQ_DBHZActivity.dismissLoadingDialog();
	}
}
