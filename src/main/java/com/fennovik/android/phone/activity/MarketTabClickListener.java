/*
 * Click handler that first calls the activity's showChoiceDialog and then
 * KdsBaseActivity.selectMarketTab for the same activity.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class MarketTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	MarketTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showChoiceDialog();
		KdsBaseActivity.selectMarketTab(activity);
	}
}
