/*
 * Handles a successful refresh reply. It follows the same steps as the query handler but stores
 * the reply as refreshPage, sets request state 9 and finishes with afterRefreshLoaded.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.StockPageData;

import java.lang.reflect.Array;

final class HAGRefreshCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGRefreshCallback(HAGActivity hagActivity, Activity activity) {
		super(activity);
		this.hagActivity = hagActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData response) {
		HAGActivity.DismissDialog();
		// This writes the same tableData that HAGQueryCallback fills, so the rows come from
		// whichever of the two replies was handled last.
		hagActivity.refreshPage = (StockPageData) response;
		// one row per record, 17 columns each
		hagActivity.tableData = (String[][]) Array.newInstance(java.lang.String.class,
				new int[] { hagActivity.refreshPage.recordCount, 17 });
		RowFormatter.fillRows(hagActivity.refreshPage, hagActivity.tableData);
		hagActivity.changeRequestState(9);
		KActivityMgr.fillRows(hagActivity.refreshPage,
				hagActivity.refreshPage.recordCount, "ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		// The list moves to selectionIndex only after notifyDataSetChanged, so the new rows are in
		// place.
		hagActivity.listView.setSelection(hagActivity.selectionIndex);
		HAGActivity.DismissDialog();
		hagActivity.afterRefreshLoaded();
	}
}
