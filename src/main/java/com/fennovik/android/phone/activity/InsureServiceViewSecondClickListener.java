/*
 * Opens InsureServiceViewActivity's popup menu through showPopupMenu on every click, ignoring
 * which view was clicked.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class InsureServiceViewSecondClickListener implements View.OnClickListener {
	final InsureServiceViewActivity activity;

	InsureServiceViewSecondClickListener(InsureServiceViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showPopupMenu();
	}

}
