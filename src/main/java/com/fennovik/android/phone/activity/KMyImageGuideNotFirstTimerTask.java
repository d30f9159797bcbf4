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
		// Only finishes the guide, opening nothing (on the UI thread, like every screen change).
		parent.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				parent.activity.finish();
			}
		});
	}
}
