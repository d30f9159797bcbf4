/*
 * Full-screen minute chart whose only added behaviour is calling the page-shown listener when a
 * finger lifts; it installs a MinuteLandscapeRefresher, and clearData and release forward to reset
 * and recycle.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 全屏分时走势：点击切换到全屏K线
 */
public class MinuteLandscapeView extends MinuteView {
	private OnUpdateListener pageShownListener;

	public MinuteLandscapeView(Context context) {
		super(context);
		refresher = new MinuteLandscapeRefresher(this);
	}

	public void setPageShownListener(OnUpdateListener listener) {
		this.pageShownListener = listener;
	}

	/** 清空数据 */
	public void clearData() {
		reset();
	}

	public void release() {
		recycle();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed whether or not a listener is set, so touches never reach parent
		// views.
		if (event.getAction() == MotionEvent.ACTION_UP && pageShownListener != null) {
			pageShownListener.onUpdate();
			return true;
		}
		return true;
	}
}
