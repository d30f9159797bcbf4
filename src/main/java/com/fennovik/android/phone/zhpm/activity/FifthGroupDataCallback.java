/*
 * Handles a successful fifth-group response. The data is stored as fifthGroupData and formatted
 * into rowData, passed to updateGroup(5) and KActivityMgr, and the list is redrawn before the next
 * fifth-group refresh is scheduled.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class FifthGroupDataCallback extends ErrorDialogHandler {
	final CYBActivity activity;

	public FifthGroupDataCallback(CYBActivity cybActivity, Activity activity) {
		super(activity);
		this.activity = cybActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.fifthGroupData = (StockPageData) data;
		// rowData is shared by every group callback, so it holds the most recent response of any
		// group; a count of 20 gives 20 rows of 17 cells.
		activity.rowData = new String[activity.fifthGroupData.count][17];
		RowFormatter.fillRows(activity.fifthGroupData, activity.rowData);
		activity.updateGroup(5);
		KActivityMgr.fillRows(activity.fifthGroupData, activity.fifthGroupData.count, "ZHPM");
		activity.listAdapter.notifyDataSetChanged();
		activity.afterResponse();
		activity.scheduleFifthGroupRefresh();
	}
}
