/*
 * Handles a successful reply for the first group. It stores the reply as firstPage, which
 * HSAGChildClickListener indexes on row taps. It then rebuilds tableData with one row per record
 * and marks request state 1. Finally it refreshes the adapter and dismisses the dialog.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.RowFormatter;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.StockPageData;

import java.lang.reflect.Array;

final class HSAGPageOneCallback extends ErrorDialogHandler {
	final HSAGActivity hsagActivity;

	public HSAGPageOneCallback(HSAGActivity hsagActivity, Activity activity) {
		super(activity);
		this.hsagActivity = hsagActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData response) {
		hsagActivity.firstPage = (StockPageData) response;
		// one row per record, 17 columns each
		hsagActivity.tableData = (String[][]) Array.newInstance(
				java.lang.String.class, new int[] {
						hsagActivity.firstPage.recordCount, 17 });
		RowFormatter.fillRows(hsagActivity.firstPage, hsagActivity.tableData);
		// State 1 is the state HSAGGroupClickListener sets when group 0 is tapped, so the tap and
		// the reply leave the same state.
		hsagActivity.changeRequestState(1);
		hsagActivity.adapter.notifyDataSetChanged();
		HSAGActivity.DismissDialog();
	}
}
