/*
 * Handles a successful index reply for CYBActivity. It stores the reply as indexPageData, rebuilds
 * tableData from it, runs updateList(9), passes the rows to KActivityMgr under "ZHPM", redraws the
 * adapter, ends loading and calls onIndexDataLoaded. Only the success path is overridden here.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class CybIndexCallback extends ErrorDialogHandler {

	final CYBActivity activity;

	public CybIndexCallback(CYBActivity activity, Activity activity1) {
		super(activity1);
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetrequest,
			ResponseData responsedata) {

		// 重新填充数据
		activity.indexPageData = (StockPageData) responsedata;
		// A new array with 17 columns per row replaces the old table, so no earlier rows remain; a
		// rowCount of zero leaves it empty.
		activity.tableData = new String[activity.indexPageData.rowCount][17];
		RowFormatter.fillRows(activity.indexPageData, activity.tableData);
		activity.updateList(9);
		KActivityMgr.fillRows(activity.indexPageData, activity.indexPageData.rowCount,
				"ZHPM");
		activity.adapter.notifyDataSetChanged();
		CYBActivity cybactivity = activity;
		CYBActivity.finishLoading();
		activity.onIndexDataLoaded();
	}
}
