/*
 * Drives page loading in the web page screen's WebView. Each link followed inside the page shows
 * the owner's loading dialog and loads in the same view. Finishing or failing a load closes the
 * dialog, and a failure replaces the page with a small HTML notice whose link retries the failing
 * URL.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

final class WebSiteViewClient extends WebViewClient
{
	final WebSiteViewActivity owner;

	WebSiteViewClient(WebSiteViewActivity owner) {
		super();
		this.owner = owner;
	}

	@Override public final void onPageFinished(WebView _view, String _url)
	{
		owner.dismissLoadingDialog();
		super.onPageFinished(_view, _url);
	}

	@Override public final void onPageStarted(WebView _view, String _url,
			Bitmap _icon)
	{
		super.onPageStarted(_view, _url, _icon);
	}

	@Override public final void onReceivedError(WebView _view, int _errorCode,
			String _description, String _failingUrl)
	{
		owner.dismissLoadingDialog();
		super.onReceivedError(_view, _errorCode, _description, _failingUrl);

		// The failing URL goes into an HTML attribute, so it is escaped first
		String failingUrl = _failingUrl == null ? "" : TextUtils.htmlEncode(_failingUrl);
		// The first %s receives the connecting text from resources and the second receives the
		// escaped failing URL, which becomes the retry link target.
		String errorHtml = String.format("" +
				"<html http-equiv='Content-Type' content='text/html; charset=UTF-8'>" +
				"<title></title>" +
				"<body>" +
				"<br><br>  %s.....<br><br>" +
				"<a href='%s'>刷新重试</a>" +
				"</body>" +
				"</html>",
				ResourceHelper.getString(R.string.ui_text_web_site_connecting),
				failingUrl);

		// The notice is loaded as UTF-8 HTML text with no base URL, so the retry link holds the
		// full failing URL.
		_view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
	}

	@Override public final boolean shouldOverrideUrlLoading(WebView _view,
			String _url)
	{
		WebSiteViewActivity.showLoading(owner);
		_view.loadUrl(_url);
		// Returning true tells WebView the load is handled here, and the loadUrl call above keeps
		// the page in this view.
		return true;
	}

}
