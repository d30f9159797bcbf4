/*
 * Handles a successful response for group 2 by keeping it as groupPage2 and rebuilding rows from
 * it. It then preloads group 3, refreshes and scrolls the list, and calls reloadGroup2Data.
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

final class HAGThirdGroupCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGThirdGroupCallback(final HAGActivity hagacitvity, Activity activity) {
		super(activity);
		this.hagActivity = hagacitvity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {

		HAGActivity.updateState();
		hagActivity.groupPage2 = ((StockPageData) responseData);
		hagActivity.rows = (String[][]) Array.newInstance(String.class, new int[] {
				hagActivity.groupPage2.rowCount, 17 });
		RowFormatter.fillRows(hagActivity.groupPage2, hagActivity.rows);
		hagActivity.loadAhead(3);
		KActivityMgr.fillRows(hagActivity.groupPage2, hagActivity.groupPage2.rowCount, "ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		hagActivity.listView.setSelection(hagActivity.selectedGroup);
		HAGActivity.updateState();
		// Runs last, after the list has been refreshed and scrolled; each callback ends with the
		// reload method of its own group index.
		hagActivity.reloadGroup2Data();
	}
}
