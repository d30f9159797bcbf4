/*
 * News centre page that shows one list level at a time. The root level uses the expandable list
 * from the layout, and deeper levels are plain ListViews created on demand inside a container.
 * Requests go out through InfoRequestSender with callback objects that receive the replies. The
 * back key walks back through levelStack, hiding the current list and keeping it in pendingLevels
 * for reuse, until the root is reached and the default back handling runs.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.view.DimenResources;
import com.fennovik.android.phone.viewadapter.GroupedListAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.news.MenuUrlBuilder;
import com.fennovik.common.util.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 资讯中心：首级为分组栏目（可展开的列表），点选后逐级进入下级栏目与资讯正文。
 */
public class CsZiXunActivity extends KdsBaseActivity {

	static final int textSize1 = DimenResources.FONT_SIZE_1;
	static final int textSize2 = DimenResources.FONT_SIZE_2;
	static final int textSize3 = DimenResources.FONT_SIZE_3;
	static final int textSize4 = DimenResources.FONT_SIZE_4;
	static final int textSize5 = DimenResources.FONT_SIZE_5;
	static final int textSize6 = DimenResources.FONT_SIZE_6;
	static final int textSize7 = DimenResources.FONT_SIZE_7;
	static final int textSize8 = DimenResources.FONT_SIZE_8;
	static final int textSize9 = DimenResources.FONT_SIZE_9;

	/** 正文字号级别 1..9 */
	int fontLevel = 5;

	CsListLevel currentLevel;
	/** 已离开的各级，最近的在前（三个名字是同一个栈） */
	final LinkedList<CsListLevel> levelStack = new LinkedList<CsListLevel>();
	final LinkedList<CsListLevel> backStack = levelStack;
	final LinkedList<CsListLevel> prevLevels = levelStack;
	/** 返回时收回的级，进入下一级时复用（三个名字是同一个池） */
	final LinkedList<CsListLevel> pendingLevels = new LinkedList<CsListLevel>();
	final LinkedList<CsListLevel> levelPool = pendingLevels;
	final LinkedList<CsListLevel> nextLevels = pendingLevels;

	ExpandableListView expandableList;
	GroupedListAdapter groupAdapter;
	String[][] groups;
	ArrayList children;
	ExpandableListView.OnChildClickListener treeItemListener = new CsZiXunChildClickListener(this);
	ExpandableListView.OnGroupClickListener groupClickListener = new CsZiXunGroupClickListener(this);

	/** 首级的标题 */
	View rootTitleView;
	View headerView;
	/** 下级的标题栏：返回按钮与栏目名 */
	View titleRow;
	View levelTitleBar;
	TextView titleText;
	TextView levelTitleText;
	View breadcrumb;
	View backButton;
	private LinearLayout levelContainer;

	public CsZiXunActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.cs_zixun_activity;
	}

	@Override
	protected final void initData() {
		super.initData();
		// 本页布局在 initView 之后才放入 activity_root，所以在这里取控件
		rootTitleView = findViewById(R.id.cs_zixun_header);
		headerView = rootTitleView;
		titleRow = findViewById(R.id.cs_zixun_level_bar);
		levelTitleBar = titleRow;
		titleText = (TextView) findViewById(R.id.cs_zixun_level_title);
		levelTitleText = titleText;
		backButton = findViewById(R.id.cs_zixun_back_button);
		breadcrumb = backButton;
		backButton.setOnClickListener(new CsZiXunClickListener(this));
		findViewById(R.id.cs_zixun_font_down_button).setOnClickListener(new PageBackClickListener(this));
		findViewById(R.id.cs_zixun_font_up_button).setOnClickListener(new CsZiXunPageNextListener(this));
		levelContainer = (LinearLayout) findViewById(R.id.cs_zixun_container);
		expandableList = (ExpandableListView) findViewById(R.id.expandable_ziXuan);
		// 首级的列表就是分组列表
		currentLevel = new CsListLevel((byte) 0);
		currentLevel.level = 0;
		currentLevel.rows = new String[0][6];
		currentLevel.adapter = new CsListAdapter(this, this, (byte) 0);
		currentLevel.listView = expandableList;
		// Menu id "0" asks for the top-level groups, and the reply goes to CsExpandListCallback
		// rather than to the callback used for deeper lists.
		loadChildren(this, "0");
	}

	/** 新建一级列表，放入列表区 */
	final CsListLevel createLevel(int level) {
		CsListLevel listLevel = new CsListLevel((byte) 0);
		listLevel.level = level;
		listLevel.rows = new String[0][6];
		listLevel.adapter = new CsListAdapter(this, this, (byte) 0);
		listLevel.listView = new ListView(this);
		listLevel.listView.setAdapter(listLevel.adapter);
		listLevel.listView.setOnItemClickListener(new CsTreeItemClickListener(this, (byte) 0));
		// Each new list goes in at index 0 with height 0 and weight 1. It therefore shares the
		// container's free height with any other visible list, and lists set to GONE take no
		// space.
		levelContainer.addView(listLevel.listView, 0, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		return listLevel;
	}

	private static int zixunVersion() {
		// A version string that is not a number becomes 0.
		return NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.version_zixun), 0);
	}

	/** 请求栏目下的分组与子栏目 */
	static void loadChildren(CsZiXunActivity activity, String menuId) {
		showLoading(activity);
		InfoRequestSender.sendZixunListRequest(MenuUrlBuilder.buildMenuUrl(menuId, "0"), AppConfig.serverType, 1000,
				new CsExpandListCallback(activity, activity), zixunVersion());
	}

	/** 请求栏目下的资讯列表，放入第 level 级 */
	static void loadChildrenAt(CsZiXunActivity activity, String menuId, int level) {
		// Same as calling requestSubList on the activity.
		activity.requestSubList(menuId, level);
	}

	final void requestSubList(String menuId, int level) {
		showLoading(this);
		// Sub-list replies go to CsListDataCallback, separate from the root's
		// CsExpandListCallback.
		InfoRequestSender.sendZixunListRequest(MenuUrlBuilder.buildMenuUrl(menuId, "0"), AppConfig.serverType, 1000,
				new CsListDataCallback(this, this), zixunVersion());
	}

	/** 请求资讯正文 */
	final void requestArticle(String key) {
		showLoading(this);
		// Article replies go to CsCountDataCallback.
		InfoRequestSender.sendHqwbRequest(key, AppConfig.serverType, 10000, new CsCountDataCallback(this, this));
	}

	/** 分组中的子项：打开资讯正文 */
	final void loadContent(String key) {
		requestArticle(key);
	}

	/** 应答已到：关闭加载对话框 */
	final void logTrace() {
		dismissLoadingDialog();
	}

	@Override
	public final void onBackKey() {
		// When no earlier level is left, back leaves the page through the base class.
		if (levelStack.isEmpty()) {
			super.onBackKey();
			return;
		}
		// Example: after moving from 0 to 1 to 2, the stack holds [1, 0]. Back from 2 hides it,
		// puts it at the front of pendingLevels, shows 1 and leaves [0]. The next back shows level
		// 0 and swaps the level bar for the root header, and a third back leaves the page.
		currentLevel.listView.setVisibility(View.GONE);
		pendingLevels.addFirst(currentLevel);
		currentLevel = levelStack.poll();
		currentLevel.listView.setVisibility(View.VISIBLE);
		if (currentLevel.level == 0) {
			titleRow.setVisibility(View.GONE);
			rootTitleView.setVisibility(View.VISIBLE);
		}
	}
}
