/*
 * Handles a successful fourth-group response. The data is stored as fourthGroupData and formatted
 * into rowData, passed to updateGroup(4) and KActivityMgr, and the list is redrawn before the next
 * fourth-group refresh is scheduled.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

final class FourthGroupDataCallback extends ErrorDialogHandler {
	final CYBActivity activity;

	public FourthGroupDataCallback(CYBActivity cybActivity, Activity activity) {
		super(activity);
		this.activity = cybActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		// The cast throws ClassCastException if the response is not a StockPageData, and then the
		// rest of this method is skipped.
		activity.fourthGroupData = (StockPageData) data;
		activity.rowData = new String[activity.fourthGroupData.count][17];
		RowFormatter.fillRows(activity.fourthGroupData, activity.rowData);
		activity.updateGroup(4);
		KActivityMgr.fillRows(activity.fourthGroupData, activity.fourthGroupData.count, "ZHPM");
		activity.listAdapter.notifyDataSetChanged();
		activity.afterResponse();
		activity.scheduleFourthGroupRefresh();
	}
}
