/*
 * Holds a single static ActivityHost; each setCallback call replaces the previous one.
 */
package com.fennovik.android.phone.view;

import com.fennovik.common.android.phone.ActivityHost;

/**
 * 图形视图所在界面的回调（视图中的弹出窗口、请求需要）
 */
public final class ViewHelper {
	private static ActivityHost callback;

	public static void setCallback(ActivityHost host) {
		callback = host;
	}
}
