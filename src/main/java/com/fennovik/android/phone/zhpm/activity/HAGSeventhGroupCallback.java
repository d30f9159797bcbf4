/*
 * Handles a successful response for group 6: it stores the page as groupPage6 and rebuilds rows
 * from it. It then preloads group 7, refreshes the list and calls reloadGroup6Data last.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

final class HAGSeventhGroupCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGSeventhGroupCallback(final HAGActivity hagacitvity, Activity activity) {
		super(activity);
		this.hagActivity = hagacitvity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {

		HAGActivity.updateState();
		hagActivity.groupPage6 = ((StockPageData) responseData);
		hagActivity.rows = (String[][]) Array.newInstance(String.class, new int[] {
				hagActivity.groupPage6.rowCount, 17 });
		RowFormatter.fillRows(hagActivity.groupPage6, hagActivity.rows);
		hagActivity.loadAhead(7);
		// Gets the raw page and its rowCount under the fixed key ZHPM, the same key every group
		// callback passes, apart from the rows table built just above.
		KActivityMgr.fillRows(hagActivity.groupPage6, hagActivity.groupPage6.rowCount, "ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		hagActivity.listView.setSelection(hagActivity.selectedGroup);
		HAGActivity.updateState();
		hagActivity.reloadGroup6Data();
	}
}
