/*
 * Shows, in a WebView, the page whose address arrives in the launching intent under KEY_URL.
 * initExtras finds the views, enables JavaScript, and attaches the WebView client and the button
 * listeners. initData relies on the webView set there when it loads the URL with the loading
 * dialog shown. Back first steps through the WebView history and leaves the screen only when no
 * history is left.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;

/**
 * 网站浏览界面(4001)：在 WebView 中打开 KEY_URL 给出的网址。
 */
public class WebSiteViewActivity extends KdsBaseActivity {

	/** 要打开的网址 */
	public static final String KEY_URL = "WEB_SITE_URL";

	private WebView webView;
	private Button backButton;
	private Button menuButton;

	public WebSiteViewActivity() {
		pageIndex = 4001;
		hideTitleBar();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.web_site_view;
	}

	@Override
	protected void initExtras() {
		super.initExtras();
		webView = (WebView) findViewById(R.id.web_site_web_view);
		backButton = (Button) findViewById(R.id.web_site_back);
		menuButton = (Button) findViewById(R.id.web_site_menu);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebSiteViewClient(this));
		backButton.setOnClickListener(new WebSiteBackClickListener(this));
		menuButton.setOnClickListener(new WebSiteRefreshClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		Bundle extras = getIntent().getExtras();
		// When the extras or the key are missing, nothing is loaded, and the page stays blank with
		// no loading dialog.
		String url = extras == null ? null : extras.getString(KEY_URL);
		if (url != null) {
			showLoading(this);
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onPopupReady(NavigationPopup popup) {
		popup.setItemClickListener(new WebSiteMenuItemClickListener(this, popup));
	}

	/** 导航菜单：最近浏览、涨跌排行、综合排名、设置（与 WebSiteMenuItemClickListener 的位置对应） */
	@Override
	protected void onTabReset() {
		// Labels and icons are paired by position, and the menu listener acts on that same
		// position, so the two arrays must be reordered together.
		ColumnConfigHolder.getInstance().setData(new String[] { "最近浏览", "涨跌排行", "综合排名", "设置" },
				new int[] { R.drawable.nav_recent, R.drawable.nav_rank, R.drawable.nav_composite, R.drawable.nav_setting });
	}

	@Override
	public void onBackKey() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackKey();
		}
	}
}
