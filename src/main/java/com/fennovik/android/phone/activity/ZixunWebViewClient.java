/*
 * Handles page events and link taps for the web view activity. When a page finishes loading, it
 * hides the loading dialog. When a load fails, it shows a local page with the connection-failure
 * text and a retry link to the failing URL, then hides the dialog and shows a toast. Link taps
 * either load the URL directly, when AppConfig.isExpired is true, or treat the URL as an index
 * into the current page's flags and values. An entry with flag 1 logs its value and shows the next
 * page. Any other flag stores the index in pageIndex3 and requests that entry's value as a
 * resource.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.NumberUtils;

import custom.android.util.ToastUtil;

final class ZixunWebViewClient extends WebViewClient {
	final ZixunWebViewActivity activity;

	ZixunWebViewClient(ZixunWebViewActivity activity) {
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url) {
		ZixunWebViewActivity.dismissLoadingDialog();
		super.onPageFinished(view, url);
	}

	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The failing URL is HTML-encoded before it goes into the href attribute, so any quotes or
		// angle brackets in it are escaped.
		view.loadDataWithBaseURL(
				null,
				String
						.format(
								"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>",
								ResourceHelper.getString(R.string.connect_failue),
								TextUtils.htmlEncode(failingUrl)), "text/html", "utf-8", null);

		ZixunWebViewActivity.dismissLoadingDialog();
		ToastUtil.show(activity, ResourceHelper
				.getString(R.string.connect_failue));
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (AppConfig.isExpired()) {
			// 直接加载
			view.loadUrl(url);
			ZixunWebViewActivity.showLoading((Context) activity);
		} else {

			// The URL text is read as an entry index, with 0 passed as the fallback value.
			int index = NumberUtils.parseIntSafe(url, 0);

			ZixunWebViewActivity.prepareIndex(activity);

			// An index outside either array is consumed with no action; with three flags, index 3
			// returns here.
			if (index < 0 || index >= activity.currentPage.flags.length
					|| index >= activity.currentPage.values.length) {
				return true;
			}
			
			if (activity.currentPage.flags[index] == 1) {
				// pageIndex3 is reset to -1 on this path and set to the index on the other.
				activity.pageIndex3 = -1;
				System.out.println("\n <<<<<<index>>>>>"+activity.currentPage.values[index]);
				activity.logCall(activity.currentPage.values[index]);
				ZixunWebViewActivity.showNextPage(activity);
			} else {
				activity.pageIndex3 = index;
				activity.requestResource(activity.currentPage.values[index]);
			}
		}

		// Returning true tells the WebView that the URL was handled here, so it does not navigate
		// by itself.
		return true;
	}
}
