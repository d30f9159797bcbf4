package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.AppConfig;

import java.util.Timer;

final class KMyImageGuideItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final KMyImageGuideActivity activity;
	private Timer timer;

	KMyImageGuideItemSelectedListener(KMyImageGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		Log.i("Time", "first");
		// Reaching the last image schedules a finish after 3000 ms, once only. On first start the
		// guide is also marked shown and the next screen opened.
		if (position == activity.guideImageIds.length - 1
				&& AppConfig.isFirstStart() && timer == null) {
			/* 启动短暂延时，表示引导的结束 */
			Log.i("Time", "first");
			AppConfig.setGuideShown(true);
			timer = new Timer();
			timer.schedule(
					new KMyImageGuideFirstTimerTask(
							KMyImageGuideItemSelectedListener.this),
					3000L);
		}
		if (position == activity.guideImageIds.length - 1
				&& !AppConfig.isFirstStart() && timer == null) {
			/* 启动短暂延时，表示引导的结束 */
			timer = new Timer();
			timer.schedule(
					new KMyImageGuideNotFirstTimerTask(
							KMyImageGuideItemSelectedListener.this),
					3000L);
		}
		// Modulo keeps the indicator index in range, e.g. position 7 with 5 images gives 2.
		activity.updateIndicator(position % activity.guideImageIds.length);
	}

	/** The guide's screen is gone: a close or start still pending would act after the user left. */
	final void cancelTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
