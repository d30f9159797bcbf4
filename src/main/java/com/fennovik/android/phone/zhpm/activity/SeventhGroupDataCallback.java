/*
 * Handles a successful seventh-group response. The data is stored as seventhGroupData and
 * formatted into rowData, passed to updateGroup(7) and KActivityMgr, and the list is redrawn
 * before the next seventh-group refresh is scheduled.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class SeventhGroupDataCallback extends ErrorDialogHandler {
	final CYBActivity activity;

	public SeventhGroupDataCallback(CYBActivity cybActivity, Activity activity1) {
		super(activity1);
		activity = cybActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.seventhGroupData = (StockPageData) data;
		activity.rowData = new String[activity.seventhGroupData.count][17];
		RowFormatter.fillRows(activity.seventhGroupData, activity.rowData);
		activity.updateGroup(7);
		KActivityMgr.fillRows(activity.seventhGroupData, activity.seventhGroupData.count, "ZHPM");
		activity.listAdapter.notifyDataSetChanged();
		activity.afterResponse();
		// The next seventh-group refresh is scheduled from this success path, after the redraw and
		// afterResponse.
		activity.scheduleSeventhGroupRefresh();
	}
}
