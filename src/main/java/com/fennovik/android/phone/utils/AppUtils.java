/*
 * init copies the app_version string resource into the static AppInfo.clientVersion, so it must
 * run before anything reads that field.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 程序信息的初始化。
 */
public final class AppUtils {

	private AppUtils() {
	}

	/** 读取客户端版本 */
	public static void init() {
		AppInfo.clientVersion = ResourceHelper.getString(R.string.app_version);
	}
}
