/*
 * Browses nested info menus as list pages held in one FrameLayout container. initData creates page
 * 0, adds its ListView and requests the root menu, using id 0 when ExtraBundle has none.
 * createPage gives each page empty data, its own adapter and an item-click listener. loadSubList
 * shows the loading dialog and sends the list request to ZixunListResponseHandler. The two
 * LinkedLists keep pages that have been left and spare pages for reuse.
 */
package com.fennovik.android.phone.activity;

import android.widget.FrameLayout;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.news.MenuUrlBuilder;
import com.fennovik.common.util.NumberUtils;

import java.util.LinkedList;

/**
 * 资讯栏目列表：逐级进入子栏目，叶子打开资讯正文。
 */
public class ZixunListActivity extends KdsBaseActivity {

	ZixunListPage currentPage;
	/** 已离开的上级页面，最近的在前；“上一级”按钮从这里取回 */
	final LinkedList<ZixunListPage> nextPages = new LinkedList<ZixunListPage>();
	/** 回到上级时收回的页面，进入下一级时复用 */
	final LinkedList<ZixunListPage> prevPages = new LinkedList<ZixunListPage>();
	FrameLayout pageContainer;

	public ZixunListActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.zixun_list;
	}

	@Override
	protected final void initData() {
		super.initData();
		// 本页布局在 initView 之后才放入 activity_root，所以在这里取控件
		pageContainer = (FrameLayout) findViewById(R.id.zixun_list_container);
		findViewById(R.id.zixun_list_up_button).setOnClickListener(new ZixunListNextClickListener(this));
		String menuId = AppState.ExtraBundle.getString("XX_RESOURCE_KEY");
		currentPage = createPage(0);
		// Only this first page is added here; createPage does not attach the ListViews it builds.
		pageContainer.addView(currentPage.listView);
		loadSubList(this, menuId == null ? "0" : menuId, 0);
	}

	/** 新建一页列表 */
	final ZixunListPage createPage(int index) {
		ZixunListPage page = new ZixunListPage(this);
		page.index = index;
		// Starts with zero rows, so the page stays empty until a reply fills data.
		page.data = new String[0][0];
		page.adapter = new ZixunListAdapter(this, this);
		page.listView = new ListView(this);
		page.listView.setAdapter(page.adapter);
		page.listView.setOnItemClickListener(new ZixunListItemClickListener(this));
		return page;
	}

	/** 请求栏目下的列表，放入当前页 */
	static void loadSubList(ZixunListActivity owner, String menuId, int index) {
		showLoading(owner);
		InfoRequestSender.sendZixunListRequest(MenuUrlBuilder.buildMenuUrl(menuId, "0"), AppConfig.serverType, 1000,
				new ZixunListResponseHandler(owner, owner),
				NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.version_zixun), 0));
	}
}
