/*
 * Handles a successful stock-list reply for CYBActivity the same way the index reply is handled,
 * but it fills stockPageData, calls updateList(8) and finishes with onStockDataLoaded.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class CybStockCallback extends ErrorDialogHandler {

	final CYBActivity activity;

	public CybStockCallback(CYBActivity activity, Activity activity1) {
		super(activity1);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetrequest,
			ResponseData responsedata) {
		activity.stockPageData = (StockPageData) responsedata;
		// The table is rebuilt at 17 columns per row before RowFormatter fills it, so every row
		// from the reply gets its own slot; zero rows gives an empty table.
		activity.tableData = new String[activity.stockPageData.rowCount][17];
		RowFormatter.fillRows(activity.stockPageData, activity.tableData);
		activity.updateList(8);
		KActivityMgr.fillRows(activity.stockPageData, activity.stockPageData.rowCount,
				"ZHPM");
		activity.adapter.notifyDataSetChanged();
		CYBActivity cybactivity = activity;
		// Loading ends before onStockDataLoaded runs, so that callback sees the finished state.
		CYBActivity.finishLoading();
		activity.onStockDataLoaded();
	}
}
