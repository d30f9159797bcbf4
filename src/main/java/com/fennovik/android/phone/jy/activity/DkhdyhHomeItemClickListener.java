/*
 * Opens a screen for a tapped grid entry on the home page, using the tapped position as an index
 * into an integer array resource of screen ids.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class DkhdyhHomeItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		TradeTimeoutConfig.markRefresh();
		// The array is reloaded and stored on the activity on every tap, so position must be below
		// its length or the lookup throws.
		activity.menuIcons = ResourceHelper.getIntArray(2131230819);
		activity.openActivity(activity.menuIcons[paramInt], null, -1, false);
	}

	DkhdyhHomeItemClickListener(JY_DKHDYH_HomeActivity activity) {
		this.activity = activity;
	}

	final JY_DKHDYH_HomeActivity activity;
}
