/*
 * Single-selection toggle for the fund list. A click stores the row id as selectedIndex, passes it
 * to the adapter, and highlights the row in SeaGreen while the previously highlighted view goes
 * white. lastSelectedIndex remembers the last pick so that a repeat click can be recognised;
 * FecxConfirmListener later reads selectedIndex.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class FecxItemClickListener implements AdapterView.OnItemClickListener {
	final FundFECXActivity activity;

	private FecxItemClickListener(final FundFECXActivity mainActivity) {
		this.activity = mainActivity;
	}

	// Constructor called from the activity; the extra argument is not used.
	FecxItemClickListener(final FundFECXActivity mainActivity, final byte marker) {
		this(mainActivity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		TradeTimeoutConfig.markActivity();
		// The adapter's row id, not the position, becomes the index used against the activity's
		// data.
		activity.selectedIndex = (int) id;
		activity.listAdapter.setSelectedItem(activity.selectedIndex);
		// Clicking the selected row again clears the selection
		if (activity.selectedIndex != activity.lastSelectedIndex) {
			activity.lastSelectedIndex = activity.selectedIndex;
			if (activity.selectedView != null) {
				activity.selectedView.setBackgroundColor(Color.WHITE);
			}
			view.setBackgroundColor(ResourceHelper.getColor(R.color.SeaGreen));
			activity.selectedView = view;
		} else {
			// Example: clicking row 3 twice makes the second click find 3 == 3, so both indexes
			// reset to -1; a later click on row 5 compares against -1 and highlights it.
			view.setBackgroundColor(Color.WHITE);
			activity.selectedIndex = -1;
			activity.lastSelectedIndex = -1;
		}

	}

}
