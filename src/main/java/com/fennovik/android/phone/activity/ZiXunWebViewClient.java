/*
 * Controls HomeZiXunActivity's news WebView. It hides the loading dialog when a page finishes or
 * fails, and on failure shows an inline error page with a retry link. Tapped links whose text is a
 * non-negative integer index into newsData and open activity 4000 with that entry's key. All other
 * links load in place.
 */
package com.fennovik.android.phone.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.NumberUtils;

import custom.android.util.ToastUtil;

final class ZiXunWebViewClient extends WebViewClient
{

	final HomeZiXunActivity activity;

	ZiXunWebViewClient(HomeZiXunActivity activity0)
	{
		super();
		activity = activity0;
	}

	/**
	 * 隐藏dialog窗
	 */
	public void onPageFinished(WebView paramWebView, String paramString)
	{
		super.onPageFinished(paramWebView, paramString);
		activity.dismissLoadingDialog();
	}

	public void onReceivedError(WebView webview, int i, String s, String failingUrl)
	{
		// On failure a toast appears and a small HTML page replaces the content. The failing URL
		// is HTML-encoded before it goes into the retry link.
		activity.dismissLoadingDialog();
		ToastUtil.show(activity, ResourceHelper.getString(2131296441));
		super.onReceivedError(webview, i, s, failingUrl);

		// ---load error page
		webview.loadDataWithBaseURL(null, String.format("<html http-equiv="

		+ "'Content-Type' content='text/html; charset=UTF-8'><title></title>" + "<body><br><br>" + "  %1$s....." + "<br><br>" + "<a href='%2$s'>刷新重试</a>" + "</body>" + "</html>", ResourceHelper.getString(2131296441), failingUrl == null ? null : TextUtils.htmlEncode(failingUrl))
				, "text/html", "utf-8", null);
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		// 在本页面打开网页
		if(AppConfig.isUrlLoadInPlace())
		{
			webview.loadUrl(s);
			activity.showLoading(activity);
		}
		else
		{
			// 如果支持跳转,则打开新窗口
			int index = NumberUtils.parseIntSafe(s, -1);
			if(index < 0)
			{
				webview.loadUrl(s);
				activity.showLoading(activity);
				return true;
			}
			// A flag of 1 clears selectedIndex and sends type 1. Any other flag records the index
			// and sends type 0. Both cases pass values[index] as the key.
			if(activity.newsData.flags[index] == 1)
			{
				activity.selectedIndex = -1;

				// 资讯内容
				AppState.extraBundle.putInt("XX_RESCOURCE_TYPE", 1);
				AppState.extraBundle.putString("XX_RESOURCE_KEY", activity.newsData.values[index]);
			}
			else
			{
				activity.selectedIndex = index;

				// 资讯内容
				AppState.extraBundle.putInt("XX_RESCOURCE_TYPE", 0);
				AppState.extraBundle.putString("XX_RESOURCE_KEY", activity.newsData.values[index]);
			}

			activity.openActivity(4000, AppState.extraBundle, -1, false);
		}
		// Returning true tells the WebView that the URL has already been handled here.
		return true;
	}

}
