/*
 * Stock news page that reads its resource key, type and title from the shared Bundle, then asks
 * for either one article or a list. Each list level is a ListView added to a FrameLayout, so a
 * newer list covers the older ones. The back key hides the current list, keeps it in pendingStates
 * for reuse and shows the previous one from stateStack. goHome repeats that until the first list
 * is reached.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.view.DimenResources;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.log.Logger;
import com.fennovik.common.protocol.news.MenuUrlBuilder;
import com.fennovik.common.util.NumberUtils;

import java.util.LinkedList;

/**
 * 个股资讯：栏目下的资讯列表与资讯正文。XX_RESOURCE_KEY 为栏目或正文的资源key，
 * CS_NEWS_TYPE 为 "0" 时打开正文（标题取 CS_NEWS_TITLE），为 "1" 时打开下一级列表。
 */
public class GGZXActivity extends KdsBaseActivity {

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
	int fontSizeLevel = 5;

	GGZXListState currentState;
	/** 已离开的各级列表，最近的在前 */
	LinkedList stateStack = new LinkedList();
	/** 返回时收回的列表，进入下一级时复用 */
	LinkedList pendingStates = new LinkedList();

	/** 当前列表各行的标题 */
	String[] titles;
	String currentTitle;
	/** 打开的是列表（CS_NEWS_TYPE 为 "1"）：正文标题取所点的行 */
	boolean isDetail;

	TextView titleText;
	View titleBar;
	View breadcrumb;
	private FrameLayout listContainer;

	private String resourceKey;
	private String newsType;

	public GGZXActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.ggzx_activity;
	}

	@Override
	protected final void initData() {
		super.initData();
		// 本页布局在 initView 之后才放入 activity_root，所以在这里取控件
		titleBar = findViewById(R.id.ggzx_title_bar);
		titleText = (TextView) findViewById(R.id.ggzx_title_text);
		breadcrumb = findViewById(R.id.ggzx_breadcrumb);
		listContainer = (FrameLayout) findViewById(R.id.ggzx_list_container);
		findViewById(R.id.ggzx_home_button).setOnClickListener(new GgzxHomeListener(this));
		findViewById(R.id.ggzx_refresh_button).setOnClickListener(new GgzxRefreshListener(this));
		findViewById(R.id.ggzx_font_down_button).setOnClickListener(new GgzxPrevPageListener(this));
		findViewById(R.id.ggzx_font_up_button).setOnClickListener(new GgzxNextPageListener(this));
		resourceKey = AppState.ExtraBundle.getString("XX_RESOURCE_KEY");
		newsType = AppState.ExtraBundle.getString("CS_NEWS_TYPE");
		currentTitle = AppState.ExtraBundle.getString("CS_NEWS_TITLE");
		// isDetail is true only for exactly "1"; refreshData, by contrast, sends every value other
		// than "0", null included, down the list path.
		isDetail = "1".equals(newsType);
		currentState = createState(0);
		refreshData();
	}

	/** 新建一级列表，放入列表区 */
	final GGZXListState createState(int depth) {
		GGZXListState state = new GGZXListState((byte) 0);
		state.depth = depth;
		state.rows = new String[0][6];
		state.adapter = new GGZXAdapter(this, this, (byte) 0);
		state.listView = new ListView(this);
		state.listView.setAdapter(state.adapter);
		state.listView.setOnItemClickListener(new GgzxItemClickListener(this, (byte) 0));
		// Added on top of the FrameLayout's other children, so it covers the lists already there
		// until it is hidden.
		listContainer.addView(state.listView);
		return state;
	}

	/** 重新请求本页的栏目或正文 */
	final void refreshData() {
		// Only type "0" shows the title bar with the stored title and requests an article; any
		// other value requests a list at the current depth.
		if ("0".equals(newsType)) {
			titleText.setText(currentTitle);
			titleText.setVisibility(View.VISIBLE);
			titleBar.setVisibility(View.VISIBLE);
			requestArticle(resourceKey);
		} else {
			requestSubList(resourceKey, currentState.depth);
		}
	}

	/** 请求资讯正文 */
	final void requestArticle(String key) {
		showLoading(this);
		InfoRequestSender.sendHqwbRequest(key, AppConfig.serverType, 10000, new GGZXRequestCallback(this, this));
	}

	/** 请求栏目下的资讯列表，depth 为新列表的级数 */
	final void requestSubList(String key, int depth) {
		// Logs, for example, "level 2, menu X" for depth 2 and key X.
		Logger.getInstance().debug("GGZX", String.format("level %d, menu %s", depth, key));
		showLoading(this);
		InfoRequestSender.sendZixunListRequest(MenuUrlBuilder.buildMenuUrl(key, "0"), AppConfig.serverType, 1000,
				new GgzxDataCallback(this, this), NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.version_zixun), 0));
	}

	/** 应答已到：关闭加载对话框 */
	final void logTrace() {
		dismissLoadingDialog();
	}

	/** 列表已到：去掉标题栏的进度圈 */
	final void removeProgressBar() {
		setProgressBarIndeterminateVisibility(false);
	}

	/** 回到最上一级列表 */
	final void goHome() {
		// Each onBackKey pops one level, so with two levels stacked the loop runs twice. It stops
		// at the first list without leaving the page, because the stack is checked before each
		// call.
		while (!stateStack.isEmpty()) {
			onBackKey();
		}
	}

	@Override
	public final void onBackKey() {
		// With nothing stacked, back leaves the page through the base class.
		if (stateStack.isEmpty()) {
			super.onBackKey();
			return;
		}
		currentState.listView.setVisibility(View.GONE);
		pendingStates.addFirst(currentState);
		currentState = (GGZXListState) stateStack.poll();
		currentState.listView.setVisibility(View.VISIBLE);
		// On reaching the first list in list mode, the title bar and breadcrumb are hidden. In
		// article mode they stay, because the title bar shows the article title.
		if (stateStack.isEmpty() && !"0".equals(newsType)) {
			titleBar.setVisibility(View.GONE);
			breadcrumb.setVisibility(View.GONE);
		}
	}
}
