/*
 * Handles a successful reply for the second group. It stores the reply as secondPage and rebuilds
 * the 17-column tableData from it. It then marks request state 2, refreshes the adapter and
 * dismisses the dialog.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.StockPageData;

import java.lang.reflect.Array;

final class HSAGPageTwoCallback extends ErrorDialogHandler {
	final HSAGActivity hsagActivity;

	public HSAGPageTwoCallback(HSAGActivity hsagActivity, Activity activity) {
		super(activity);
		this.hsagActivity = hsagActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData response) {
		hsagActivity.secondPage = (StockPageData) response;
		// one row per record, 17 columns each
		hsagActivity.tableData = (String[][]) Array.newInstance(
				java.lang.String.class, new int[] {
						hsagActivity.secondPage.recordCount, 17 });
		RowFormatter.fillRows(hsagActivity.secondPage, hsagActivity.tableData);
		// tableData is shared by all the page callbacks, so after this reply it holds only
		// secondPage's rows.
		hsagActivity.changeRequestState(2);
		hsagActivity.adapter.notifyDataSetChanged();
		HSAGActivity.DismissDialog();
	}
}
