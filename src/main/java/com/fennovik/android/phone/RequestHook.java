/*
 * beforeSend only records activity with the trade timeout config, the same call
 * RequestContext.prepare makes.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 请求发出前的处理：记下最后活动时间。
 */
public final class RequestHook {

	private RequestHook() {
	}

	public static void beforeSend() {
		TradeTimeoutConfig.markActivity();
	}
}
