/*
 * Shows a web page in a WebView, loaded from the investor protection URL kept in LoginConfig.
 * initData sets up the WebView and loads the address, back presses step through the page history
 * first, and pause and resume clear cookies and stop or restart an optional delayed refresh task.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.utils.ActivityUtils;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

/**
 * 投资者服务
 * 
 */
public class InsureServiceViewActivity extends KdsBaseActivity
{
	public InsureServiceViewActivity()
	{
		pageIndex = 4009;
		// The shared "GO" extra records this page as the last one entered; other pages read it,
		// for example to choose where back leads.
		AppState.extras.putInt("GO", 4009);
		hideTitleBar();
	}

	private String	url;
	WebView			webView;

	/**
	 * When set, this task is posted on the WebView 5 seconds after each resume and removed on
	 * pause; isResumed follows the same cycle.
	 */
	Runnable		refreshTask;
	boolean			isResumed	= true;

	@Override
	protected final int getLayoutId()
	{
		return 2130903312;
	}

	@Override
	protected final void setCallback(NavigationPopup popup)
	{
		popup.setItemClickListener(new InsureServiceItemClickListener(this, popup));
	}

	@Override
	protected final void initView()
	{
		super.initView();
		// The title bar is inflated and wired only once; later calls reuse the stored titleView.
		if(titleView == null)
		{
			LayoutInflater inflater = getLayoutInflater();
			View root = getWindow().getDecorView();
			int id = 2130903285;
			View title = inflater.inflate(id, (ViewGroup) root, false);
			((TextView) title.findViewById(2131361813)).setText("投保服务");

			titleView = title;
			titleView.findViewById(2131361809).setOnClickListener(new InsureServiceViewFirstClickListener(this));
			titleView.findViewById(2131362565).setOnClickListener(new InsureServiceViewSecondClickListener(this));
		}
		setTitleView(titleView);
	}

	@Override
	protected final void onTabReset()
	{
		String[] Ntexts = { "最近浏览", "涨跌排行", "综合排名", "设置" };
		int[] resids = { 2130837767, 2130837765, 2130837766, 2130837763 };
		ColumnConfigHolder.getInstance().setData(Ntexts, resids);
	}

	@Override
	protected final void initData()
	{
		super.initData();

		webView = (WebView) findViewById(2131361992);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		WebSettings webSettings = webView.getSettings();
		// This second call sets the cache mode that is in effect: LOAD_NO_CACHE.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		webView.setWebViewClient(new InsureServiceWebViewClient(this));
		// Without an address from the start-up login there is nothing to load: only a hint is shown.
		String rawUrl = LoginConfig.investorProtectUrl;
		if(TextUtils2.isEmpty(rawUrl))
		{
			ToastUtil.show(this, "没有相关信息");
			return;
		}
		url = rawUrl.indexOf("http") != -1 ? rawUrl : String.format("http://%s", rawUrl);
		Log.i("url", url);
		showLoading((Context) this);
		webView.loadUrl(url);
	}

	@Override
	public final void onBackKey()
	{
		if(webView.canGoBack())
		{
			webView.goBack(); // goBack()表示返回WebView的上一页面
		}
		else super.onBackKey();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only the back key's down event is handled here and consumed; every other event goes to
		// super.
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{
			switch(event.getKeyCode())
			{
			case KeyEvent.KEYCODE_BACK:
				onBackKey();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		CookieManager cookieManager = CookieManager.getInstance();
		// Both session and persistent cookies are removed every time the page pauses.
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		ActivityUtils.release(this);

		isResumed = false;
		webView.removeCallbacks(refreshTask);

		this.dismissLoadingDialog();
	}

	@Override
	protected void onResume()
	{
		// isResumed is set before super.onResume runs.
		isResumed = true;
		super.onResume();
		if(refreshTask != null) webView.postDelayed(refreshTask, 5000L);
	}
}
