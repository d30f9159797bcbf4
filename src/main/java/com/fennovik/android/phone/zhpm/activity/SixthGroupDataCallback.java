/*
 * Handles a successful sixth-group response. The data is stored as sixthGroupData and formatted
 * into rowData, passed to updateGroup(6) and KActivityMgr, and the list is redrawn before the next
 * sixth-group refresh is scheduled.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class SixthGroupDataCallback extends ErrorDialogHandler {
	final CYBActivity activity;

	/**
	 * The first argument is kept for field access, and the second goes to ErrorDialogHandler.
	 */
	public SixthGroupDataCallback(CYBActivity cybActivity, Activity activity1) {
		super(activity1);
		activity = cybActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.sixthGroupData = (StockPageData) data;
		activity.rowData = new String[activity.sixthGroupData.count][17];
		RowFormatter.fillRows(activity.sixthGroupData, activity.rowData);
		activity.updateGroup(6);
		KActivityMgr.fillRows(activity.sixthGroupData, activity.sixthGroupData.count, "ZHPM");
		activity.listAdapter.notifyDataSetChanged();
		activity.afterResponse();
		activity.scheduleSixthGroupRefresh();
	}
}
