package com.fennovik.android.phone.jy.activity;

import android.view.View;

/**
 * Smoothly scrolls the option scroll view to the stored x position and
 * shows the right arrow instead of the left one.
 */
final class ScrollRunnable implements Runnable {
	final JYDKHDYHBaseActivity activity;

	ScrollRunnable(JYDKHDYHBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The x target is screenWidth. The arrows then match ScrollTouchListener's state for
		// positions of 218 and above.
		activity.optionScrollView.smoothScrollTo(activity.screenWidth, 44);
		activity.scrollLeftButton.setVisibility(View.GONE);
		activity.scrollRightButton.setVisibility(View.VISIBLE);
	}
}
