/*
 * Handles replies to HQDaPanActivity's quote request. onSuccess stores the StockPageData, rebuilds
 * rows and rowTypes at its count and fills them with QuoteTableFiller using type 106. It then
 * passes them with orderL2 to updateData, reports the page to KActivityMgr, hides the wait dialog
 * and turns on pending refresh, which DaPanRefreshTask checks before its next request. Every error
 * hook hides the wait dialog first.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class DaPanRequestCallback extends ErrorDialogHandler {
	final HQDaPanActivity activity;
	
	public DaPanRequestCallback(final HQDaPanActivity activity, final Activity requestActivity) {
		super(requestActivity);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(PacketRequest request, ResponseData rps) {
		// Replies that arrive while requested is false change nothing and leave pending refresh as
		// it was.
		if(activity.requested){		
		activity.daPanData = (StockPageData) rps;
		// An empty page switches to defaultOrder, hides the wait dialog and turns the refresh
		// flag on, then returns before rows change.
		if(activity.daPanData.count == 0){
			activity.orderL2 = activity.defaultOrder;
			HQDaPanActivity.hideWaitDialog();
			activity.setPendingRefresh(true);
			return;
		}
		activity.orderL2 = activity.daPanData.order;
		// Here orderY holds the row count, the same number that is later given to
		// KActivityMgr.fillRows.
		activity.orderY = activity.daPanData.count;
		System.out.println("hqdp temp" + activity.orderY);
		// Each reply gets fresh arrays: a page of 20 rows gives a 20 by textColumns string table.
		activity.rows = new String[activity.daPanData.count][activity.textColumns];
		activity.rowTypes = new int[activity.daPanData.count][activity.dataColumns];
		//填充数据
		QuoteTableFiller.fillStockRowsByType(activity.daPanData, activity.rows, activity.rowTypes, 106);
		//刷新列表
		activity.updateData(activity.rows, activity.rowTypes, activity.orderL2);
		KActivityMgr.fillRows(activity.daPanData, activity.orderY, "DAPAN");
		//消除等待框
		HQDaPanActivity.hideWaitDialog();

		activity.setPendingRefresh(true);
		}
	}
	
	@Override
	protected void onParseError(PacketRequest request) {
		HQDaPanActivity.hideWaitDialog();
		super.onParseError(request);
	}
	
	@Override
	protected void onServerError(PacketRequest request) {
		HQDaPanActivity.hideWaitDialog();
		super.onServerError(request);
	}
	
	@Override
	protected void onConnError(PacketRequest request) {
		HQDaPanActivity.hideWaitDialog();
		super.onConnError(request);
	}
	
	/**
	 * Network errors and send timeouts skip super and show a timeout toast in place of the base
	 * class handling.
	 */
	@Override
	protected void onNetError(PacketRequest request) {
		HQDaPanActivity.hideWaitDialog();
		ToastUtil.show(activity, ResourceHelper.getString(R.string.page_server_timeout));
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		HQDaPanActivity.hideWaitDialog();
		ToastUtil.show(activity, ResourceHelper.getString(R.string.page_server_timeout));
	}
}
