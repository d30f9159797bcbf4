/*
 * Forwards a tap on the refresh control to the owning CS list activity, which then shows its popup
 * menu.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunListCSActivityRefreshClickListener implements View.OnClickListener {
	final ZixunListCSActivity activity;

	ZixunListCSActivityRefreshClickListener(ZixunListCSActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showPopupMenu();
	}
}
