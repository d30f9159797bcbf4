/*
 * Self-reposting Runnable that moves a KLine chart one bar left every 20 ms while leftScrolling
 * stays set, redrawing after each step.
 */
package com.fennovik.android.phone.view;

final class KLineLeftScroller implements Runnable {

	KLineLeftScroller(KLine k_line) {
		this.kLine = k_line;
	}

	@Override
	public final void run() {
		this.kLine.cancelScrolling();

		if (kLine.leftScrolling) {
			// Stops at 0 so startIndex never goes negative; the task keeps reposting even at the
			// edge.
			if (kLine.startIndex > 0)
				kLine.startIndex--;

			System.out.println("K线左平移,startIndex=" + kLine.startIndex);
			this.kLine.handler.postDelayed(this, 20);
		}
		kLine.invalidate();
	}

	final KLine kLine;
}
