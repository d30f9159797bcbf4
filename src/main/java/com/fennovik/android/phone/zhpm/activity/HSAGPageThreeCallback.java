/*
 * Handles a successful reply for the third group. It stores the reply as thirdPage, rebuilds the
 * 17-column tableData from it and marks request state 3. It then refreshes the adapter and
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

final class HSAGPageThreeCallback extends ErrorDialogHandler {
	final HSAGActivity hsagActivity;

	public HSAGPageThreeCallback(HSAGActivity hsagActivity, Activity activity) {
		super(activity);
		this.hsagActivity = hsagActivity;
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData response) {
		hsagActivity.thirdPage = (StockPageData) response;
		// one row per record, 17 columns each
		hsagActivity.tableData = (String[][]) Array.newInstance(
				java.lang.String.class, new int[] {
						hsagActivity.thirdPage.recordCount, 17 });
		RowFormatter.fillRows(hsagActivity.thirdPage, hsagActivity.tableData);
		// Group position 2 maps to state 3 in HSAGGroupClickListener, so this reply matches the
		// state set by that tap.
		hsagActivity.changeRequestState(3);
		hsagActivity.adapter.notifyDataSetChanged();
		HSAGActivity.DismissDialog();
	}
}
