/*
 * Handles a successful response for the group at index 4 by storing it as groupPage4 and
 * rebuilding the shared rows table from it. It then preloads group 5, refreshes and scrolls the
 * list, and finally calls reloadGroup4Data.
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

final class HAGFifthGroupCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGFifthGroupCallback(final HAGActivity hagacitvity, Activity activity) {
		super(activity);
		this.hagActivity = hagacitvity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {

		HAGActivity.updateState();
		hagActivity.groupPage4 = ((StockPageData) responseData);
		// Array.newInstance with these sizes yields a rowCount by 17 String table that replaces
		// any rows an earlier callback built; a negative rowCount throws
		// NegativeArraySizeException.
		hagActivity.rows = (String[][]) Array.newInstance(String.class, new int[] {
				hagActivity.groupPage4.rowCount, 17 });
		RowFormatter.fillRows(hagActivity.groupPage4, hagActivity.rows);
		hagActivity.loadAhead(5);
		KActivityMgr.fillRows(hagActivity.groupPage4, hagActivity.groupPage4.rowCount, "ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		hagActivity.listView.setSelection(hagActivity.selectedGroup);
		HAGActivity.updateState();
		hagActivity.reloadGroup4Data();
	}
}
