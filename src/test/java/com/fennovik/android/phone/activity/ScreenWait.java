package com.fennovik.android.phone.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Lets a quote screen's test end without leaving answers or the loading dialog to the next test. */
public final class ScreenWait {
	private ScreenWait() {
	}

	/**
	 * Takes in the answers still on their way (for 1.5 s), so that they reach this test and not a later
	 * one, then closes the loading dialog, which all screens share.
	 */
	public static void settle() throws InterruptedException {
		for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		KdsBaseActivity.dismissLoadingDialog();
	}
}
