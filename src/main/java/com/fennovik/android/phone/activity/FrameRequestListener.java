/*
 * When the popup window it is set on is dismissed, asks the activity to refresh its tabs.
 */
package com.fennovik.android.phone.activity;

import android.widget.PopupWindow;

final class FrameRequestListener implements PopupWindow.OnDismissListener {
	final KdsBaseActivity activity;

	FrameRequestListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onDismiss() {
		activity.refreshTabs();
	}
}
