/*
 * Shows news for the news tab in a WebView, either by loading a server page or by requesting a
 * news list and rendering it as locally built HTML. onResume picks the path from
 * AppConfig.useWebZixun and AppConfig.stockNewsMode. The request path hands its response to
 * ZiXunLoadCallback. loadNewsHtml turns newsData into a page of links whose href is each item's
 * index. The back key walks WebView history in web mode; otherwise it renders the next ColumnData
 * taken from pendingQueue, exiting the app when nothing is queued. Cookies are cleared on every
 * pause.
 */
package com.fennovik.android.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.tabs.TabManager;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.table.ColumnData;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.StatHelper;

import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.log.Logger;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.util.NumberUtils;

import custom.android.util.ToastUtil;

import java.util.LinkedList;

public class HomeZiXunActivity extends HomeBaseActivity {
	@SuppressWarnings("unchecked")
	private LinkedList pendingQueue = new LinkedList();

	int selectedIndex;

	/**
	 * Source for loadNewsHtml, which reads its count, widths and names arrays.
	 */
	ColumnData newsData;

	private LinearLayout contentLayout;
	
	/**
	 * 标题
	 */
	private TextView newsTitleView;
	
	/**
	 * 新闻子标题
	 */
	private TextView subtitleView;

	WebView webView;

	public HomeZiXunActivity() {
		pageIndex = 13;
		TabManager.getInstance().register(this);
	}

	/**
	 * The timeout is parsed from a string resource with NumberUtils.parseIntSafe and passed with
	 * the request; results arrive through a new ZiXunLoadCallback.
	 */
	private void requestNews(String str) {
		int timeout = NumberUtils.parseIntSafe(ResourceHelper
				.getString(R.string.zixun_timeout_milli_sec), 0);
		InfoRequestSender.sendZixunListRequest(str, AppConfig.cpId, 1000,
				new ZiXunLoadCallback(this, this), timeout);
	}

	@Override
	protected final int getLayoutId() {
		// 将进度条添加到标题栏
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		return R.layout.layout_home_zixun;
	}

	@Override
	protected final void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.news_content_layout);
		newsTitleView = (TextView) findViewById(R.id.news_title);
		subtitleView = (TextView) findViewById(R.id.news_subtitle);
		webView = ((WebView) findViewById(R.id.news_web_view));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings()
				.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 取消缓存
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}

	@Override
	public final void onBackKey() {
		// In web mode back moves through the WebView's own history and exits only once there is
		// nothing to go back to.
		if (AppConfig.useWebZixun()) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				AppExitHelper.exit(this);
			}
		} else {
			if (pendingQueue.isEmpty()) {
				AppExitHelper.exit(this);
			} else {
				// poll removes the head of the queue, so each back press consumes one entry before
				// re-rendering.
				newsData = (ColumnData) pendingQueue.poll();
				loadNewsHtml(webView);
			}
		}
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
		
		// Clearing both session and persistent cookies means the next page load starts without
		// cookies from this visit.
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		
		StatHelper.track(this);
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		ToastUtil.cancel();
		super.onResume();
		
		// A fresh client bound to this activity is installed on every resume, before any page is
		// loaded.
		webView.setWebViewClient(new ZiXunWebViewClient(this));
		showLoading(this);

		if (AppConfig.useWebZixun()) {
			ServerConfig scfg = ServerRegistry.getInstance().getServer(512);
			if (scfg == null) {
				ToastUtil.show(this, ResourceHelper.getString(R.string.zixun_server_error));
			} else {
				String url;
				// In stock news mode, the cached codes and cpId go into the query string, asking
				// for page 1 with 10 entries. Otherwise, the index path from the resource is
				// appended after the server URL, with a slash on each side.
				if (AppConfig.stockNewsMode) {
					url = String.format("%s/title_list2?stock_code=%s&cp_id=%s&page_index=1&page_size=10",
							scfg.getUrl(), ConfigCache.getInstance().getCodes(), AppConfig.cpId);
				} else {
					url = scfg.getUrl();
					url += "/" + ResourceHelper.getString(R.string.src_zixun_index)+"/";
				}
				Logger.getInstance().debug("Zixun",String.format("首页资讯，url:%s", url));
				webView.loadUrl(url);
			}
		} else {
			// Without web mode, the same two cases become list requests: a per-stock query
			// carrying the cached codes, or the general news query.
			if (AppConfig.stockNewsMode) {
				// 个股资讯
				requestNews(String.format("GGGLZX?MENU_ID=0&StockCode=%s",
						ConfigCache.getInstance().getCodes()));
			} else {
				requestNews("NEWS?");
			}
		}

		initView();
		AppState.ExtraBundle.putString("HOME_VIEW_NOW", "TAB_HOME_ZIXUN");
	}

	protected final void loadNewsHtml(WebView webView) {
		String htmlData = null;
		// A missing or empty list only shows a toast; htmlData stays null for the load call below.
		if (newsData == null || newsData.count == 0) {
			ToastUtil.show(this, "暂无数据");
		} else {
			if (contentLayout != null)
				contentLayout.setVisibility(View.GONE);

			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv='Content-Type' content='text/html; charset=UTF-8'><head>");
			sb.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\">");
			sb.append("</head>");
			sb.append("<body>");
			// 首项决定内容区样式
			if (newsData.widths[0] == 0) {
				sb.append("<div class=\"information\"><div class=\"infor_content\">");
			} else {
				sb.append("<div class=\"information-list\"><div class=\"content\">");
			}

			// 增加标题
			boolean ulTagBegin = false;
			// Items with width 0 become standalone title links with an arrow image. Nonzero items
			// go into a single ul, opened at the first such item and closed after the loop. For
			// widths {0, 5, 5}, the page gets one title link followed by a ul with two li entries,
			// with hrefs "0", "1" and "2".
			for (int i = 0; i < newsData.count; i++) {
				if (newsData.widths[i] == 0) {
					sb.append(String.format("<a href=\"%s\">", i)); // a标签
					
					sb.append(String.format( // 文字链接内容
							"<div class=\"title\"><div class=\"divH2\">%s</div>",
							htmlText(newsData.names[i])));
					
					sb.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>"); // 右箭头

					sb.append("</div></a>");
				}
				if (newsData.widths[i] != 0) {
					if (ulTagBegin == false) {
						sb.append("<ul>");
						ulTagBegin = true;
					}
					sb.append(String
							.format("<li><a href=\"%s\">", i));
					sb.append(String.format(
							"<div class=\"ctitle\">%s</div>",
							htmlText(newsData.names[i])));
					sb.append("</a></li>");
				}
			}
			if (ulTagBegin == true) {
				sb.append("</ul>");
			}
			sb.append("</div></div>"); // 内容尾巴
			sb.append("</body>");
			sb.append("</html>");
			System.out.println(sb.toString());
			htmlData = sb.toString();


		}
		// An empty base URL is given, while the stylesheet and images are referenced with absolute
		// asset paths.
		webView.loadDataWithBaseURL("", htmlData, "text/html","utf-8", null);
	}

	/**
	 * Escapes names so their text cannot alter the markup; a null name stays null, and
	 * String.format then writes "null".
	 */
	private static String htmlText(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	@Override
	public String toString() {
		return "ZixunWebViewActivity";
	}

}
