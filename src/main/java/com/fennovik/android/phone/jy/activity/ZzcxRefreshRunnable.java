/*
 * Deferred task that, when run, only calls JY_RZRQ_ZZCXActivity.access$000 on the held activity.
 */
package com.fennovik.android.phone.jy.activity;

/**
 * JY_RZRQ_ZZCXActivity 的延迟执行任务
 */
final class ZzcxRefreshRunnable implements Runnable {
	final JY_RZRQ_ZZCXActivity activity;

	ZzcxRefreshRunnable(JY_RZRQ_ZZCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		JY_RZRQ_ZZCXActivity.access$000(activity);
	}
}
