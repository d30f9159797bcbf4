/*
 * Runnable that calls cancelWrap, then cancelRefresh, on its MinuteView, and then invalidates it
 * so it redraws.
 */
package com.fennovik.android.phone.view;

final class MinuteRefresher implements Runnable {

	MinuteRefresher(MinuteView minuteview) {

		super();
		view = minuteview;
	}

	@Override
	public final void run() {
		this.view.cancelWrap();
		this.view.cancelRefresh();
		this.view.invalidate();
	}

	final MinuteView view;
}
