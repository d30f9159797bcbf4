/*
 * Click handler that calls onVisibilityChanged(true, false) on the activity only when canExit
 * returns true; otherwise the click is ignored.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class NextDayClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	NextDayClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		boolean exitAllowed = activity.canExit();
		if (exitAllowed) {
			activity.onVisibilityChanged(true, false);
		}
	}
}
