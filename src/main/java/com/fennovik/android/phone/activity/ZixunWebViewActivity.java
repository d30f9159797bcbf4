/*
 * Shows news content in a WebView in one of two modes, chosen by AppConfig.useWebUrl. In web mode
 * it loads a server URL, and back navigation walks the WebView's own history. Otherwise it
 * requests data through InfoRequestSender and renders the HTML itself: list pages through
 * loadPageContent and single articles through loadArticle. pageHistory is a stack of list pages
 * that onBackKey pops before leaving the screen. initData and onResume read the resource key and
 * type from AppState.ExtraBundle, and the package-visible fields and static helpers can be reached
 * by the listener and callback classes created here.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.table.ColumnData;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.LifecycleHelper;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.util.LinkedList;

public class ZixunWebViewActivity extends KdsBaseActivity implements View.OnClickListener {

    WebView webView;
    /**
     * Visited list pages with the newest at the head: pushHistory uses addFirst and onBackKey uses
     * poll.
     */
    LinkedList pageHistory;
    /**
     * The page being shown. Its names, widths, flags and values arrays are indexed by the same row
     * number, and count gives how many rows there are.
     */
    ColumnData currentPage;
    String resourceKey;
    /**
     * True when the stored type is 1, which is also the default when no type is stored. It decides
     * between logCall and requestResource in initData.
     */
    boolean resourceIsNews;
    private LinearLayout pageBar;
    private Button prevButton;
    private Button nextButton;
    private TextView titleText2;
    private TextView dateText;
    /**
     * Position in currentPage used by the prev and next buttons. Which buttons are enabled keeps
     * it within 0..count-1.
     */
    int pageIndex3;

    public ZixunWebViewActivity() {
        this.pageHistory = new LinkedList();
        this.resourceIsNews = false;
        this.pageIndex = 4000;
        this.hideTitleBar();
    }

    /***
     * 将当前页面加入浏览历史，与最近一条相同时不重复加入
     */
    void pushHistory() {
        // Only the head is compared, so A followed by A gives one entry, but A, B, A gives three.
        // Nothing happens while currentPage is null.
        if (this.currentPage != null) {
            // A freshly created list is empty, so the push follows without any comparison.
            if (this.pageHistory == null) {
                this.pageHistory = new LinkedList();
            }
            else if (!this.pageHistory.isEmpty()) {
                ColumnData first = (ColumnData)this.pageHistory.getFirst();
                if (first != null && first.label.equals(this.currentPage.label)) {
                    return;
                }
            }
            this.pageHistory.addFirst(this.currentPage);
        }
    }

    /***
     * 是否隐藏上一页，下一页的按钮
     * @param hidden
     */
    private void setPageButtonsHidden(boolean hidden) {
        // Does nothing unless both buttons exist. When showing, prev is disabled at index 0 and
        // next at the last row: with a count of 3, index 0 enables only next and index 2 enables
        // only prev. currentPage must be non-null whenever the buttons are shown.
        if (this.nextButton != null && this.prevButton != null) {
            if (hidden) {
                this.nextButton.setVisibility(View.GONE);
                this.prevButton.setVisibility(View.GONE);
            }
            else {
                this.prevButton.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                if (this.pageIndex3 <= 0) {
                    this.prevButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_prev2));
                    this.prevButton.setEnabled(false);
                }
                else {
                    this.prevButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_prev1));
                    this.prevButton.setEnabled(true);
                }

                if (this.pageIndex3 >= this.currentPage.count - 1) {
                    this.nextButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_next2));
                    this.nextButton.setEnabled(false);
                }
                else {
                    this.nextButton.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_next1));
                    this.nextButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.zixun_webview;
    }

    private static String htmlText(String text) {
        // Escapes HTML special characters such as < and & with TextUtils.htmlEncode, and passes
        // null through unchanged.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /***
     * 页面内容加载
     * @param loader
     */
    protected final void loadPageContent(WebView loader) {
        String pageContent;
        /*如果内容为空，Toast提示用户，暂无数据*/
        if(this.currentPage == null || this.currentPage.count == 0) {
            ToastUtil.show(this, "暂无数据");
            pageContent = null;
        }
        else {
            if(this.pageBar != null) {
                this.pageBar.setVisibility(View.GONE);
            }

            StringBuffer buffer = new StringBuffer();
            buffer.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv=\'Content-Type\' content=\'text/html; charset=UTF-8\'><head>");
            buffer.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
            // The outer container depends on row 0: a width of 0 gives the information layout, and
            // anything else gives information-list. The two divs opened next are closed together
            // before </body>.
            buffer.append("<body>");

            //设置content显示的样式
            if(this.currentPage.widths[0] == 0) {
                buffer.append("<div class=\"information\"><div class=\"infor_content\">");
            }
            else {
                buffer.append("<div class=\"information-list\"><div class=\"content\">");
            }

            boolean unOrderList = false;

            // Rows with width 0 become heading links, and other rows become list-item links. Each
            // link's href is the row index as text. The <ul> opens on the first pass, after any
            // row-0 heading, so widths {0, 5, 5} give a heading for row 0 followed by a <ul>
            // holding items 1 and 2. A width-0 row that comes later lands inside the <ul>.
            for(int i = 0; i < this.currentPage.count; ++i) {
                if(this.currentPage.widths[i] == 0) {
                    buffer.append(String.format("<a href=\"%s\">", new Object[]{Integer.valueOf(i)}));
                    buffer.append(String.format("<div class=\"title\"><div class=\"divH2\">%s</div>", new Object[]{htmlText(this.currentPage.names[i])}));
                    buffer.append("<div class=\"divImg\"><img src=\"file:///android_asset/images/arrows.png\"/></div>");
                    buffer.append("</div></a>");
                }

                if(!unOrderList) {
                    buffer.append("<ul>");
                    unOrderList = true;
                }

                if(this.currentPage.widths[i] != 0) {
                    buffer.append(String.format("<li><a href=\"%s\">", new Object[]{Integer.valueOf(i)}));
                    buffer.append(String.format("<div class=\"ctitle\">%s</div>", new Object[]{htmlText(this.currentPage.names[i])}));
                    buffer.append("</a></li>");
                }
            }

            if(unOrderList) {
                buffer.append("</ul>");
            }

            buffer.append("</div></div></body></html>");
            // Prints the whole generated page to standard output on every load.
            System.out.println(buffer.toString());
            pageContent = buffer.toString();
        }

        loader.loadDataWithBaseURL("", pageContent, "text/html", "utf-8", null);
    }

    /***
     * 显示文章内容
     * @param view
     * @param body
     * @param title
     * @param dateTime
     */
    protected final void loadArticle(WebView view, String body, String title, String dateTime) {
        // The title is the article's own, so an article opened straight from the news tab (with
        // no list on this page) shows it too.
        if(this.titleText2 != null) {
            this.titleText2.setText(title);
        }

        if(this.dateText != null) {
            // The date label shows the title and dateTime joined by a single space.
            this.dateText.setText(String.format("%s %s", new Object[]{title, dateTime}));
        }

        // Shows the paging buttons and then renders the body as one paragraph. An empty body gives
        // a toast and null content.
        this.setPageButtonsHidden(false);
        String content;
        if(TextUtils2.isEmpty(body)) {
            ToastUtil.show(this, "暂无数据");
            content = null;
        }
        else {
            if(this.pageBar != null) {
                this.pageBar.setVisibility(View.VISIBLE);
                if(this.titleText2 != null) {
                    this.titleText2.setText(title);
                }

                if(this.dateText != null) {
                    this.dateText.setText(String.format("%s %s", new Object[]{title, dateTime}));
                }
            }

            StringBuffer buffer = new StringBuffer();
            buffer.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"><html http-equiv=\'Content-Type\' content=\'text/html; charset=UTF-8\'><head>");
            buffer.append("<link rel=\"stylesheet\" href=\"file:///android_asset/css/main.css\"></head>");
            buffer.append("<body><div class=\"information-detail\">");
            buffer.append("<div class=\"info-con\"><p>");
            // Line breaks are normalised to \n, and the text is escaped before each \n becomes <br
            // />, so the inserted tags stay markup: "a\r\nb<c" becomes "a<br />b&lt;c".
            buffer.append(htmlText(body.replace("\r\n", "\n")).replace("\n", "<br />"));
            buffer.append("</p></div>");
            buffer.append("</div></body></html>");
            System.out.println(buffer.toString());
            content = buffer.toString();
        }

        view.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
    }

    /***
     * 设置 menu的Item的监听
     * @param menu
     */
    @Override
    protected final void setCallback(NavigationPopup menu) {
        // Menu item clicks go to a listener that holds both this activity and the menu.
        menu.setItemClickListener(new ZixunWebViewMenuItemClickListener(this, menu));
    }

    /***
     * 请求资讯数据
     * @param url
     */
    protected final void logCall(String url) {
        //显示加载数据的对话框
        this.showLoading((Context)this);
        // Sends a list request for url, with the response going to ZixunDetailCallback. The
        // version comes from the version_zixun string and falls back to 0 when that string does
        // not parse.
        InfoRequestSender.sendZixunListRequest(url, AppConfig.serverType, 1000,
                new ZixunDetailCallback(this, this), NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.version_zixun), 0));
    }

    /***
     * 初始化 TitleView - 包括 "返回"及"刷新"
     */
    @Override
    protected final void initView() {
        // The title view is inflated and wired only while titleView is null. Later calls, such as
        // the one from onResume, only attach it again.
        super.initView();
        if(this.titleView == null) {
            //加载布局
            this.titleView = this.getLayoutInflater().inflate(R.layout.common_title_layout0, (ViewGroup)(this.getWindow().getDecorView()), false);
            //"返回"按钮
            this.titleView.findViewById(R.id.back_button).setOnClickListener(new ZixunWebViewBackClickListener(this));
            //"刷新"按钮
            this.titleView.findViewById(R.id.r_btn_id).setOnClickListener(new ZixunWebViewRefreshClickListener(this));
            this.pageBar = (LinearLayout)this.titleView.findViewById(R.id.wvpage_bar);
            this.titleText2 = (TextView)this.titleView.findViewById(R.id.wvtitle_text);
            this.dateText = (TextView)this.titleView.findViewById(R.id.wvdate_text);
        }

        this.setTitleView(this.titleView);
    }

    /**
     * Shows the loading dialog and requests the resource for key, with ZixunInfoCallback receiving
     * the response.
     */
    protected final void requestResource(String key) {

        /***
         * 显示加载数据的对话框
         */
        this.showLoading((Context)this);

        InfoRequestSender.sendHqwbRequest(key, AppConfig.serverType, 10000, new ZixunInfoCallback(this, this));
    }

    @Override
    protected final void onTabReset() {

    	// Names and drawables pair up by index, so both arrays must keep the same length and
    	// order.
    	String[] funcNames = new String[]{"最近浏览","涨跌排行","综合排名", "设置"};
        int[] funcImgs = new int[]{R.drawable.history_browse_bt, R.drawable.bt_stock_cjpp, R.drawable.bt_stock_bkpm, R.drawable.bt_stock_setting};
        ColumnConfigHolder.getInstance().setData(funcNames, funcImgs);
    }

    @Override
    protected final void initData() {

        this.resourceKey = AppState.ExtraBundle.getString("XX_RESOURCE_KEY");
        this.resourceIsNews = AppState.ExtraBundle.getInt("XX_RESCOURCE_TYPE", 1) == 1;
        super.initData();

        this.webView = (WebView)this.findViewById(R.id.web_view_id);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // The second setCacheMode call replaces the first; 2 is WebSettings.LOAD_NO_CACHE.
        this.webView.getSettings().setCacheMode(1);
        this.webView.getSettings().setCacheMode(2);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setWebViewClient(new ZixunWebViewClient(this));

        // url1 stays empty when server 512 is not registered. Otherwise it is the server URL and
        // the path_zixun string, joined by "/".
        String url1 = "";
        ServerConfig url = ServerRegistry.getInstance().getServer(512);
        if(url != null) {
            Log.d("Zixun", String.format("sinfo.getUrl()=%s", new Object[]{url.getUrl()}));
            url1 = String.format("%s/%s", url.getUrl(), ResourceHelper.getString(R.string.path_zixun));
        }

        // In web mode an empty URL cannot be loaded, so a dialog is shown and nothing is
        // requested.
        if(AppConfig.useWebUrl() && TextUtils2.isEmpty(url1)) {
            this.showAlertDialog("温馨提示", "服务器暂不支持此功能", "返回", null, new ZixunWebViewDialogClickListener(this), null);
        }
        else {

        	Logger.getInstance().debug("Zixun", String.format("股市资讯，url:%s", new Object[]{url1}));
            
        	this.showLoading((Context)this);
            if(AppConfig.useWebUrl()) {
                this.webView.loadUrl(url1);
            }
            else {
                // Without a key, the list request uses "NEWS?". With a key, the type chooses
                // between a list request and a resource request.
                if (TextUtils2.isEmpty(resourceKey)) {
                    logCall("NEWS?");
                }
                else if (resourceIsNews) {
                    logCall(resourceKey);
                }
                else {
                    requestResource(resourceKey);
                }
            }
        }
    }

    @Override
    public final void onBackKey() {
        // In web mode, back walks the WebView's history first and leaves the screen only once that
        // history is empty.
        if(AppConfig.useWebUrl()) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            }
            else {
                super.onBackKey();
            }
        }
        else if (this.pageHistory.isEmpty()) {
            // Clearing the stored key keeps a later onResume from reading it again.
            AppState.ExtraBundle.remove("XX_RESOURCE_KEY");
            this.resourceKey = null;
            super.onBackKey();
        }
        else {
            // Restores the newest saved list page and re-renders it with the paging buttons
            // hidden.
            this.currentPage = (ColumnData)this.pageHistory.poll();
            this.loadPageContent(this.webView);
            this.setPageButtonsHidden(true);
        }
    }

    /***
     * 上面，下面页面切换
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Paging acts only on a page that has rows. prev and next move pageIndex3 by one before
        // flags and values are read, so only the enabled state set by setPageButtonsHidden keeps
        // the index inside 0..count-1.
        if(this.currentPage != null && this.currentPage.count != 0) {
            if(this.prevButton != null && view.getId() == this.prevButton.getId()) {
                --this.pageIndex3;
                // A flag of 1 sends the value to logCall as a list request, and any other flag
                // requests it as a resource.
                if(this.currentPage.flags[this.pageIndex3] == 1) {
                    this.logCall(this.currentPage.values[this.pageIndex3]);
                    this.setPageButtonsHidden(true);
                }
                else {
                    this.requestResource(this.currentPage.values[this.pageIndex3]);
                }

                // This runs after either branch, so the buttons end up shown.
                this.setPageButtonsHidden(false);
            }
            else if(this.nextButton != null && view.getId() == this.nextButton.getId()) {
                ++this.pageIndex3;
                if(this.currentPage.flags[this.pageIndex3] == 1) {
                    this.logCall(this.currentPage.values[this.pageIndex3]);
                    this.setPageButtonsHidden(true);
                }
                else {
                    this.requestResource(this.currentPage.values[this.pageIndex3]);
                    this.setPageButtonsHidden(false);
                }
            }
        }
    }

    /***
     * 当前页面不再处于可视状态
     */
    @Override
    protected void onPause() {
        // Pausing clears resourceKey and all WebView cookies, and closes any loading dialog.
        super.onPause();
        resourceKey = null;
        CookieManager cookie = CookieManager.getInstance();
        cookie.removeSessionCookie();
        cookie.removeAllCookie();
        LifecycleHelper.onPause(this);
        dismissLoadingDialog();
    }

    @Override
    protected void onResume() {
        // Re-reads the key and type because onPause cleared the field but left the bundle entry in
        // place.
        this.resourceKey = AppState.ExtraBundle.getString("XX_RESOURCE_KEY");
        this.resourceIsNews = AppState.ExtraBundle.getInt("XX_RESCOURCE_TYPE", 1) == 1;
        super.onResume();
        this.initView();
    }

    /** 点击列表中的链接前，把当前页面记入浏览历史 */
    static void prepareIndex(ZixunWebViewActivity activity) {
        activity.pushHistory();
    }

    /** 进入下一级列表：隐藏上一篇、下一篇按钮 */
    static void showNextPage(ZixunWebViewActivity activity) {
        activity.setPageButtonsHidden(true);
    }

    /** 应答已到：关闭加载对话框 */
    static void logTrace() {
        dismissLoadingDialog();
    }

    @Override
    public String toString() {
        return "ZixunWebViewActivity";
    }
}
