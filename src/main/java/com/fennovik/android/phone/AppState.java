/*
 * Holds one app-wide Bundle used to pass values between pages, plus the time of the last update()
 * call.
 */
package com.fennovik.android.phone;

import android.os.Bundle;

/**
 * 程序运行时的公共状态：页面之间传递参数用的公共Bundle。
 * extraBundle、extras、bundle、preferences 与 ExtraBundle 是同一个对象。
 */
public final class AppState {

	private static final AppState instance = new AppState();

	/** 页面之间传递参数的公共Bundle */
	public static final Bundle ExtraBundle = new Bundle();
	/**
	 * Every alias points at the same Bundle, so a value put through any of these names, or through
	 * Params or ViewParams, can be read through all the others.
	 */
	public static final Bundle extraBundle = ExtraBundle;
	public static final Bundle extras = ExtraBundle;
	public static final Bundle bundle = ExtraBundle;
	public static final Bundle preferences = ExtraBundle;

	/** 最后一次更新状态的时间，毫秒 */
	public static long lastUpdateTime = 0;

	private AppState() {
	}

	public static AppState getInstance() {
		return instance;
	}

	public static void update() {
		lastUpdateTime = System.currentTimeMillis();
	}

	public static void putInt(String key, int value) {
		ExtraBundle.putInt(key, value);
	}

	public static void putString(String key, String value) {
		ExtraBundle.putString(key, value);
	}
}
