/*
 * Row click handler for the FundDTCXActivity list. It records the clicked row as the selection,
 * passes it to the adapter and toggles a highlight background. It keeps the highlighted view so
 * that the next click on another row can set it back to white.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class FundDtcxItemClickListener implements AdapterView.OnItemClickListener {
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		TradeTimeoutConfig.markActivity();

		// The adapter's row id, cast to int, is used as the selection index, not the position.
		activity.selectedPosition = (int) id;
		activity.listAdapter.setSelectedItem(activity.selectedPosition);

		// a second click on the selected row clears the selection
		if (activity.selectedPosition != activity.lastSelectedPosition) {
			activity.lastSelectedPosition = activity.selectedPosition;
			if (activity.selectedView != null) {
				activity.selectedView.setBackgroundColor(Color.WHITE);
			}

			view.setBackgroundColor(ResourceHelper.getColor(R.color.trade_dtcx_item_bg));
			activity.selectedView = view;
		} else {
			// Example: clicking row 3 twice first highlights it, then whitens it and sets
			// lastSelectedPosition to -1, so a third click highlights it again. selectedPosition
			// and the adapter keep 3 the whole time.
			view.setBackgroundColor(Color.WHITE);
			activity.lastSelectedPosition = -1;
		}
	}

	private FundDtcxItemClickListener(FundDTCXActivity activity) {
		this.activity = activity;
	}

	FundDtcxItemClickListener(FundDTCXActivity activity, byte unused) {
		this(activity);
	}

	final FundDTCXActivity activity;
}
