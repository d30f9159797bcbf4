/*
 * Tracks which order row is selected on the cancel screen. A newly tapped row is highlighted and a
 * second tap on the same row turns the highlight off; the chosen row index feeds the single-cancel
 * button.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class OrderItemClickListener implements OnItemClickListener {

	final JY_RZRQ_WTCDActivity activity;
	OrderItemClickListener(final JY_RZRQ_WTCDActivity act) {
		super();
		activity=act;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, final View arg1, final int paramInt, final long arg3) {
		TradeTimeoutConfig.markRefresh();

		// The adapter's item id, not the list position, becomes the row index into the order
		// arrays.
		activity.firstVisibleRow = (int) arg3;

		activity.resultAdapter.setSelectedRow(activity.firstVisibleRow);
		// 点击新行时高亮该行，再次点击同一行时取消高亮
		if (activity.firstVisibleRow != activity.selectedRow) {
			activity.selectedRow = activity.firstVisibleRow;
			if (activity.selectedView != null) {
				activity.selectedView.setBackgroundColor(Color.WHITE);
			}

			arg1.setBackgroundColor(ResourceHelper.getColor(R.color.cfg_popup_selector_item));
			activity.pageIndex6++;
			activity.selectedView = arg1;
		} else {
			arg1.setBackgroundColor(Color.WHITE);
			activity.pageIndex6--;
			// Deselecting clears selectedRow only; firstVisibleRow and selectedView still refer to
			// the tapped row.
			activity.selectedRow = -1;
		}
	}
}
