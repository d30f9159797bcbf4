/*
 * onPause ignores its activity argument and only dismisses KdsBaseActivity's static loading
 * dialog.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;

/**
 * 界面暂停时的处理：关闭加载框。
 */
public final class LifecycleHelper {

	private LifecycleHelper() {
	}

	public static void onPause(Activity activity) {
		KdsBaseActivity.dismissLoadingDialog();
	}
}
