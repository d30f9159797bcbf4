/*
 * Touch listener that, on each press, records the pressed view's Activity in the shared static
 * ScrollListView.currentActivity. It always returns false, so the list still receives and handles
 * every touch normally.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.MotionEvent;
import android.view.View;

import custom.android.widget.ScrollListView;

/**
 * 批量撤单表格：按下时记下当前界面，触摸事件照常交给列表
 */
final class ScrollTouchListener implements View.OnTouchListener {
	final JYSLV_Many_Cancellations_Adapter adapter;

	ScrollTouchListener(JYSLV_Many_Cancellations_Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a press on a view whose context is an Activity updates the field; moves, releases
		// and other contexts leave the previous value in place.
		if (event.getAction() == MotionEvent.ACTION_DOWN && v.getContext() instanceof android.app.Activity) {
			ScrollListView.currentActivity = (android.app.Activity) v.getContext();
		}
		return false;
	}
}
