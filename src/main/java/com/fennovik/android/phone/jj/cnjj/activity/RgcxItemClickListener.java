/*
 * Keeps one row of FundETFRGCXActivity's result list highlighted. The first click on a row tints
 * it and records it, and a repeat click on that same row turns it white and forgets it. Every
 * click also resets the trade timeout and passes the row to the adapter's selected position.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * Row click listener of the FundETFRGCXActivity list
 */
final class RgcxItemClickListener implements AdapterView.OnItemClickListener {
	final FundETFRGCXActivity activity;
	
	RgcxItemClickListener(FundETFRGCXActivity a){
		this.activity=a;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,int position, long id){
		TradeTimeoutConfig.markActivity();
		// The row id, not the list position, is used as the row number.
		activity.lastSelectedRow=(int)id;
		
		activity.resultAdapter.setSelectedPosition(activity.lastSelectedRow);
		// Example: clicking row 3 highlights it; clicking 3 again whitens it and sets
		// lastClickedRow to -1, so a third click highlights it again. pendingPage goes up by one
		// per new selection and down by one per deselection.
		if (activity.lastSelectedRow != activity.lastClickedRow) {
			activity.lastClickedRow=activity.lastSelectedRow;
			
			if (activity.selectedRowView != null) {
				activity.selectedRowView
						.setBackgroundColor(Color.WHITE);
			}
			
			view.setBackgroundColor(ResourceHelper
					.getColor(2131099697));
			activity.pendingPage++;
			activity.selectedRowView = view;
		} else {
			// a second click on the same row clears the selection
			view.setBackgroundColor(Color.WHITE);
			activity.pendingPage--;
			activity.lastClickedRow = -1;
		}
	}
}
