/*
 * Runnable that calls cancelRefreshing on its KLine and then asks the view to redraw.
 */
package com.fennovik.android.phone.view;

final class KLineRefresher implements Runnable {

	KLineRefresher(KLine k_line) {
		this.kLine = k_line;
	}

	@Override
	public final void run() {
		this.kLine.cancelRefreshing();
		kLine.invalidate();
	}

	final KLine kLine;
}
