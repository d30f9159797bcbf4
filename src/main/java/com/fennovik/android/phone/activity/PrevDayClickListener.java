/*
 * Click handler that calls onVisibilityChanged(false, false) on the activity only when
 * isLoginRequired returns true; otherwise the click has no effect.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class PrevDayClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	PrevDayClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		boolean loginRequired = activity.isLoginRequired();
		if (loginRequired) {
			activity.onVisibilityChanged(false, false);
		}
	}
}
