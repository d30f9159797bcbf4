/*
 * Ties page loads in InsureServiceViewActivity to its loading dialog. Link taps show the dialog;
 * errors, and finishes while the activity is not resumed, dismiss it. A finish while resumed
 * instead posts an InsureServiceReloadTask 5000 ms later. That reload finishes and posts the next
 * one, so the page refreshes about every 5 s for as long as the activity stays resumed.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * web客户端
 * 
 */
final class InsureServiceWebViewClient extends WebViewClient {
	final InsureServiceViewActivity activity;

	InsureServiceWebViewClient(InsureServiceViewActivity activity2) {
		activity = activity2;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		if (activity.isResumed) {
			// The posted task is also stored in the activity's refreshTask field.
			activity.webView.postDelayed(
					activity.refreshTask = new InsureServiceReloadTask(this),
					5000L);// postDelayed(任务线程,延时时间-毫秒)
		} else {
			InsureServiceViewActivity.dismissLoadingDialog();
		}

		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		{
			InsureServiceViewActivity.dismissLoadingDialog();
		}

		super.onReceivedError(view, errorCode, description, failingUrl);
		// The failing URL is HTML-escaped before it goes into the href, so quotes in it cannot
		// break the markup. A null URL reaches String.format as null and prints as the text
		// "null".
		view.loadDataWithBaseURL(
				null,
				String.format(
						"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>"
								+ "<title></title>"
								+ "<body>"
								+ "<br><br>  %s.....<br><br>"
								+ "<a href='%s'>刷新重试</a>"
								+ "</body>"
								+ "</html>",
						ResourceHelper.getString(R.string.k_err_load_page_err),
						failingUrl == null ? null : TextUtils.htmlEncode(failingUrl)),
				"text/html", "utf-8", null);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		InsureServiceViewActivity.showLoading((Context) activity);

		view.loadUrl(url);
		// Returning true tells WebView the navigation is already handled, since loadUrl was called
		// on the same view just above.
		return true;
	}
}
