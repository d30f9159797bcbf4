/*
 * Forwards a tap on the refresh control to the web view activity, which shows its popup menu.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunWebViewRefreshClickListener implements View.OnClickListener {
	final ZixunWebViewActivity activity;

	ZixunWebViewRefreshClickListener(ZixunWebViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.showPopupMenu();
	}
}
