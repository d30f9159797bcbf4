/*
 * Copies a news subscription reply into a new ColumnData on HomeZiXunActivity and renders it in
 * the activity's WebView. An empty reply instead hides the loading dialog and shows a toast.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.ColumnData;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;

import custom.android.util.ToastUtil;

final class ZiXunLoadCallback extends ErrorDialogHandler
{
	final HomeZiXunActivity activity;

	public ZiXunLoadCallback(HomeZiXunActivity activity0, Activity context)
	{
		super(context);
		activity = activity0;
	}

	protected void onSuccess(PacketRequest clientRequest, ResponseData serverResponse)
	{
		NewsSubscriptionPacket newsData = (NewsSubscriptionPacket) serverResponse;
		int count = newsData.totalCount;
		if(count > 0)
		{
			activity.newsData = null;
			activity.newsData = new ColumnData();

			// The packet's fields are mapped under different names: urls go to names, titles to
			// values, levels to widths and dates to types. ZiXunWebViewClient later reads values
			// and flags by index.
			activity.newsData.label = newsData.menuId;
			activity.newsData.count = count;
			activity.newsData.names = newsData.urls;
			activity.newsData.values = newsData.titles;
			activity.newsData.flags = newsData.flags;
			activity.newsData.widths = newsData.levels;
			activity.newsData.types = newsData.dates;

			// The loading dialog stays up on success. The WebView client dismisses it when the
			// page finishes.
			activity.loadNewsHtml(activity.webView);
		}
		else
		{
			activity.dismissLoadingDialog();
			ToastUtil.show(activity, "没有相关信息");
		}

	}
}
