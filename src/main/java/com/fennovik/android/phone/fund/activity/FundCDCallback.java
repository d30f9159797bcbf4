/*
 * Turns a StockQuoteRecord reply into the fund activity's table. onSuccess writes the record, its
 * four header values and newly sized cell arrays straight into FundCDActivity fields, then fills
 * the rows with TableFiller.fillBondRows, clears any earlier selection and redraws. Each failure
 * callback logs, sets dataLoaded to false and then lets ErrorDialogHandler report the error.
 * dataLoaded therefore shows whether the last request produced data.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

import java.util.HashMap;

final class FundCDCallback extends ErrorDialogHandler {
	/**
	 * Target of every write in onSuccess; the callback keeps no state of its own.
	 */
	final FundCDActivity fundActivity;

	public FundCDCallback(final FundCDActivity fundActivity,
			final Activity activity) {
		super(activity);
		this.fundActivity = fundActivity;
	}

	@Override
	protected final void onServerError(final PacketRequest request) {
		FundCDActivity.logCallback();
		// All five failure callbacks follow the same order: log, clear dataLoaded, then hand off
		// to the base handler. The flag is therefore already false while the base handler runs.
		fundActivity.dataLoaded = false;
		super.onServerError(request);
	}

	@Override
	protected final void onSuccess(PacketRequest request,
			ResponseData responseData) {
		fundActivity.quoteRecord = ((StockQuoteRecord) responseData);
		fundActivity.dataLoaded = true;

		// The arrays are sized from the reply, with one row per record and columnCount or
		// kindCount columns. A reply with count 3 and columnCount 5 gives a 3×5 string grid; with
		// count 0 they are empty arrays, not null.
		fundActivity.cellValues = new String[fundActivity.quoteRecord.count][fundActivity.columnCount];
		fundActivity.cellKinds = new int[fundActivity.quoteRecord.count][fundActivity.kindCount];
		fundActivity.headerH = fundActivity.quoteRecord.headerH;
		fundActivity.headerL = fundActivity.quoteRecord.headerL;
		fundActivity.headerI = fundActivity.quoteRecord.headerI;
		fundActivity.headerW = fundActivity.quoteRecord.headerW;

		final int rowCount = fundActivity.quoteRecord.count;

		// An empty reply shows the no-record toast, invalidates the adapter and resets the
		// selection, but it does not return. The steps below still run and show the empty table.
		if (rowCount == 0) {
			FundCDActivity.logCallback();
			ToastUtil.show(fundActivity,
					ResourceHelper.getString(R.string.queryNoRecord));
			fundActivity.listAdapter.notifyDataSetInvalidated();
			fundActivity.selectedCol = fundActivity.selectedPosition = -1;
		}
		TableFiller.fillBondRows(fundActivity.quoteRecord,
				fundActivity.cellValues, fundActivity.cellKinds);

		// The previously highlighted row is painted white before its reference is dropped, so the
		// old highlight does not stay on screen.
		if (fundActivity.selectedView != null)
			fundActivity.selectedView.setBackgroundColor(Color.WHITE);
		fundActivity.selectedCol = fundActivity.selectedPosition = -1;
		fundActivity.selectedView = null;
		fundActivity.listView.reset();
		fundActivity.listView.scrollToRow(0);
		fundActivity.showTable(fundActivity.cellValues, fundActivity.cellKinds);
		// Every row starts unchecked with keys 0 to rowCount - 1, so itemViews gets exactly one
		// slot per row.
		fundActivity.checkedMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < rowCount; ++i) {
			fundActivity.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
		}
		fundActivity.itemViews = new View[fundActivity.checkedMap.size()];
		System.out.println("\nXXX>>>>>>>" + fundActivity.checkedMap.size());
		FundCDActivity.logCallback();
	}

	@Override
	protected final void onParseError(PacketRequest request) {
		FundCDActivity.logCallback();
		fundActivity.dataLoaded = false;
		super.onParseError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		FundCDActivity.logCallback();
		fundActivity.dataLoaded = false;
		super.onConnError(request);
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		FundCDActivity.logCallback();
		fundActivity.dataLoaded = false;
		super.onNetError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		FundCDActivity.logCallback();
		fundActivity.dataLoaded = false;
		super.onSentTimeout(request);
	}
}
