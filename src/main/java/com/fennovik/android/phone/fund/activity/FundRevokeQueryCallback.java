/*
 * Handles the reply to the revocable-orders query. On success it stores the StockQuoteRecord,
 * sizes the table arrays to count rows, and copies codes, contract numbers, names and accounts
 * onto the activity. It then fills the table, resets selection and scroll, and rebuilds
 * checkedStates with one false entry per row. Each failure closes progress and sets dataLoaded
 * false, which the revoke click listener checks before offering revoke-all.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

import java.lang.reflect.Array;
import java.util.HashMap;

final class FundRevokeQueryCallback extends ErrorDialogHandler {
	final FundRevokeActivity activity;

	public FundRevokeQueryCallback(final FundRevokeActivity activity,
			Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.dataLoaded = false;
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request, ResponseData data) {
		this.activity.queryResult = ((StockQuoteRecord) data);
		this.activity.dataLoaded = true;
		// Builds a count-by-dataColumns grid; for example, 3 rows and 8 columns give String[3][8].
		// The color grid below is built the same way with colorColumns.
		this.activity.tableData = ((String[][]) Array.newInstance(String.class, new int[] {
				this.activity.queryResult.count, this.activity.dataColumns }));
		this.activity.tableColors = ((int[][]) Array.newInstance(Integer.TYPE,
				new int[] { this.activity.queryResult.count, this.activity.colorColumns }));
		this.activity.fundCodes = this.activity.queryResult.codes;
		this.activity.contractNumbers = this.activity.queryResult.contractNumbers;
		this.activity.fundNames = this.activity.queryResult.names;
		this.activity.fundAccounts = this.activity.queryResult.accounts;
		short s = this.activity.queryResult.count;
		// With zero rows a no-orders toast is shown and the adapter invalidated, but processing
		// goes on, so the empty table still replaces the old one.
		if (s == 0) {
			FundRevokeActivity.dismissProgress();
			ToastUtil.show(this.activity,
					ResourceHelper.getString(R.string.dialog_cancel_text_nocancel));
			this.activity.adapter.notifyDataSetInvalidated();
			this.activity.selectedId = (this.activity.lastSelectedId = -1);
		}
		TableFiller.fillBondRows(
				this.activity.queryResult, this.activity.tableData,
				this.activity.tableColors);
		if (this.activity.selectedView != null) {
			this.activity.selectedView.setBackgroundColor(-1);// Color.WHITE
		}
		// Selection is reset on every load because earlier row ids may not match the new rows.
		this.activity.selectedId = (this.activity.lastSelectedId = -1);
		this.activity.selectedView = null;
		this.activity.tableView.reset();
		this.activity.tableView.scrollToRow(0);
		this.activity.setTableData(this.activity.tableData,
				this.activity.tableColors);
		// checkedStates gets keys 0 to count-1, all false, and itemViews is sized to match.
		this.activity.checkedStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < s; i++) {
			this.activity.checkedStates.put(i, false);
		}
		this.activity.itemViews = new View[this.activity.checkedStates.size()];
		System.out
				.println("\nXXX>>>>>>>" + this.activity.checkedStates.size());
		// In the zero-row case this is the second dismissProgress call for this reply.
		FundRevokeActivity.dismissProgress();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.dataLoaded = false;
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.dataLoaded = false;
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.dataLoaded = false;
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		FundRevokeActivity.dismissProgress();
		this.activity.dataLoaded = false;
		super.onSentTimeout(request);
	}
}
