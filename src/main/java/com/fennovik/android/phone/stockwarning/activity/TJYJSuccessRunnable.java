/*
 * Opens activity 5301 through the owning handler's activity, passing null, -1 and true unchanged.
 */
package com.fennovik.android.phone.stockwarning.activity;

/**
 * 添加预警成功后打开预警单列表
 */
final class TJYJSuccessRunnable implements Runnable {
	final TJYJResponseHandler handler;

	TJYJSuccessRunnable(TJYJResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.activity.openActivity(5301, null, -1, true);
	}
}
