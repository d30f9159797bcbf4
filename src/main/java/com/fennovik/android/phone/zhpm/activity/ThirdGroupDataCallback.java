/*
 * Handles a successful third-group response. The data is stored as thirdGroupData and formatted
 * into rowData, passed to updateGroup(3) and KActivityMgr, and the list is redrawn before the next
 * third-group refresh is scheduled.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class ThirdGroupDataCallback extends ErrorDialogHandler {
	final CYBActivity activity;

	public ThirdGroupDataCallback(CYBActivity cybActivity, Activity activity) {
		super(activity);
		this.activity = cybActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.thirdGroupData = (StockPageData) data;
		activity.rowData = new String[activity.thirdGroupData.count][17];
		RowFormatter.fillRows(activity.thirdGroupData, activity.rowData);
		activity.updateGroup(3);
		// KActivityMgr gets the same page and count that sized rowData, tagged with the fixed key
		// "ZHPM".
		KActivityMgr.fillRows(activity.thirdGroupData, activity.thirdGroupData.count, "ZHPM");
		activity.listAdapter.notifyDataSetChanged();
		activity.afterResponse();
		activity.scheduleThirdGroupRefresh();
	}
}
