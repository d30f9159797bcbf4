package com.fennovik.android.phone.jy.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * While the option scroll view is dragged, shows the left or the right
 * arrow depending on the horizontal scroll position.
 */
final class ScrollTouchListener implements View.OnTouchListener {
	final JYDKHDYHBaseActivity activity;

	ScrollTouchListener(JYDKHDYHBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.selectedIndex = activity.optionScrollView.getScrollX();
			Log.i("", "" + activity.selectedIndex);
			// Thresholds are horizontal scroll pixels. At 218 or more only the right arrow shows,
			// and at 8 or less only the left. From 9 to 217 nothing changes.
			if (activity.selectedIndex >= 218) {
				activity.scrollLeftButton.setVisibility(View.GONE);
				activity.scrollRightButton.setVisibility(View.VISIBLE);
			} else if (activity.selectedIndex <= 8) {
				activity.scrollLeftButton.setVisibility(View.VISIBLE);
				activity.scrollRightButton.setVisibility(View.GONE);
			}
		}
		// Returning false leaves the event to the scroll view, so dragging still scrolls.
		return false;
	}
}
