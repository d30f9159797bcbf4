/*
 * Shows one news article from a detail reply in the ZixunWebViewActivity web view by passing its
 * content, title and time to loadArticle.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class ZixunInfoCallback extends ErrorDialogHandler {
	final ZixunWebViewActivity activity;

	public ZixunInfoCallback(ZixunWebViewActivity arg1, Activity arg2) {
		super(arg2);
		activity = arg1;
	}

	@Override
	protected final void onSuccess(final PacketRequest oriPacketRequest,
			final ResponseData responseData) {
		/**
		 * 取新闻详情
		 */
		final InfoDetailResponse response = (InfoDetailResponse) responseData;

		// A reply counts as empty when count is 0 or the content is empty; it then gets a toast,
		// and the web view is left as it was.
		if (response.count == 0 || TextUtils2.isEmpty(response.content)) {
			ZixunWebViewActivity.logTrace();
			ToastUtil.showToast(activity, "没有相关信息");
		} else {

			activity.loadArticle(activity.webView, response.content, response.title, response.time);

		}
	}
}
