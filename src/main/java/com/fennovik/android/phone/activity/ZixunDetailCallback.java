/*
 * Turns a news subscription reply into the page model of ZixunWebViewActivity and loads it into
 * the web view. When the reply has no items, it shows a toast instead.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.table.ColumnData;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class ZixunDetailCallback extends ErrorDialogHandler {
	final ZixunWebViewActivity activity;

	public ZixunDetailCallback(ZixunWebViewActivity arg1, Activity arg2) {
		super(arg2);
		activity = arg1;
	}

	@Override
	protected final void onSuccess(final PacketRequest oriPacketRequest,
			final ResponseData responseData) {
		/**
		 * 取新闻数据
		 */
		final NewsSubscriptionPacket response = (NewsSubscriptionPacket) responseData;
		// 订阅的栏目的返回的个数
		final int retCount = response.totalCount;

		// 返回的个数大于0
		if (retCount > 0) {
			activity.currentPage = null;
			// A new ColumnData replaces the previous page on each reply. Its fields take the reply
			// arrays as they are: names hold the URLs, values the titles, flags the flags, widths
			// the levels and types the dates.
			activity.currentPage = new ColumnData();
			activity.currentPage.label = response.menuId;
			activity.currentPage.count = retCount;
			activity.currentPage.names = response.urls;
			activity.currentPage.values = response.titles;
			activity.currentPage.flags = response.flags;
			activity.currentPage.widths = response.levels;
			activity.currentPage.types = response.dates;
			activity.loadPageContent(activity.webView);
		} else {
			ZixunWebViewActivity.logTrace();
			ToastUtil.showToast(activity, "没有相关信息");
		}

	}
}
