/*
 * Stores a successful response for group 5 as groupPage5, rebuilds the rows table from it and
 * preloads group 6. It then refreshes and scrolls the list and ends with reloadGroup5Data.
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

final class HAGSixthGroupCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGSixthGroupCallback(final HAGActivity hagacitvity, Activity activity) {
		super(activity);
		this.hagActivity = hagacitvity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {

		HAGActivity.updateState();
		hagActivity.groupPage5 = ((StockPageData) responseData);
		hagActivity.rows = (String[][]) Array.newInstance(String.class, new int[] {
				hagActivity.groupPage5.rowCount, 17 });
		RowFormatter.fillRows(hagActivity.groupPage5, hagActivity.rows);
		hagActivity.loadAhead(6);
		KActivityMgr.fillRows(hagActivity.groupPage5, hagActivity.groupPage5.rowCount, "ZHPM");
		// Called only after rows and groupPage5 are both replaced, so the refresh is requested
		// once per response, after all of its data changes.
		hagActivity.adapter.notifyDataSetChanged();
		hagActivity.listView.setSelection(hagActivity.selectedGroup);
		HAGActivity.updateState();
		hagActivity.reloadGroup5Data();
	}
}
