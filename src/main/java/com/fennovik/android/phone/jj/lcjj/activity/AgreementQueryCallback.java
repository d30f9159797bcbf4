/*
 * Turns the agreement list reply into FundXJBQSActivity's table state. On success it stores the
 * ContractRecord and sizes cells and colors to count rows. TableFiller fills them, the selection
 * and highlight are dropped, and the list is reset, scrolled to the top and refreshed. resultMap
 * then gets one false entry per row, and itemViews an array of the same length. Every error
 * callback dismisses progress and clears processing before ErrorDialogHandler handles the error.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

import java.util.HashMap;

final class AgreementQueryCallback extends ErrorDialogHandler {
	
	public AgreementQueryCallback(FundXJBQSActivity context, Activity activity){
		super(activity);
		this.signActivity = context;
	}
	
	@Override
	protected void onServerError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onServerError(request);
	}

	@Override
	protected void onSuccess(PacketRequest request, ResponseData responseData) {
		signActivity.signRequest = (ContractRecord) responseData;
		signActivity.titlesAll = signActivity.signRequest.titles;
		signActivity.processing = true;
		// Arrays are count rows by cellCount or colorCount columns. A count of 0 gives empty
		// arrays rather than null, so later code can still index the outer length.
		signActivity.cells = new String[signActivity.signRequest.count][signActivity.cellCount];
		signActivity.colors = new int[signActivity.signRequest.count][signActivity.colorCount];
		short count = signActivity.signRequest.count;
		// The empty branch shows a toast and invalidates the adapter but does not return, so the
		// fill, reset and refresh below still run, with zero-row arrays.
		if (count == 0) {
			FundXJBQSActivity.dismissProgress();
			ToastUtil.show(signActivity,
					ResourceHelper.getString(2131296438));
			signActivity.listAdapter.notifyDataSetInvalidated();
			signActivity.selectedPosition = signActivity.highlightPosition = -1;
		}

		TableFiller.fillFutureRows(signActivity.signRequest,
				signActivity.cells, signActivity.colors);
		if (signActivity.selectedView != null) {
			signActivity.selectedView.setBackgroundColor(Color.WHITE);
		}
		// Old positions index the previous rows, so after the refill both go back to -1 and the
		// stored view is released, after first being painted white.
		signActivity.selectedPosition = signActivity.highlightPosition = -1;
		signActivity.selectedView = null;
		signActivity.listView.reset();
		signActivity.listView.setScrollPosition(0);
		signActivity.refreshData(signActivity.cells, signActivity.colors);
		signActivity.resultMap = new HashMap<Integer, Boolean>();

		// Example: count 3 gives resultMap {0=false, 1=false, 2=false} and an itemViews array of
		// length 3.
		for (int itemIndex = 0; itemIndex < count; ++itemIndex) {
			signActivity.resultMap.put(itemIndex, false);
		}

		signActivity.itemViews = new View[signActivity.resultMap.size()];
		System.out.println("\nXXX>>>>>>>" + signActivity.resultMap.size());
		FundXJBQSActivity.dismissProgress();
	}

	@Override
	protected void onParseError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onParseError(request);
	}

	@Override
	protected void onConnError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onConnError(request);
	}

	@Override
	protected void onNetError(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;
		super.onNetError(request);
	}

	@Override
	protected void onSentTimeout(PacketRequest request) {
		FundXJBQSActivity.dismissProgress();
		signActivity.processing = false;

		super.onSentTimeout(request);
	}
	
	/**
	 * Activity whose flags, arrays and list views these callbacks read and replace.
	 */
	final FundXJBQSActivity signActivity;
	
}
