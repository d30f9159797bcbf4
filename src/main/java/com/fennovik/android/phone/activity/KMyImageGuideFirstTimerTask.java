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

		// The Timer thread hands the work to the UI thread: finish the guide, then open 5000.
		parent.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				parent.activity.finish();
				parent.activity.openActivity(5000, null,
						-1, true);
			}
		});
	}
}
