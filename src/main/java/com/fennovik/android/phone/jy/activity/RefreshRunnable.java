package com.fennovik.android.phone.jy.activity;

/**
 * Runnable that calls submitRequest() on the activity.
 */
final class RefreshRunnable implements Runnable {
	final JYDZHTCDActivity activity;

	RefreshRunnable(JYDZHTCDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Holds no state of its own; each run issues a fresh submitRequest().
		activity.submitRequest();
	}
}
