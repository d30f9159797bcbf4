/*
 * Base screen that builds the shared title bar with a rotating index quote, the bottom tab bar,
 * and one loading dialog shared by every screen. The overridden framework hooks split the setup.
 * initListeners inflates the subclass layout into activity_root, initExtras finds the tab views
 * and wires their listeners, and initState finds the title bar, sends the index quote request and
 * posts the refresh and hide runnables. initData calls the subclass hooks initTitle and initViews,
 * then registers the activity and highlights the tab for pageIndex. onPause removes the posted
 * runnables and dismisses the loading dialog, and onResume resets the callback and calls
 * onTabReset.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.ActivityTracker;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.IndexQuoteRequests;
import com.fennovik.android.phone.stocksearch.StockSearchDialog;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.table.IndexQuote;
import com.fennovik.android.phone.table.QuoteParser;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.widget.ConfirmDialog;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.log.Logger;

import custom.android.util.ToastUtil;
import custom.android.widget.LoadingDialog;

public class KdsBaseActivity extends ABaseActivity implements
        com.fennovik.common.android.phone.ActivityHost {

    public KdsBaseActivity() {
        setCallback(this);
    }

    protected LinearLayout tabBar;
    protected Button quoteTabButton;
    Button moreTabButton;
    Button infoTabButton;
    Button newsTabButton;
    Button marketTabButton;

    protected LinearLayout stockBar;
    protected TextView upText;
    protected TextView downText;
    protected TextView addToWatchText;
    protected TextView indexNameText;
    protected TextView indexValueText;
    protected TextView indexChangeText;
    protected TextView indexVolumeText;
    private ImageView quoteTabIcon;
    ImageView marketTabIcon;
    ImageView newsTabIcon;
    ImageView infoTabIcon;
    ImageView moreTabIcon;
    protected LinearLayout titleContainer;
    /**
     * 当前显示的指数序号
     * */
    int indexRotation = 0;
    protected Button leftButton;
    public Button rightButton;
    protected View titleView;
    /**
     * Both runnables are posted on stockBar in initState and removed in onPause, so no pending run
     * is left queued after the screen pauses.
     */
    private Runnable refreshRunnable = new RefreshRunnable(this);
    private Runnable hideRunnable = new HideRunnable(this);
    /**
     * Receives the answer to the index quote request sent in initState.
     */
    MarketDataListener marketListener = new MarketDataListener(this, this);

    /**
     * Static, so one loading dialog is shared by all screens; it is built with the context of
     * whichever screen first shows it after the last dismiss.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Setting the field to null after dismiss makes the next showOrResumeLoading create a fresh
     * dialog for the current context instead of reusing one tied to an earlier screen.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * These flags are read in initState and initExtras, so hideTitleBar, hideNavButtons and
     * setTabBarEnabled take effect only if called before those hooks run.
     */
    protected boolean showTitleBar = true;
    protected boolean showTabBar = true;
    protected boolean showNavButtons = true;
    public boolean autoRefresh = false;
    /** 当前市场类型 */
    public int marketType = 0;
    public boolean pendingRefresh = false;

    protected final void hideTitleBar() {
        showTitleBar = false;
    }

    protected final void hideNavButtons() {
        showNavButtons = false;
    }

    protected final void registerActivity() {
        ActivityTracker.getInstance().register(callback);
    }

    /** 在标题栏中显示下一个指数的行情 */
    static void showNextIndex(KdsBaseActivity activity) {
        // Shows quotes[indexRotation] and then advances indexRotation modulo 2, so successive
        // calls alternate between the first two quotes; a null or empty array changes nothing.
        // With only one quote, the second call reads index 1, throws
        // ArrayIndexOutOfBoundsException, prints it and does not advance, so the bar keeps the
        // first quote.
        IndexQuote[] quotes = QuoteParser.getQuotes();
        if (quotes != null && quotes.length > 0) {
            if (activity.indexRotation > 2) {
                activity.indexRotation = 0;
            }
            try {
                IndexQuote quote = quotes[activity.indexRotation];
                // Two specific quote names are replaced by fixed labels; any other name leaves
                // indexNameText as it was.
                if (quote.name.equals("\u4e0a\u8bc1\u6307\u6570")) {
                    activity.indexNameText.setText("\u4e0a\u8bc1");
                } else if (quote.name.equals("\u6df1\u8bc1\u6210\u6307")) {
                    activity.indexNameText.setText("\u6df1\u8bc1");
                }
                activity.indexValueText.setText(quote.value);
                activity.indexValueText.setTextColor(quote.valueColor);
                activity.indexChangeText.setText(quote.change);
                activity.indexChangeText.setTextColor(quote.changeColor);
                activity.indexVolumeText.setText(quote.volume);
                activity.indexRotation++;
                activity.indexRotation %= 2;
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /** 选中market标签 */
    static void selectMarketTab(KdsBaseActivity activity) {
        // Only the market icon is shown and only the market button is selected; quoteTabIcon is
        // left as it is.
        activity.marketTabIcon.setVisibility(View.VISIBLE);
        activity.infoTabIcon.setVisibility(View.GONE);
        activity.newsTabIcon.setVisibility(View.GONE);
        activity.moreTabIcon.setVisibility(View.GONE);
        activity.marketTabButton.setSelected(true);
        activity.quoteTabButton.setSelected(false);
        activity.newsTabButton.setSelected(false);
        activity.infoTabButton.setSelected(false);
        activity.moreTabButton.setSelected(false);
    }

    /*
     * 打开新页面
     */
    public void openActivity(int startType, Bundle bundle, int requestCode,
            boolean showLoading) {
        // When state is positive it is stored in the bundle under FROM for the opened screen; a
        // null bundle skips this, and the target then receives no FROM value.
        if (state > 0) {
            if (bundle != null)
                bundle.putInt("FROM", state);
        }
        // Delegates to the shared manager's startPage, which picks the screen class from
        // startType.
        KActivityMgr.getInstance().startPage(callback, startType, bundle,
                requestCode, showLoading);
    }

    public static void showLoading(Context context) {
        showOrResumeLoading(context);
    }

    /**
     * Creates the shared dialog on first use or after a dismiss, and otherwise only re-shows it if
     * it is hidden, so repeated calls reuse the one dialog instead of stacking new ones.
     */
    public static void showOrResumeLoading(Context context) {
        // create loadingDialog
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context);
            loadingDialog.show();
        } else if (loadingDialog.isShowing() == false) {
            loadingDialog.show();
        }
    }

    /**
     * Always returns true; the result does not report whether the code was new.
     */
    public static boolean addStockToZixuan(String stockCode) {

        ConfigCache.getInstance().addCodes(stockCode);
        return true;
    }

    protected void onBackClick(View v) {
        onBackKey();
    }

    protected void onPopupReady(NavigationPopup popup) {
    }

    /** 导航弹出层已显示，子类在这里设置它的点击监听 */
    protected void setCallback(NavigationPopup popup) {
        onPopupReady(popup);
    }

    protected void setTitleBarVisible(boolean value) {
        if (value) {
            stockBar.setVisibility(View.VISIBLE);
        } else {
            stockBar.setVisibility(View.GONE);
        }
    }

    /** change upText and downText' visibility */
    @Override
    public void onVisibilityChanged(boolean isVisible, boolean changeVisible) {
        // Changes nothing unless both views exist; the final state is upText shown when isVisible
        // is true, and downText shown otherwise.
        if (upText != null && downText != null) {
            if (changeVisible) {
                upText.setVisibility(View.GONE);
                downText.setVisibility(View.GONE);
            }
            if (isVisible) {
                upText.setVisibility(View.VISIBLE);
                downText.setVisibility(View.GONE);
            } else {
                upText.setVisibility(View.GONE);
                downText.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setPriceVisibility(boolean forUpText, boolean forDownText,
            boolean forceRefresh) {

        // If exactly one flag is true, that view is shown and the other hidden. If both are false,
        // both are hidden. If both are true, both are hidden only when forceRefresh is set;
        // otherwise they are left untouched.
        if (forUpText && !forDownText) {
            upText.setVisibility(View.VISIBLE);
            downText.setVisibility(View.GONE);
        } else if (!forUpText && forDownText) {
            downText.setVisibility(View.VISIBLE);
            upText.setVisibility(View.GONE);
        } else if (!forUpText && !forDownText) {
            upText.setVisibility(View.GONE);
            downText.setVisibility(View.GONE);
        } else if (forceRefresh) {
            upText.setVisibility(View.GONE);
            downText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        if (titleContainer == null) {
            titleContainer = (LinearLayout) findViewById(R.id.title_container);
        }
    }

    /** 设置TitleView */
    public void setTitleView(View view) {
        // Replaces anything already in the container, so only the last view set is shown; without
        // a container the call does nothing.
        if (titleContainer != null) {
            titleContainer.removeAllViews();
            titleContainer.addView(view);
        }
    }

    protected void onTitleViewReady(View view) {
    }

    protected void onTabReset() {
    }

    /** 初始化标题栏 */
    protected void initTitle() {
    }

    /** 初始化本界面的视图，标题栏和标签栏已找到之后调用 */
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // initTitle and initViews run before registration and refreshTabs, so subclass views exist
        // when tab state is applied; refreshTabs needs the tab icons and buttons looked up in
        // initExtras to be present in the layout.
        initTitle();
        initViews();
        registerActivity();
        SessionManager.getInstance().addCallback(callback);
        refreshTabs();
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    protected void showChoiceDialog() {

        // show choice dialog.
        NavigationPopup popup = new NavigationPopup(this,
                ColumnConfigHolder.getInstance().getNames(),
                ColumnConfigHolder.getInstance().getIds());
        // The popup is shown first and then passed to setCallback, which forwards it to the
        // onPopupReady hook where subclasses attach their listeners.
        popup.show();
        setCallback(popup);
        popup.setDismissListener(new FrameRequestListener(this));
    }

    @Override
    public void onBackKey() {
        KActivityMgr.finishActivity(this);
    }

    public final void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    public void onBackDone() {
    }

    protected final void setTabBarVisible(boolean value) {
        if (value) {
            tabBar.setVisibility(View.VISIBLE);
        } else {
            tabBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canExit() {
        // Returns true at once; the answer to the confirm dialog is handled by CancelListener.
        ConfirmDialog.show(this,
                ResourceHelper.getString(R.string.dialog_exit_title), ResourceHelper.getString(R.string.dialog_exit_button_msg),
                ResourceHelper.getString(R.string.dialog_exit_button_yes_caption), ResourceHelper.getString(R.string.dialog_exit_button_no_caption),
                new CancelListener(this), null);
        return true;
    }

    protected final void setTitleContainerVisible(boolean value) {
        if (value) {
            titleContainer.setVisibility(View.VISIBLE);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
    }

    protected final void setTabBarEnabled(boolean enabled) {
        showTabBar = enabled;
    }

    @Override
    public boolean isLoginRequired() {

        // Logs and adds titleText to the stock list; addCodeIfAbsent reports whether the code was
        // new, which picks the toast and is the value returned.
        String log = String.format(",\u6dfb\u52a0\u81ea\u9009\u80a1\uff1a%s", titleText);
        Logger.getInstance().debug("Hq.Zixuan", log);

        boolean added = ConfigCache.getInstance().addCodeIfAbsent(titleText);
        if (added) {
            ToastUtil.show(this, ResourceHelper.getString(R.string.popup_addzixuan_success));
        } else {
            ToastUtil.show(this, ResourceHelper.getString(R.string.popup_addzixuan_exists));
        }

        // After the attempt, if the title bar is visible, upText is hidden and downText shown
        // whether or not the code was new.
        if (stockBar != null && stockBar.getVisibility() == View.VISIBLE) {
            if (upText != null) {
                upText.setVisibility(View.GONE);
            }
            if (downText != null) {
                downText.setVisibility(View.VISIBLE);
            }
        }
        return added;
    }

    @Override
    protected void initListeners() {

        // getDefaultLayoutId returns a non-zero value here, so unless a subclass overrides it to
        // return 0, the layout from getLayoutId is inflated into activity_root.
        if (getDefaultLayoutId() != 0) {
            rootView = (ViewGroup) findViewById(R.id.activity_root);
            getLayoutInflater().inflate(getLayoutId(), rootView);
        }
    }

    @Override
    protected void initState() {
        stockBar = (LinearLayout) findViewById(R.id.title_bar);

        // With the title bar off, none of its views are looked up, so upText, downText and the
        // index texts stay null; setPriceVisibility and showNextIndex use them without null
        // checks.
        if (!showTitleBar) {
            if (stockBar != null) {
                stockBar.setVisibility(View.GONE);
            }
        } else {
            upText = (TextView) findViewById(R.id.index_rise_up_fall_down);
            if (upText != null) {
                // Without nav buttons, the view is hidden and gets no click listener.
                if (!showNavButtons) {
                    upText.setVisibility(View.GONE);
                } else {
                    upText.setOnClickListener(new PrevDayClickListener(this));
                }

            }
            downText = (TextView) findViewById(R.id.index_fall_up_rise_down);
            if (downText != null) {
                if (!showNavButtons) {
                    downText.setVisibility(View.GONE);
                } else {
                    downText.setOnClickListener(new NextDayClickListener(this));
                }
            }

            addToWatchText = (TextView) findViewById(R.id.add_to_watch);
            if (addToWatchText != null) {
                addToWatchText
                        .setOnClickListener(new AddToWatchClickListener(this));
            }
            indexNameText = (TextView) findViewById(R.id.index_name);
            indexChangeText = (TextView) findViewById(R.id.index_change);
            indexVolumeText = (TextView) findViewById(R.id.index_volume);
            indexValueText = (TextView) findViewById(R.id.index_value);

            // 发送指数请求
            IndexQuoteRequests.sendIndexQuote(marketListener);

            // stockBar is used here without a null check, so whenever showTitleBar is true the
            // layout must contain title_bar.
            if (AppConfig.isAutoRefresh()) {
                stockBar.post(hideRunnable);
            } else {
                stockBar.removeCallbacks(hideRunnable);
            }
            stockBar.post(refreshRunnable);
        }
    }

    @Override
    protected void onPause() {
        // The runnables are posted again only when initState runs, not on resume.
        dismissLoadingDialog();
        if (stockBar != null) {
            stockBar.removeCallbacks(refreshRunnable);
            stockBar.removeCallbacks(hideRunnable);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onTabReset is called on every resume as well as from refreshTabs.
        resetCallback();
        onTabReset();
    }

    @Override
    protected void initExtras() {
        quoteTabIcon = (ImageView) findViewById(R.id.quote_tab_icon);
        marketTabIcon = (ImageView) findViewById(R.id.market_tab_icon);
        newsTabIcon = (ImageView) findViewById(R.id.news_tab_icon);
        infoTabIcon = (ImageView) findViewById(R.id.info_tab_icon);
        moreTabIcon = (ImageView) findViewById(R.id.more_tab_icon);

        quoteTabButton = (Button) findViewById(R.id.quote_tab_text);
        marketTabButton = (Button) findViewById(R.id.market_tab_text);
        newsTabButton = (Button) findViewById(R.id.news_tab_text);
        infoTabButton = (Button) findViewById(R.id.info_tab_text);
        moreTabButton = (Button) findViewById(R.id.more_tab_text);

        tabBar = (LinearLayout) findViewById(R.id.tab_bar);
        // The tab views are looked up even when the tab bar is off, but listeners are set only
        // when it is on, and in that case every tab button must exist.
        if (!showTabBar) {
            if (tabBar != null) {
                tabBar.setVisibility(View.GONE);
            }
        } else {
            quoteTabButton.setOnClickListener(new QuoteTabClickListener(this));
            marketTabButton.setOnClickListener(new MarketTabClickListener(this));
            newsTabButton.setOnClickListener(new NewsTabClickListener(this));
            infoTabButton.setOnClickListener(new InfoTabClickListener(this));
            moreTabButton.setOnClickListener(new MoreTabClickListener(this));
        }
    }

    @Override
    protected int getDefaultLayoutId() {
        // A non-zero default layout id, which makes initListeners inflate the subclass layout.
        return 2130903226;
    }

    protected final void refreshTabs() {
        onTabReset();

        // All five tabs are cleared first, then the first KActivityMgr test that matches pageIndex
        // selects one. Trade and margin pages both select the more tab, quote pages the info tab
        // and user stock pages the news tab; a page matching none leaves every tab unselected.
        quoteTabIcon.setVisibility(View.GONE);
        marketTabIcon.setVisibility(View.GONE);
        infoTabIcon.setVisibility(View.GONE);
        newsTabIcon.setVisibility(View.GONE);
        moreTabIcon.setVisibility(View.GONE);

        quoteTabButton.setSelected(false);
        marketTabButton.setSelected(false);
        newsTabButton.setSelected(false);
        infoTabButton.setSelected(false);
        moreTabButton.setSelected(false);

        if (KActivityMgr.isTradePage(pageIndex, true)) {
            moreTabIcon.setVisibility(View.VISIBLE);
            moreTabButton.setSelected(true);
        }
        else if (KActivityMgr.isQuotePage(pageIndex)) {
            infoTabIcon.setVisibility(View.VISIBLE);
            infoTabButton.setSelected(true);
        }
        else if (KActivityMgr.isUserStockPage(pageIndex)) {
            newsTabIcon.setVisibility(View.VISIBLE);
            newsTabButton.setSelected(true);
        }
        else if (KActivityMgr.isMarginPage(pageIndex, true)) {
            moreTabIcon.setVisibility(View.VISIBLE);
            moreTabButton.setSelected(true);
        }
    }

    public final void showPopupMenu() {

        // The search dialog is shown before its dismiss listener is set; CheckRequestListener then
        // handles its closing.
        StockSearchDialog ssdd = new StockSearchDialog(this);

        // 显示弹出层
        ssdd.show();
        // 弹出层窗口消失监听器
        ssdd.setDismissListener(new CheckRequestListener(this));
    }
}
