/*
 * Shared base of the ranking screens. It wires the five market tabs and the title buttons, builds
 * the nine ranking groups in an expandable list, sends a group's request with that group's sort
 * field and order, and turns a response into up to five child rows. Subclasses set requestType and
 * boardType in their constructors and call setupGroups during initViews, before any fillGroup.
 * They must use the same 0 to 8 group index for requestGroup and fillGroup.
 */
package com.fennovik.android.phone.zhpm.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.StockPageData;

/**
 * 综合排名各页面（沪A、深A、沪深A、中小板、创业板）的公共部分：顶部的五个市场标签与菜单
 */
public class ZHPMBaseActivity extends KdsBaseActivity {
	// 701 沪A，702 深A，703 沪深A，704 中小板，705 创业板
	protected int requestType;
	/**
	 * Copied from requestType in initViews and changed by switchList.
	 */
	int currentListType;
	int boardType;
	boolean wasPaused = false;

	View hsTab, kcTab, szTab, shTab, zxTab;
	String serviceInfo = "综合排名";

	protected Context context;

	// 深A、沪深A、创业板页面的九组排名：标题、请求的排序字段和方向，每组五只股票
	static final String[] GROUP_TITLES = new String[] { "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名",
			"5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名" };
	/**
	 * SORT_FIELDS[i] and SORT_ORDERS[i] belong to GROUP_TITLES[i]; all three arrays need nine
	 * entries in the same order.
	 */
	private static final int[] SORT_FIELDS = { 8, 8, 9, 14, 14, 13, 12, 12, 7 };
	private static final int[] SORT_ORDERS = { 1, 0, 1, 1, 0, 1, 1, 0, 1 };
	/**
	 * Number of rows requested per group, and the most rows fillGroup shows.
	 */
	static final int ROWS = 5;
	/**
	 * rankGroups holds one map per title under the key List; rankChildren holds one row list per
	 * group at the same index.
	 */
	private final List rankGroups = new ArrayList();
	private final List rankChildren = new ArrayList();
	private StockListAdapter rankListAdapter;

	public ZHPMBaseActivity() {
		// Runs during construction, before onCreate.
		hideNavButtons();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.zhpm_list;
	}

	@Override
	protected void initViews() {
		super.initViews();
		currentListType = requestType;
		View.OnClickListener tabListener = new ZHPMTabClickListener(this);
		hsTab = findViewById(R.id.rl_tab_hs);
		kcTab = findViewById(R.id.rl_tab_kc);
		szTab = findViewById(R.id.rl_tab_sz);
		shTab = findViewById(R.id.rl_tab_sh);
		zxTab = findViewById(R.id.rl_tab_zx);
		hsTab.setOnClickListener(tabListener);
		kcTab.setOnClickListener(tabListener);
		szTab.setOnClickListener(tabListener);
		shTab.setOnClickListener(tabListener);
		zxTab.setOnClickListener(tabListener);
		// Exactly one tab is selected when requestType is 701 to 705; any other value leaves every
		// tab unselected.
		hsTab.setSelected(requestType == 702);
		kcTab.setSelected(requestType == 701);
		szTab.setSelected(requestType == 703);
		shTab.setSelected(requestType == 704);
		zxTab.setSelected(requestType == 705);
		// The title buttons may be absent, so each one is wired only if it exists.
		if (leftButton != null) {
			leftButton.setOnClickListener(new ZHPMBaseClickListenerA(this));
		}
		if (rightButton != null) {
			rightButton.setOnClickListener(new ZHPMBaseClickListenerB(this));
		}
	}

	/** 导航菜单：最近浏览、服务信息、资讯中心、设置（与 ZHPMMenuItemClickListener 的位置对应） */
	@Override
	protected void onTabReset() {
		ColumnConfigHolder.getInstance().setData(new String[] { "最近浏览", "服务信息", "资讯中心", "设置" }, new int[] {
				R.drawable.hq_tab_recent, R.drawable.hq_tab_rank, R.drawable.hq_tab_news, R.drawable.hq_tab_setting });
	}

