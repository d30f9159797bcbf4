/*
 * Called with the start and end events and the velocities in pixels per second; return true when
 * the fling was handled.
 */
package com.fennovik.android.phone.widget;

import android.view.MotionEvent;

/**
 * FlingViewFlipper 上的滑动
 */
public interface FlipListener {
	boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY);
}
