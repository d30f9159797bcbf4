/*
 * Passes a click on the view it is set on to GGZXActivity.refreshData and does nothing else.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class GgzxRefreshListener implements View.OnClickListener {
	final GGZXActivity activity;

	GgzxRefreshListener(GGZXActivity arg1) {
		activity = arg1;
	}

	@Override
	public final void onClick(View arg0) {
		activity.refreshData();
	}
}
