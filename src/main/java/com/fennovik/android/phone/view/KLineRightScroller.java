/*
 * Self-reposting Runnable that moves a KLine chart one bar right every 20 ms while rightScrolling
 * stays set, redrawing after each step.
 */
package com.fennovik.android.phone.view;

final class KLineRightScroller implements Runnable {

	KLineRightScroller(KLine k_line) {
		this.kLine = k_line;
	}

	@Override
	public final void run() {
		this.kLine.beforeRightScroll();

		if (kLine.rightScrolling) {
			// Caps startIndex at dataCount - visibleCount so the last window stays full; e.g. 100
			// bars with 40 visible stop at 60.
			if (kLine.startIndex < kLine.dataCount - kLine.visibleCount)
				kLine.startIndex++;
			System.out.println("右平移K线,startIndex=" + kLine.startIndex);
			this.kLine.handler.postDelayed(this, 20);
		}
		kLine.invalidate();
	}

	final KLine kLine;
}
