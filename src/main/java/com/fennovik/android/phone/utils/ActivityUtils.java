/*
 * release ignores its activity argument and only calls the static
 * KdsBaseActivity.dismissLoadingDialog().
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;

/**
 * 界面释放时的处理：关闭加载框。
 */
public final class ActivityUtils {

	private ActivityUtils() {
	}

	public static void release(Activity activity) {
		KdsBaseActivity.dismissLoadingDialog();
	}
}
