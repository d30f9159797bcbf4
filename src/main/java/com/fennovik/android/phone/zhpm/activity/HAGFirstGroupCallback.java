/*
 * Handles a successful response for group 0, keeping it as groupPage0 and formatting it into a
 * fresh rowCount by 17 rows table. It then preloads group 1, refreshes the list and scrolls it
 * back to selectedGroup before reloadGroup0Data runs.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.protocol.net.PacketRequest;

import java.lang.reflect.Array;

final class HAGFirstGroupCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGFirstGroupCallback(final HAGActivity hagacitvity, Activity activity) {
		super(activity);
		this.hagActivity = hagacitvity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {
		// Logged on every success, before any state changes.
		Log.i("HIDE", "success");

		HAGActivity.updateState();
		// A response that is not a StockPageData throws ClassCastException here, after the first
		// updateState call has already run.
		hagActivity.groupPage0 = ((StockPageData) responseData);
		hagActivity.rows = (String[][]) Array.newInstance(String.class, new int[] {
				hagActivity.groupPage0.rowCount, 17 });
		RowFormatter.fillRows(hagActivity.groupPage0, hagActivity.rows);
		hagActivity.loadAhead(1);
		KActivityMgr.fillRows(hagActivity.groupPage0, hagActivity.groupPage0.rowCount, "ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		hagActivity.listView.setSelection(hagActivity.selectedGroup);
		HAGActivity.updateState();
		hagActivity.reloadGroup0Data();
	}
}
