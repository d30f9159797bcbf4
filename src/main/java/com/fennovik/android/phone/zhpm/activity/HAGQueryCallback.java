/*
 * Handles a successful query reply. It stores the reply as recvPage and rebuilds tableData from
 * it. It sets request state 8 and hands the rows to KActivityMgr under the ZHPM tag. It then
 * refreshes the list, dismisses the dialog and calls afterQueryLoaded last, once the table and
 * list already reflect the reply. A reply with 20 records gives a 20 by 17 table.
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

final class HAGQueryCallback extends ErrorDialogHandler {
	final HAGActivity hagActivity;

	public HAGQueryCallback(HAGActivity hagActivity, Activity activity) {
		super(activity);
		this.hagActivity = hagActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData response) {
		HAGActivity.DismissDialog();
		hagActivity.recvPage = (StockPageData) response;
		// one row per record, 17 columns each
		hagActivity.tableData = (String[][]) Array.newInstance(java.lang.String.class,
				new int[] { hagActivity.recvPage.recordCount, 17 });
		RowFormatter.fillRows(hagActivity.recvPage, hagActivity.tableData);
		hagActivity.changeRequestState(8);
		KActivityMgr.fillRows(hagActivity.recvPage, hagActivity.recvPage.recordCount,
				"ZHPM");
		hagActivity.adapter.notifyDataSetChanged();
		// The adapter is notified first so that the list already holds the new rows when it moves
		// to selectionIndex.
		hagActivity.listView.setSelection(hagActivity.selectionIndex);
		HAGActivity.DismissDialog();
		hagActivity.afterQueryLoaded();
	}
}
