/*
 * Builds the terminal description from build properties; for example, model X1 on release 9 gives
 * "Android|X1|9". getTerminalInfo returns the same string.
 */
package com.fennovik.android.phone;

import android.os.Build;

/**
 * 终端信息，随交易请求发送。
 */
public final class ClientInfo {

	private ClientInfo() {
	}

	/** 终端信息: 系统|机型|系统版本 */
	public static String getInfo() {
		return String.format("Android|%s|%s", Build.MODEL, Build.VERSION.RELEASE);
	}

	public static String getTerminalInfo() {
		return getInfo();
	}
}
