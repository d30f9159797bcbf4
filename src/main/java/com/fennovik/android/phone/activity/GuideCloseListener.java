/*
 * Click handler that forwards any click on its view to KMyImageGuideActivity.onBackKey, whatever
 * the view id.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class GuideCloseListener implements View.OnClickListener {
	final KMyImageGuideActivity activity;

	GuideCloseListener(KMyImageGuideActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.onBackKey();
	}
}
