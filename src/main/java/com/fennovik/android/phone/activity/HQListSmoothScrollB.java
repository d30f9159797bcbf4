/*
 * Runnable that smooth-scrolls its horizontal scroll view to half of scrollTarget at y 44. A
 * target of 301 gives 150, since the division is integer division.
 */
package com.fennovik.android.phone.activity;

import android.widget.HorizontalScrollView;

final class HQListSmoothScrollB implements Runnable {
	final HQListActivity activity;
	
	final HorizontalScrollView scrollView;
	final int scrollTarget;
	
	HQListSmoothScrollB(final HQListActivity activity, HorizontalScrollView scrollView, int scrollTarget) {
		this.activity = activity;
		
		this.scrollView = scrollView;
		this.scrollTarget = scrollTarget;
	}
	
	@Override
	public void run() { 
		scrollView.smoothScrollTo(scrollTarget / 2, 44);
	}
};
