/*
 * Runnable that calls two static JYMinuteView hooks on the given view, then invalidates it to
 * request a redraw.
 */
package com.fennovik.android.phone.view;

final class MinuteRefreshTask implements Runnable{
	
	final JYMinuteView view;
	
	MinuteRefreshTask(JYMinuteView v) {
		view = v;
	}

	@Override
	public final void run(){
	    JYMinuteView.access$000(view);
	    JYMinuteView.access$100(view);
	    view.invalidate();
	}
}
