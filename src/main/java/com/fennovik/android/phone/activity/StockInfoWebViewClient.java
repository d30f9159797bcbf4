/*
 * WebViewClient for the stock detail page. It hides HQStockDataInfoActivity's progress indicator
 * on finish or error, shows an inline error page with a retry link on failure, and treats numeric
 * links as menu selections. With AppConfig's web-link mode off, a link that parses to a
 * non-negative number dismisses the menu and opens that item on the activity; any other link loads
 * in the WebView. Every intercepted link increments loadCount.
 */
package com.fennovik.android.phone.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.NumberUtils;

final class StockInfoWebViewClient extends WebViewClient {
    final HQStockDataInfoActivity activity;

    StockInfoWebViewClient(final HQStockDataInfoActivity hqStockDataInfoActivity) {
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
        // The resource text fills the first %s, and the failing URL fills the second and becomes
        // the retry link's target.
        webView.loadDataWithBaseURL(null, String.format("<html http-equiv='Content-Type' content='text/html; charset=UTF-8'><title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>", ResourceHelper.getString(2131296441), failingUrl), "text/html", "utf-8", null);
        HQStockDataInfoActivity.hideProgress();
    }

    @Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        // the link carries the id of the menu item to open; any other link, such as the retry
        // link of the error page, is loaded in place
        final int menuItem = NumberUtils.parseIntSafe(url, -1);
        // Web-link mode wins over the number check. With it off, a URL that parses to 3 dismisses
        // the menu and opens item 3; with it on, the same URL is loaded as a page.
        if (AppConfig.isWebLinkMode() || menuItem < 0) {
            webView.loadUrl(url);
        } else {
            activity.dismissMenu();
            activity.openMenuItem(menuItem);
        }
        activity.loadCount++;
        // Returning true stops the WebView from loading the URL itself, since each branch above
        // has already handled it.
        return true;
    }
}
