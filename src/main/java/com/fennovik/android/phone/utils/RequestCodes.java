/*
 * Defines BASE = 0 as the shared starting request code.
 */
package com.fennovik.android.phone.utils;

/**
 * 页面之间 startActivityForResult 用的请求码起点.
 */
public final class RequestCodes {
	public static final int BASE = 0;

	private RequestCodes() {
	}
}
