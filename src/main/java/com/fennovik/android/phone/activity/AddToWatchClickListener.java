/*
 * Click handler that shows the loading indicator through KdsBaseActivity.showLoading and then
 * calls onBackDone on the same activity, in that order.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class AddToWatchClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	AddToWatchClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		KdsBaseActivity.showLoading(activity);
		activity.onBackDone();
	}
}
