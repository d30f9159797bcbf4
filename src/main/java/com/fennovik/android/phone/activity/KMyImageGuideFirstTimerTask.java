package com.fennovik.android.phone.activity;

import android.util.Log;

import java.util.TimerTask;

final class KMyImageGuideFirstTimerTask extends TimerTask {
	final KMyImageGuideItemSelectedListener parent;
	
	KMyImageGuideFirstTimerTask(KMyImageGuideItemSelectedListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Log.i("-------imageguideact-------", "first");

		// Runs on the Timer thread, not the UI thread. It finishes the guide, then opens 5000.
		parent.activity.finish();
		parent.activity.openActivity(5000, null,
				-1, true);
	}
}
