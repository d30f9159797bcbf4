/*
 * Runnable that calls cancelRefresh on its MinuteLandscapeView and then invalidates it so it
 * redraws.
 */
package com.fennovik.android.phone.view;

final class MinuteLandscapeRefresher implements Runnable {

	MinuteLandscapeRefresher(MinuteLandscapeView landscape) {

		super();
		view = landscape;
	}

	@Override
	public final void run() {
		this.view.cancelRefresh();
		this.view.invalidate();
	}

	final MinuteLandscapeView view;
}
