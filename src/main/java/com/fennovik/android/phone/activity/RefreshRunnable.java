/*
 * Each run calls KdsBaseActivity.showNextIndex, then reposts itself on stockBar after 2000 ms, so
 * it repeats every two seconds.
 */
package com.fennovik.android.phone.activity;

final class RefreshRunnable implements Runnable {

	final KdsBaseActivity activity;

	RefreshRunnable(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		KdsBaseActivity.showNextIndex(activity);
		activity.stockBar.postDelayed(this, 2000L);
	}
}
