/*
 * Runnable whose only action when run is to call cancelRefreshing on the KLineLandscape it was
 * built with.
 */
package com.fennovik.android.phone.view;

final class KLineLandscapeRefresher implements Runnable {

	KLineLandscapeRefresher(KLineLandscape k_line_landscape) {
		this.landscape = k_line_landscape;
	}

	@Override
	public final void run() {
		this.landscape.cancelRefreshing();
	}

	final KLineLandscape landscape;
}
