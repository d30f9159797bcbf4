/*
 * Runnable that requests ZXBActivity's ranking data and then sends what 1 to its uiHandler. With
 * no handler the request is still sent, but no message follows.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

/**
 * 中小板排名：第一组的加载任务，请求后通知界面刷新
 */
final class ZXBStartLoadTask implements Runnable {
	final ZXBActivity zxbActivity;

	ZXBStartLoadTask(final ZXBActivity zxbActivity) {
		this.zxbActivity = zxbActivity;
	}

	public final void run() {
		zxbActivity.requestRankData();
		// A new Message is built on every run.
		final Message msg = new Message();
		msg.what = 1;
		if (zxbActivity.uiHandler != null) {
			zxbActivity.uiHandler.sendMessage(msg);
		}
	}
}
