/*
 * Browses subscribed info as levels of list pages inside one FrameLayout, with the deepest step
 * fetching an article body. initData wires the back, refresh and two page buttons, creates level 0
 * and requests the root menu under key 0. The three-argument requestChildren sends a menu-list
 * request to ZixunListCSQueryCallback. The two-argument form sends an article request to
 * ZixunListCSCountCallback, and both forms show the loading dialog first. onBackKey parks the
 * current level and restores the head of levelStack, leaving the screen only when that stack is
 * empty.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.view.DimenResources;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.news.MenuUrlBuilder;
import com.fennovik.common.util.NumberUtils;

import java.util.LinkedList;

/**
 * 订阅资讯：逐级的栏目列表，末级为资讯正文。
 */
public class ZixunListCSActivity extends KdsBaseActivity {

	/**
	 * Named copies of the nine DimenResources font sizes.
	 */
	static final int fontSizeOption1 = DimenResources.FONT_SIZE_1;
	static final int fontSizeOption2 = DimenResources.FONT_SIZE_2;
	static final int fontSizeOption3 = DimenResources.FONT_SIZE_3;
	static final int fontSizeOption4 = DimenResources.FONT_SIZE_4;
	static final int fontSizeOption5 = DimenResources.FONT_SIZE_5;
	static final int fontSizeOption6 = DimenResources.FONT_SIZE_6;
	static final int fontSizeOption7 = DimenResources.FONT_SIZE_7;
	static final int fontSizeOption8 = DimenResources.FONT_SIZE_8;
	static final int fontSizeOption9 = DimenResources.FONT_SIZE_9;

	/** 正文字号级别 1..9 */
	int maxDepth = 5;

	ZixunListCSPage currentLevel;
	/** 已离开的各级，最近的在前 */
	final LinkedList<ZixunListCSPage> levelStack = new LinkedList<ZixunListCSPage>();
	/** 返回时收回的级，进入下一级时复用 */
	final LinkedList<ZixunListCSPage> spareLevels = new LinkedList<ZixunListCSPage>();

	TextView titleText2;
	View navBar;
	View hintText;
	private FrameLayout levelContainer;

	public ZixunListCSActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.zixunlist_cs;
	}

	/** 此页面菜单项点击事件 */
	protected final void setCallback(NavigationPopup menu) {
		menu.setItemClickListener(new ZixunListCSMenuItemClickListener(this, menu));
	}

	@Override
	protected final void initData() {
		super.initData();
		// 本页布局在 initView 之后才放入 activity_root，所以在这里取控件
		findViewById(R.id.zixun_cs_back_button).setOnClickListener(new ZixunListCSBackClickListener(this));
		findViewById(R.id.zixun_cs_search_button).setOnClickListener(new ZixunListCSActivityRefreshClickListener(this));
		findViewById(R.id.zixun_cs_font_down_button).setOnClickListener(new ZixunListCSPrevPageClickListener(this));
		findViewById(R.id.zixun_cs_font_up_button).setOnClickListener(new ZixunListCSNextPageClickListener(this));
		navBar = findViewById(R.id.zixun_cs_nav_bar);
		titleText2 = (TextView) findViewById(R.id.zixun_cs_title);
		hintText = findViewById(R.id.zixun_cs_hint);
		levelContainer = (FrameLayout) findViewById(R.id.zixun_cs_container);
		// createLevel adds the list to levelContainer, so levelContainer must be found before this
		// call.
		currentLevel = createLevel(this, 0);
		// Loads the root menu, key 0, into the level just created.
		requestChildren(this, "0", 0);
	}

	/** 新建一级列表，放入列表区 */
	static ZixunListCSPage createLevel(ZixunListCSActivity activity, int level) {
		ZixunListCSPage page = new ZixunListCSPage();
		page.level = level;
		// With an outer length of 0 no row arrays are created, so this is simply an empty table.
		page.data = new String[0][6];
		page.adapter = new ZixunListCSAdapter(activity, activity);
		page.listView = new ListView(activity);
		page.listView.setAdapter(page.adapter);
		page.listView.setOnItemClickListener(new ZixunListCSItemClickListener(activity));
		// Every level's ListView goes into the same container and stays there; onBackKey only
		// switches visibility between them.
		activity.levelContainer.addView(page.listView);
		return page;
	}

	/** 请求资讯正文 */
	static void requestChildren(ZixunListCSActivity activity, String key) {
		showLoading(activity);
		InfoRequestSender.sendHqwbRequest(key, AppConfig.serverType, 10000, new ZixunListCSCountCallback(activity, activity));
	}

	/** 请求栏目下的列表，放入第 level 级 */
	static void requestChildren(ZixunListCSActivity activity, String key, int level) {
		showLoading(activity);
		InfoRequestSender.sendZixunListRequest(MenuUrlBuilder.buildMenuUrl(key, "0"), AppConfig.serverType, 1000,
				new ZixunListCSQueryCallback(activity, activity),
				NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.version_zixun), 0));
	}

	@Override
	public final void onBackKey() {
		// At the root, back leaves the screen through the base class.
		if (levelStack.isEmpty()) {
			super.onBackKey();
			return;
		}
		currentLevel.listView.setVisibility(View.GONE);
		// The hidden level goes to the front of spareLevels for reuse, and poll takes the most
		// recent parent from the front of levelStack.
		spareLevels.addFirst(currentLevel);
		currentLevel = levelStack.poll();
		currentLevel.listView.setVisibility(View.VISIBLE);
		// Reaching level 0 hides the nav bar and the hint; deeper levels leave both as they were.
		if (currentLevel.level == 0) {
			navBar.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
		}
	}
}
