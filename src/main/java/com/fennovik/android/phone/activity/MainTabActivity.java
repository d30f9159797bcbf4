/*
 * Main screen with three home tab buttons, a quick entry button, four index quotes and the tab
 * host content. onCreate finds the widgets and shows the saved tab names. It then wires click
 * listeners, binds TabManager and ActivityStackHelper, starts the keyboard data download and opens
 * the tab chosen as home. Each resume redraws the buttons in saved order and posts the two quote
 * runnables to tabScrollView, and pause removes them, so quotes only run while the screen is
 * visible. Static helpers let listener classes switch tabs, highlight a button and paint quotes.
 */
package com.fennovik.android.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.tabs.ActivityStackHelper;
import com.fennovik.android.phone.activity.tabs.TabManager;
import com.fennovik.android.phone.keyboard.KeyboardElfSync;
import com.fennovik.android.phone.table.HomeTabStore;
import com.fennovik.android.phone.table.IndexQuote;
import com.fennovik.android.phone.table.QuoteParser;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.android.phone.ABaseActivity;

/**
 * 主界面：上方是三个首页标签(导航、自选、资讯)和四个指数，中间是标签页内容。
 */
public class MainTabActivity extends KdsBaseTabActivity {

	/** [0] 标签名称, [1] 标签标识 */
	String[][] tabTags;

	HorizontalScrollView tabScrollView;
	Button firstTabButton;
	Button secondTabButton;
	Button thirdTabButton;
	Button quickEntryButton;
	ImageView quickEntryIcon;
	ImageView scrollArrowImage;

	TextView shCompositeIndexView;
	TextView szComponentIndexView;
	TextView chiNextIndexView;
	TextView smeBoardIndexView;

	String stockName;
	String stockCode;
	short marketId;
	short stockType;

	private LinearLayout toolbar;
	private RelativeLayout contentLayout;

	/** 指数行情回调 */
	TabCallback indexQuoteListener = new TabCallback(this, this);
	/** 键盘精灵数据回调 */
	TabQueryCallback keyboardElfListener = new TabQueryCallback(this, (byte) 0);
	/** 定时请求指数 */
	Runnable quoteRequestRunnable = new TabDelayedRefreshRunnable(this);
	/** 定时刷新指数显示 */
	Runnable quoteRefreshRunnable = new TabPeriodicRefreshTask(this);

	public MainTabActivity() {
		tabIndex = 10;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before the findViewById calls below, or they return null.
		setContentView(R.layout.main_tab_activity);

		tabScrollView = (HorizontalScrollView) findViewById(R.id.main_tab_scroll);
		firstTabButton = (Button) findViewById(R.id.main_tab_first);
		secondTabButton = (Button) findViewById(R.id.main_tab_second);
		thirdTabButton = (Button) findViewById(R.id.main_tab_third);
		quickEntryButton = (Button) findViewById(R.id.main_quick_entry_button);
		quickEntryIcon = (ImageView) findViewById(R.id.main_quick_entry_icon);
		scrollArrowImage = (ImageView) findViewById(R.id.main_scroll_arrow);
		shCompositeIndexView = (TextView) findViewById(R.id.main_index_sh);
		szComponentIndexView = (TextView) findViewById(R.id.main_index_sz);
		chiNextIndexView = (TextView) findViewById(R.id.main_index_cyb);
		smeBoardIndexView = (TextView) findViewById(R.id.main_index_zxb);
		toolbar = (LinearLayout) findViewById(R.id.main_toolbar);
		contentLayout = (RelativeLayout) findViewById(R.id.main_content);

		// Must come after the buttons are found, because it sets their text, and before the home
		// tab is chosen, because that reads tabTags.
		showTabNames();

		TabClickListener tabClickListener = new TabClickListener(this, (byte) 0);
		firstTabButton.setOnClickListener(tabClickListener);
		secondTabButton.setOnClickListener(tabClickListener);
		thirdTabButton.setOnClickListener(tabClickListener);
		quickEntryButton.setOnClickListener(tabClickListener);
		quickEntryIcon.setOnClickListener(tabClickListener);

		IndexQuoteClickListener indexClickListener = new IndexQuoteClickListener(this, (byte) 0);
		shCompositeIndexView.setOnClickListener(indexClickListener);
		szComponentIndexView.setOnClickListener(indexClickListener);
		chiNextIndexView.setOnClickListener(indexClickListener);
		smeBoardIndexView.setOnClickListener(indexClickListener);

		tabScrollView.setOnTouchListener(new TabScrollTouchListener(this));

		TabManager.getInstance().bind(this);
		// 键盘精灵数据: 沪深之后回调再取港股、期货
		KeyboardElfSync.downloadKeyboardData(3, keyboardElfListener, "keyboardelf");
		// ActivityStackHelper gets the tab host before the change listener is set and the first
		// tab is chosen.
		ActivityStackHelper.getInstance().attach(this, getTabHost());
		getTabHost().setOnTabChangedListener(new TabChangeListener(this));
		// 默认首页(设置21)选的标签先显示
		int home = Math.max(0, java.util.Arrays.asList(tabTags[1])
				.indexOf(PrefsHelper.getPreference("user_data", "key_third_choice", "")));
		// indexOf gives -1 when the saved choice is not among the tags, and Math.max turns that
		// into 0, the first tab; e.g. a saved tag at position 2 selects the third tab. home must
		// stay below 3, since it also indexes the three-button array.
		getTabHost().setCurrentTabByTag(tabTags[1][home]);
		highlightTab(this, new Button[] { firstTabButton, secondTabButton, thirdTabButton }[home]);
	}

