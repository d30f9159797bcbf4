/*
 * Stores a successful response for group 3 as groupPage3 and builds the rows table and
 * KActivityMgr rows from it. It then preloads group 4, refreshes the list and ends with
 * reloadGroup3Data.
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

final class HAGFourthGroupCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGFourthGroupCallback(final HAGActivity hagacitvity, Activity activity) {
		super(activity);
		this.hagActivity = hagacitvity;
	}

	@Override
	protected final void onSuccess(PacketRequest packetReq, ResponseData responseData) {

		HAGActivity.updateState();
		hagActivity.groupPage3 = ((StockPageData) responseData);
		hagActivity.rows = (String[][]) Array.newInstance(String.class, new int[] {
				hagActivity.groupPage3.rowCount, 17 });
		RowFormatter.fillRows(hagActivity.groupPage3, hagActivity.rows);
		hagActivity.loadAhead(4);

		KActivityMgr.fillRows(hagActivity.groupPage3, hagActivity.groupPage3.rowCount, "ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		// Scrolls to selectedGroup, which HAGGroupClickListener sets to the last tapped group, not
		// to 3.
		hagActivity.listView.setSelection(hagActivity.selectedGroup);
		HAGActivity.updateState();
		hagActivity.reloadGroup3Data();
	}
}
