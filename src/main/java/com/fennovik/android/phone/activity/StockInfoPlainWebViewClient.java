/*
 * WebViewClient for the stock detail page's web content. It hides HQStockDataInfoActivity's
 * progress indicator when a page finishes, fails or a link is followed. On a load error it
 * replaces the page with inline HTML built from a string resource and a retry link to the failing
 * URL. Every link is loaded in the same WebView and counted in the activity's retryCount.
 */
package com.fennovik.android.phone.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.common.android.base.ResourceHelper;

final class StockInfoPlainWebViewClient extends WebViewClient {
    final HQStockDataInfoActivity activity;

    StockInfoPlainWebViewClient(final HQStockDataInfoActivity hqStockDataInfoActivity) {
        activity = hqStockDataInfoActivity;
    }

    @Override
	public final void onPageFinished(final WebView webView, final String url) {
        HQStockDataInfoActivity.hideProgress();
        super.onPageFinished(webView, url);
    }

    @Override
	public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Positional specifiers put the resource text in %1$s and the failing URL in the link
        // target; tapping that link comes back through shouldOverrideUrlLoading.
        webView.loadDataWithBaseURL(null, String.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %1$s.....<br><br><a href='%2$s'>刷新重试</a></body></html>", ResourceHelper.getString(2131296441), failingUrl), "text/html", "utf-8", null);
        HQStockDataInfoActivity.hideProgress();
    }

    @Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        HQStockDataInfoActivity.hideProgress();
        webView.loadUrl(url);
        activity.retryCount++;
        // Returning true tells the WebView the load was handled here, since loadUrl has already
        // been called.
        return true;
    }
}
