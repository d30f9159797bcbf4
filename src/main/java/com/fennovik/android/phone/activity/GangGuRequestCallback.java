/*
 * Handles replies to HQGangGuActivity's quote request. onSuccess stores the StockPageData, keeps
 * its order in orderL2 and its count in pendingType, then rebuilds rows and rowTypes and fills
 * them with QuoteTableFiller using type 201. It passes them to updateData, reports the page to
 * KActivityMgr under GangGu, hides the wait dialog and turns on pending refresh. Every error hook
 * hides the wait dialog.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class GangGuRequestCallback extends ErrorDialogHandler {
	final HQGangGuActivity activity;
	
	public GangGuRequestCallback(final HQGangGuActivity activity, final Activity requestActivity) {
		super(requestActivity);
		this.activity = activity;
	}
	
	/**
	 * This is the only hook that skips super, so a server error closes the wait dialog without the
	 * base class handling.
	 */
	@Override
	protected void onServerError(PacketRequest request) {
		HQGangGuActivity.hideWaitDialog();
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData rps) {
		activity.gangGuData = (StockPageData) rps;
		// An empty page hides the wait dialog and turns the refresh flag on, then returns,
		// so the shown rows stay as they were.
		if(activity.gangGuData.count == 0){
			HQGangGuActivity.hideWaitDialog();
			activity.setPendingRefresh(true);
			return;
		}
		activity.orderL2 = activity.gangGuData.order;
		// pendingType carries the row count, for example 15 for a 15-row page, and is the count
		// passed to fillRows.
		activity.pendingType = activity.gangGuData.count;
		activity.rows = new String[activity.gangGuData.count][activity.textColumns];
		activity.rowTypes = new int[activity.gangGuData.count][activity.dataColumns];
		//填充数据
		QuoteTableFiller.fillStockRowsByType(activity.gangGuData, activity.rows, activity.rowTypes, 201);
		//刷新列表
		activity.updateData(activity.rows, activity.rowTypes, activity.orderL2);
		KActivityMgr.fillRows(activity.gangGuData, activity.pendingType, "GangGu");
		//消除等待框
		HQGangGuActivity.hideWaitDialog();
		
		activity.setPendingRefresh(true);
	}

	@Override
	protected void onParseError(PacketRequest request) {
		HQGangGuActivity.hideWaitDialog();
		super.onParseError(request);
	}
	
	@Override
	protected void onConnError(PacketRequest request) {
		HQGangGuActivity.hideWaitDialog();
		super.onConnError(request);
	}
	
	@Override
	protected void onNetError(PacketRequest request) {
		HQGangGuActivity.hideWaitDialog();
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		HQGangGuActivity.hideWaitDialog();
		super.onSentTimeout(request);
	}
}
