/*
 * Full-screen K-line view that passes touch gestures and period selection to the hosting screen.
 * When a press is released after more than 800 ms, it opens a ViewModePopup seeded with the saved
 * view mode, and a KLineLandscapeDismissListener bound to this view handles the dismissal. A
 * shorter tap calls the page-hidden listener instead. stop() sets a flag that keeps
 * cancelRefreshing from invalidating and clears everything queued on the handler.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.view.MotionEvent;

import com.fennovik.android.phone.popup.ViewModePopup;
import com.fennovik.common.packet.SecurityInfoPacket;
import com.fennovik.common.protocol.packet.ChartDataPacket;

/**
 * 全屏K线：点击回到全屏分时，长按选择显示方式和周期
 */
public class KLineLandscape extends KLine {
	/**
	 * Read once, when the view is built, from the popup's saved mode, and handed to every popup
	 * this view opens.
	 */
	int viewMode = ViewModePopup.getSavedMode();
	ViewModePopup viewModePopup;

	private OnIndexSelectListener typeListener;
	private OnRefreshListener pageHiddenListener;
	private boolean stopped = false;

	public KLineLandscape(Context context) {
		super(context);
		refresher = new KLineLandscapeRefresher(this);
	}

	public void setTypeListener(OnIndexSelectListener listener) {
		this.typeListener = listener;
	}

	public void setPageHiddenListener(OnRefreshListener listener) {
		this.pageHiddenListener = listener;
	}

	public void setData(ChartDataPacket p, int marketType) {
		setData(p, marketType, requestFlag);
	}

	public void setData(SecurityInfoPacket p, int marketType) {
		setData(p, marketType, requestFlag);
	}

	@Override
	final void cancelRefreshing() {
		super.cancelRefreshing();
		// After stop() this redraw is skipped, so a stopped view is not invalidated again.
		if (!stopped) {
			invalidate();
		}
	}

	/** 周期选择交给界面 */
	@Override
	final void setIndex(short index) {
		// The index is not applied to this chart; with no listener set, the selection is dropped.
		if (typeListener != null) {
			typeListener.onIndexSelect(index);
		}
	}

	public void stop() {
		stopped = true;
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Press length is the up time minus the gesture's down time; e.g. down at 1000 ms and
			// up at 1900 ms gives 900, which opens the popup.
			long pressed = event.getEventTime() - event.getDownTime();
			if (pressed > 800) {
				viewModePopup = new ViewModePopup(getContext(), viewMode);
				viewModePopup.setDismissListener(new KLineLandscapeDismissListener(this));
				viewModePopup.show();
			} else if (pageHiddenListener != null) {
				pageHiddenListener.onRefresh();
			}
		}
		// Returning true for every action consumes ACTION_DOWN, which is what lets the matching
		// ACTION_UP reach this method.
		return true;
	}
}
