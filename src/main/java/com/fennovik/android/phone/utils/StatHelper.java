/*
 * Logs the simple class name of each tracked activity at info level under the tag Stat.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;

import com.fennovik.common.log.Logger;

/**
 * 页面访问记录：写入日志。
 */
public final class StatHelper {

	private StatHelper() {
	}

	public static void track(Activity activity) {
		Logger.getInstance().info("Stat", activity.getClass().getSimpleName());
	}
}
