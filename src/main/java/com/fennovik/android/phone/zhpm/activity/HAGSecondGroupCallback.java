/*
 * Stores a successful response for group 1 as groupPage1 and formats it into a new rowCount by 17
 * rows table. It then preloads group 2, refreshes and scrolls the list, and finishes with
 * reloadGroup1Data.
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

final class HAGSecondGroupCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGSecondGroupCallback(final HAGActivity hagacitvity, Activity activity) {
		super(activity);
		this.hagActivity = hagacitvity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {

		HAGActivity.updateState();
		hagActivity.groupPage1 = ((StockPageData) responseData);
		hagActivity.rows = (String[][]) Array.newInstance(String.class, new int[] {
				hagActivity.groupPage1.rowCount, 17 });
		RowFormatter.fillRows(hagActivity.groupPage1, hagActivity.rows);
		hagActivity.loadAhead(2);

		KActivityMgr.fillRows(hagActivity.groupPage1, hagActivity.groupPage1.rowCount, "ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		hagActivity.listView.setSelection(hagActivity.selectedGroup);
		// updateState is called both before the page is stored and after the list is refreshed, so
		// it runs twice for each response.
		HAGActivity.updateState();
		hagActivity.reloadGroup1Data();
	}
}
