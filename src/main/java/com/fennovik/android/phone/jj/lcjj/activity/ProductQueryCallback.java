/*
 * Turns the product list reply into FundXJBCXActivity's table and per-row data. On success it
 * stores the OrderRecord and takes its titles plus five per-row arrays. TableFiller then fills
 * cells and colors, the selection is dropped and the list is reset, scrolled to the top and
 * refreshed. selectionMap gets one false entry per row, and itemViews an array of the same length.
 * Each error callback dismisses progress and clears processing before ErrorDialogHandler reports
 * the error.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

import java.util.HashMap;

final class ProductQueryCallback extends ErrorDialogHandler {
	
	public ProductQueryCallback(FundXJBCXActivity context, Activity activity){
		super(activity);
		this.queryActivity = context;
	}
	
	@Override
	protected void onServerError(PacketRequest request) {
		FundXJBCXActivity.dismissProgress();
		queryActivity.processing = false;
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData responseData) {
		queryActivity.queryRequest = (OrderRecord) responseData;
		queryActivity.processing = true;
		// Sized count rows by cellCount or colorCount columns. With count 0 they are empty arrays,
		// not null.
		queryActivity.cells = new String[queryActivity.queryRequest.count][queryActivity.cellCount];
		queryActivity.colors = new int[queryActivity.queryRequest.count][queryActivity.colorCount];
		// These assignments share the record's arrays by reference. ProductSaveClickListener
		// indexes them by highlightPosition, so all must have at least count entries.
		queryActivity.titlesAll = queryActivity.queryRequest.titles;
		queryActivity.productNames = queryActivity.queryRequest.productNames;
		queryActivity.minAmounts = queryActivity.queryRequest.minAmounts;
		queryActivity.redemptionTerms = queryActivity.queryRequest.redemptionTerms;
		queryActivity.titlesZ = queryActivity.queryRequest.titlesZ;
		queryActivity.settlementTerms = queryActivity.queryRequest.settlementTerms;
		short count = queryActivity.queryRequest.count;
		// The empty branch shows a toast and invalidates the adapter but does not return, so the
		// fill and reset below also run, over zero rows.
		if (count == 0) {
			FundXJBCXActivity.dismissProgress();
			ToastUtil.show(queryActivity,
					ResourceHelper.getString(2131296438));
			queryActivity.listAdapter.notifyDataSetInvalidated();
			queryActivity.selectedPosition = queryActivity.highlightPosition = -1;
		}

		TableFiller.fillOptionRows(queryActivity.queryRequest,
				queryActivity.cells, queryActivity.colors);
		if (queryActivity.selectedView != null) {
			queryActivity.selectedView.setBackgroundColor(Color.WHITE);
		}
		// Positions from before the reload would point at the old rows, so both return to -1 after
		// the previous view is painted white.
		queryActivity.selectedPosition = queryActivity.highlightPosition = -1;
		queryActivity.selectedView = null;
		queryActivity.listView.reset();
		queryActivity.listView.setScrollPosition(0);
		queryActivity.refreshData(queryActivity.cells, queryActivity.colors);
		queryActivity.selectionMap = new HashMap<Integer, Boolean>();
		// Example: count 2 leaves selectionMap {0=false, 1=false} and itemViews of length 2.
		for (int itemIndex = 0; itemIndex < count; ++itemIndex) {
			queryActivity.selectionMap.put(itemIndex, false);
		}

		queryActivity.itemViews = new View[queryActivity.selectionMap.size()];
		System.out.println("\nXXX>>>>>>>" + queryActivity.selectionMap.size());
		FundXJBCXActivity.dismissProgress();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		FundXJBCXActivity.dismissProgress();
		queryActivity.processing = false;
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		FundXJBCXActivity.dismissProgress();
		queryActivity.processing = false;
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		FundXJBCXActivity.dismissProgress();
		queryActivity.processing = false;
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		FundXJBCXActivity.dismissProgress();
		queryActivity.processing = false;
		super.onSentTimeout(request);
	}
	
	/**
	 * Activity whose arrays, flags and list views this callback replaces.
	 */
	final FundXJBCXActivity queryActivity;

}
