package com.fennovik.android.phone.activity;

import android.util.Log;

import java.util.TimerTask;

final class KMyImageGuideNotFirstTimerTask extends TimerTask {
	final KMyImageGuideItemSelectedListener parent;
	
	KMyImageGuideNotFirstTimerTask(KMyImageGuideItemSelectedListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Log.i("-------imageguideact-------", "not first");
		// Runs on the Timer thread and only finishes the guide, opening nothing.
		parent.activity.finish();
	}
}
