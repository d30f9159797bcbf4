/*
 * ViewFlipper that feeds every touch event into a GestureDetector, both the events passing on to
 * its children and the ones it handles itself. Only flings are forwarded, to the listener set with
 * setFlipListener, which decides whether and how the page changes.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * 左右滑动切换页面的 ViewFlipper：滑动交给 FlipListener 处理
 */
public class FlingViewFlipper extends ViewFlipper {
	private FlipListener flipListener;
	private final GestureDetector detector;

	public FlingViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// onDown must return true, or GestureDetector does not report the later fling of
				// that gesture.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// With no listener, or when the start event is missing, the fling counts as not
				// handled.
				return flipListener != null && e1 != null && flipListener.onFling(e1, e2, velocityX, velocityY);
			}
		});
	}

	public void setFlipListener(FlipListener listener) {
		this.flipListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Watches the gesture without consuming it; interception is still left to the parent
		// class, so children keep getting their taps.
		detector.onTouchEvent(event);
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Returning true keeps the rest of the gesture coming here, so the detector sees the whole
		// fling.
		return true;
	}
}