	@Override
	protected void setCallback(NavigationPopup popup) {
		popup.setItemClickListener(new ZHPMMenuItemClickListener(this, popup));
	}

	/** 请求下一组数据（各页面按自己的分组实现） */
	public void requestNextPage() {
	}

	protected final void initContext(Context context) {
		this.context = context;
	}

	/** 发请求前：强制请求时显示等待框 */
	protected final void beforeRequest(boolean forceSend) {
		// Unforced requests show no waiting dialog from here.
		if (forceSend) {
			showLoading(this);
		}
	}

	final void onTitleLeftButtonClick() {
		onBackKey();
	}

	final void onTitleRightButtonClick() {
		requestNextPage();
	}

	final void navigateTo(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	final void goTo(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	final void openPage(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	/** 切换到另一市场的排名 */
	private void switchList(int page) {
		// currentListType is updated before the page is opened.
		currentListType = page;
		openActivity(page, null, -1, true);
	}

	static void access$700(ZHPMBaseActivity activity) {
		activity.switchList(702);
	}

	static void access$900(ZHPMBaseActivity activity) {
		activity.switchList(701);
	}

	static void access$1100(ZHPMBaseActivity activity) {
		activity.switchList(703);
	}

	static void access$1300(ZHPMBaseActivity activity) {
		activity.switchList(704);
	}

	static void access$1500(ZHPMBaseActivity activity) {
		activity.switchList(705);
	}

	/** 九组排名装到 list 上，返回其适配器 */
	final StockListAdapter setupGroups(ExpandableListView list) {
		// Call once per list: each call appends nine more groups and child lists to the same
		// shared lists.
		for (int i = 0; i < GROUP_TITLES.length; i++) {
			Map group = new HashMap();
			group.put("List", GROUP_TITLES[i]);
			rankGroups.add(group);
			rankChildren.add(new ArrayList());
		}
		rankListAdapter = new StockListAdapter(this, rankGroups, rankChildren);
		list.setAdapter(rankListAdapter);
		// null removes the default expand indicator.
		list.setGroupIndicator(null);
		return rankListAdapter;
	}

	/** 请求市场 function/sub 的第 group 组（0 起）排名 */
	final void requestGroup(int function, int sub, int group, MessageListener callback, boolean force) {
		// group picks the sort field and order from the tables; for example, group 0 sends field 8
		// with order 1 and group 1 sends field 8 with order 0. Every request asks for ROWS rows
		// and is tagged hq_zhpm.
		RequestSender.sendRequestWithDefaults(function, sub, SORT_FIELDS[group], SORT_ORDERS[group], ROWS, callback,
				"hq_zhpm", force);
	}

	/** 第 group 组（0 起）显示该组应答 d 的前五只：名称、现价和该组排名的指标 */
	final void fillGroup(int group, StockPageData d) {
		List children = new ArrayList();
		// A null response, or one without names, leaves the group with no rows.
		if (d != null && d.stockNames != null) {
			Decimal value = new Decimal();
			// 各组排名的指标：涨跌幅、振幅、涨速、量比、委比、总金额
			int[][] groupValues = { d.changeRates, d.changeRates, d.amplitudes, d.speeds, d.speeds, d.volumeRatios,
					d.orderRatios, d.orderRatios, d.amounts };
			// Stops after five rows or at the end of the names; lastPrices and the group's metric
			// array must be at least as long as the rows shown.
			for (int i = 0; i < d.stockNames.length && i < ROWS; i++) {
				Map child = new HashMap();
				child.put("MC", d.stockNames[i]);
				// One Decimal is reused for every value, so each result is turned into a string
				// right away.
				child.put("XJ", value.unpack(d.lastPrices[i]).toString());
				child.put("PHZD", value.unpack(groupValues[group][i]).toString());
				child.put("IMAGE", Integer.valueOf(R.drawable.icon_18));
				children.add(child);
			}
		}
		// Replaces the group's whole row list instead of appending to it.
		rankChildren.set(group, children);
		// 每组从适配器中自己的那一对列表取行
		rankListAdapter.setData(this, rankGroups, rankChildren, group, null);
	}
}