	/** 按保存的顺序(编辑首页标签 22)显示标签按钮；没有保存过标签时用默认标签 */
	final void showTabNames() {
		// tabTags[0] needs at least three names and tabTags[1] the matching tags, since three
		// buttons read them by index.
		tabTags = HomeTabStore.loadTabs();
		if ("homedata".equals(tabTags[1][0])) {
			tabTags = HomeTabStore.loadDefaultTabs();
		}
		firstTabButton.setText(tabTags[0][0]);
		secondTabButton.setText(tabTags[0][1]);
		thirdTabButton.setText(tabTags[0][2]);
	}

	/** 回到已打开的主界面时，标签按钮按保存的顺序重排，当前标签的按钮选中 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showTabOrder();
	}

	private void showTabOrder() {
		showTabNames();
		// The current tag is looked up in the new order, so after a reorder the same tab stays
		// highlighted on its new button; a tag not found gives -1 and falls back to the first
		// button.
		int shown = java.util.Arrays.asList(tabTags[1]).indexOf(getTabHost().getCurrentTabTag());
		highlightTab(this, new Button[] { firstTabButton, secondTabButton, thirdTabButton }[Math.max(0, shown)]);
	}

	/** 从编辑首页标签(22)等界面返回时同样按保存的顺序显示标签按钮 */
	@Override
	public void onResume() {
		super.onResume();
		showTabOrder();
		// Both runnables go on the scroll view's queue and are removed in onPause.
		tabScrollView.post(quoteRequestRunnable);
		tabScrollView.post(quoteRefreshRunnable);
	}

	@Override
	protected void onPause() {
		tabScrollView.removeCallbacks(quoteRequestRunnable);
		tabScrollView.removeCallbacks(quoteRefreshRunnable);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Undoes the attach made in onCreate.
		ActivityStackHelper.getInstance().detach();
		super.onDestroy();
	}

	/** 返回键交给当前标签页处理 */
	@Override
	public void onBackKey() {
		((ABaseActivity) getLocalActivityManager().getCurrentActivity()).onBackKey();
	}

	/** 打开页面 */
	public final void openModule(int pageId, Bundle bundle) {
		openTabActivity(pageId, bundle);
	}

	/** 切换首页标签 */
	static void selectTab(String tag) {
		ActivityStackHelper.getInstance().switchTab(tag);
	}

	/** 标签切换后显示标签页内容 */
	static void onTabSwitched() {
		TabManager.getInstance().showContent();
	}

	/** 选中一个标签按钮 */
	static void highlightTab(MainTabActivity activity, Button button) {
		// Exactly one button is selected when the argument is one of the three; any other button,
		// such as quickEntryButton, clears all three.
		activity.firstTabButton.setSelected(button == activity.firstTabButton);
		activity.secondTabButton.setSelected(button == activity.secondTabButton);
		activity.thirdTabButton.setSelected(button == activity.thirdTabButton);
	}

	/** 显示最新的指数行情 */
	static void refreshIndexQuotes(MainTabActivity activity) {
		IndexQuote[] quotes = QuoteParser.getQuotes();
		// With no quotes yet, the views keep their last text.
		if (quotes == null) {
			return;
		}
		for (int i = 0; i < quotes.length; i++) {
			IndexQuote quote = quotes[i];
			TextView view;
			// Each quote is matched by exact name to one of the four views; other names are
			// skipped, and a repeated name overwrites the earlier text.
			if ("\u4e0a\u8bc1\u6307\u6570".equals(quote.name)) {
				view = activity.shCompositeIndexView;
			} else if ("\u6df1\u8bc1\u6210\u6307".equals(quote.name)) {
				view = activity.szComponentIndexView;
			} else if ("\u521b\u4e1a\u677f".equals(quote.name)) {
				view = activity.chiNextIndexView;
			} else if ("\u4e2d\u5c0f\u677f".equals(quote.name)) {
				view = activity.smeBoardIndexView;
			} else {
				continue;
			}
			// The text is the name on one line and the value and change on the next, coloured with
			// valueColor.
			view.setText(String.format("%s\n%s %s", quote.name, quote.value, quote.change));
			view.setTextColor(quote.valueColor);
		}
	}

	public final void onTabsShown() {
		// Shows the scroll arrow; onTabsHidden hides it again.
		scrollArrowImage.setVisibility(View.VISIBLE);
	}

	public final void onTabsHidden() {
		scrollArrowImage.setVisibility(View.GONE);
	}

	public final RelativeLayout getContentLayout() {
		return contentLayout;
	}

	public final HorizontalScrollView getTabScrollView() {
		return tabScrollView;
	}

	public final LinearLayout getToolbar() {
		return toolbar;
	}
}
