package com.fennovik.android.phone.view;

import android.widget.PopupWindow;

final class KLineLandscapeDismissListener implements
		PopupWindow.OnDismissListener {

	KLineLandscapeDismissListener(KLineLandscape k_line_landscape) {
		super();
		landscape = k_line_landscape;
	}

	/**
	 * Applies the view mode saved by the popup and redraws.
	 */
	@Override
	public final void onDismiss() {
		// The mode is read only on dismiss, so a choice takes effect once the popup closes.
		landscape.viewMode = landscape.viewModePopup.getSavedMode();
		landscape.invalidate();
	}

	final KLineLandscape landscape;
}
