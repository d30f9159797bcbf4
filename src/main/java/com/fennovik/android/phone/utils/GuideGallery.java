/*
 * Turns every fling into a single arrow-key press, so the gallery moves one item per swipe instead
 * of scrolling with the fling velocity; the bound activity is only stored and returned.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 引导图片画廊：每次滑动只翻一页。
 */
public class GuideGallery extends Gallery {

	/** 显示画廊的界面 */
	private Activity activity;

	public GuideGallery(Context context) {
		super(context);
	}

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void bindActivity(Activity activity) {
		this.activity = activity;
	}

	public final Activity getActivity() {
		return activity;
	}

	/** 向左滑翻到下一页，向右滑翻到上一页 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A finger moving right (end x greater than start x) sends DPAD_LEFT to go back; equal x
		// counts as a left swipe and sends DPAD_RIGHT.
		int keyCode = e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);
		return true;
	}
}
