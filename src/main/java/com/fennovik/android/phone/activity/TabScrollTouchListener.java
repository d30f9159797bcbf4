/*
 * When the finger lifts, sets the scroll arrow image based on tabScrollView's horizontal offset.
 */
package com.fennovik.android.phone.activity;

import android.view.MotionEvent;
import android.view.View;

final class TabScrollTouchListener implements View.OnTouchListener {
	final MainTabActivity activity;

	TabScrollTouchListener(MainTabActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			int scrollX = activity.tabScrollView.getScrollX();
			// At 220 or more one image is set, and at 100 or less the other; in between, for
			// example at 150, the image stays as it was.
			if (scrollX >= 220) {
				activity.scrollArrowImage.setImageResource(2130837697);
			} else if (scrollX <= 100) {
				activity.scrollArrowImage.setImageResource(2130837698);
			}
		}
		// Returning false leaves the touch unconsumed, so the scroll view still scrolls.
		return false;
	}
}
