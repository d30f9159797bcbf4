/*
 * Touch listener on a horizontal scroll view that shows or hides the left and right arrows from
 * the scroll offset when the finger lifts. It returns false, so the scroll view still handles the
 * touch itself.
 */
package com.fennovik.android.phone.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

final class HQListScrollTouchListener implements View.OnTouchListener {
	final HQListActivity activity;
	
	final HorizontalScrollView scrollView;
	final ImageView leftArrow;
	final ImageView rightArrow;
	
	HQListScrollTouchListener(final HQListActivity activity, HorizontalScrollView scrollView, final ImageView leftArrow, final ImageView rightArrow) {
		this.activity = activity;
		
		this.scrollView = scrollView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		//抬起手指的时候，定位箭头
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			int scrollTopX = scrollView.getScrollX(); 
			// The threshold is width / 8 - 5. At a width of 800 it is 95, so scrollX 120 shows
			// only the left arrow, 0 shows only the right, and 50 shows both.
			if (scrollTopX >= scrollView.getWidth() / 8-5) {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			} else if (scrollTopX == 0) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			} else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
		return false;
	}
}
