/*
 * Handles a successful second-group response. The data is stored as secondGroupData and formatted
 * into rowData, passed to updateGroup(2) and KActivityMgr, and the list is redrawn before the next
 * second-group refresh is scheduled.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class SecondGroupDataCallback extends ErrorDialogHandler {
	final CYBActivity activity;

	public SecondGroupDataCallback(CYBActivity cybActivity, Activity activity) {
		super(activity);
		this.activity = cybActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		activity.secondGroupData = (StockPageData) data;
		activity.rowData = new String[activity.secondGroupData.count][17];
		RowFormatter.fillRows(activity.secondGroupData, activity.rowData);
		// updateGroup takes 2 here, one more than the group's list position 1, which matches
		// GroupClickListener2's position+1.
		activity.updateGroup(2);
		KActivityMgr.fillRows(activity.secondGroupData, activity.secondGroupData.count, "ZHPM");
		activity.listAdapter.notifyDataSetChanged();
		activity.afterResponse();
		activity.scheduleSecondGroupRefresh();
	}
}
