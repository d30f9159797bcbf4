/*
 * Web view client for the info pages of HQStockDataInfoActivity that closes the loading dialog
 * when a page finishes, when a load fails and when a link is tapped. A load error replaces the
 * page with a short HTML message holding a retry link to the failed URL. A tapped link either
 * loads in the same view when browser mode is on, or is parsed as a menu code and opened through
 * the activity after history is pushed.
 */
package com.fennovik.android.phone.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.NumberUtils;

final class StockDataInfoWebViewClient extends WebViewClient {

    final HQStockDataInfoActivity activity;


    StockDataInfoWebViewClient(HQStockDataInfoActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        HQStockDataInfoActivity.dismissLoadingDialog();
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(final WebView view,
                                      final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        String data = ResourceHelper
                .getString(R.string.loading_data_error);
        // The failing URL is escaped before it goes into the retry link
        String retryUrl = failingUrl == null ? null : TextUtils.htmlEncode(failingUrl);
        // The generated page is shown with a null base URL; a tap on its retry link reaches
        // shouldOverrideUrlLoading like any other link.
        view.loadDataWithBaseURL(
                null,
                String.format(
                        "<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
                                "<title></title><body><br><br>  %s.....<br><br><a href='%s'>刷新重试</a></body></html>",
                        data, retryUrl), "text/html", "utf-8", null);

        HQStockDataInfoActivity.dismissLoadingDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view,
                                                  final String url) {
        HQStockDataInfoActivity.dismissLoadingDialog();
        if (AppConfig.isBrowserMode()) {
            view.loadUrl(url);
        } else {
            // Outside browser mode the URL itself is read as a number, so "1203" opens menu item
            // 1203; text that parseIntSafe cannot read falls back to the 0 passed here.
            final int menuCode = NumberUtils.parseIntSafe(url, 0);
            // pushHistory runs before openMenuItem, so it records the state from before the new
            // item opens.
            HQStockDataInfoActivity.pushHistory(activity);
            activity.openMenuItem(menuCode);
        }
        // Returning true tells WebView that the app handled the URL, so WebView never loads the
        // link on its own; in browser mode the load happens through the explicit loadUrl above.
        return true;
    }
}
