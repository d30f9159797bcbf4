/*
 * prepare only records the current activity time with the trade timeout config.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 请求发送前的准备: 记下最后活动时间。
 */
public final class RequestContext {

	private RequestContext() {
	}

	public static void prepare() {
		TradeTimeoutConfig.markActivity();
	}
}
