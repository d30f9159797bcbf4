/*
 * Handles a successful first-group response. The data is stored as firstGroupData and formatted
 * into rowData, passed to updateGroup(1) and KActivityMgr, and the list is redrawn before the next
 * first-group refresh is scheduled.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class FirstGroupDataCallback extends ErrorDialogHandler {
	final CYBActivity activity;

	public FirstGroupDataCallback(CYBActivity cybActivity, Activity activity) {
		super(activity);
		this.activity = cybActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.firstGroupData = (StockPageData) data;
		// Each response gets a fresh table of count rows by 17 cells; a count of 0 gives an empty
		// table, and a negative count throws NegativeArraySizeException.
		activity.rowData = new String[activity.firstGroupData.count][17];
		RowFormatter.fillRows(activity.firstGroupData, activity.rowData);
		activity.updateGroup(1);
		KActivityMgr.fillRows(activity.firstGroupData, activity.firstGroupData.count, "ZHPM");
		activity.listAdapter.notifyDataSetChanged();
		activity.afterResponse();
		activity.scheduleFirstGroupRefresh();
	}
}
