/*
 * Toggles a single selected row in the FundCDActivity list. Tapping a new row highlights it and
 * resets the previously recorded row to white. Tapping the selected row again turns it white and
 * clears selectedPosition to -1, with selectedCount raised or lowered accordingly.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class FundCDItemClickListener implements AdapterView.OnItemClickListener {
	
	final FundCDActivity activity;
	
	private FundCDItemClickListener(FundCDActivity activity){
		this.activity = activity;
	}

	/**
	 * Callers use this constructor; the byte argument is ignored and it delegates to the private
	 * one.
	 */
	FundCDItemClickListener(FundCDActivity activity, byte marker){
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		TradeTimeoutConfig.markActivity();
		// The row id l, not the position i, becomes clickedPosition and is passed to the adapter
		// before the toggle check.
		activity.clickedPosition = (int) l;
		activity.listAdapter.setSelectedItem(activity.clickedPosition);
		if (activity.clickedPosition != activity.selectedPosition) {
			//点击了新的列表项，记录当前点击的位置
			activity.selectedPosition = activity.clickedPosition;
			// -1 is the int colour for opaque white.
			if (activity.selectedView != null)
				activity.selectedView.setBackgroundColor(-1);
			
			//将当前列表项的背景改为选中背景
			view.setBackgroundColor(ResourceHelper.getColor(R.color.table_selected));
			// Raised on every switch to a different row, including moving straight from one
			// selected row to another, and lowered only when the same row is tapped again.
			activity.selectedCount++;
			//记录当前选中的列表项
			activity.selectedView = view;
		} else {
			//再次点击同一项，恢复列表项原来的背景
			view.setBackgroundColor(-1);
			activity.selectedCount--;
			activity.selectedPosition = -1;
		}
	}

}
