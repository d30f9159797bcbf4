/*
 * Lists the articles under the menu id found in AppState.ExtraBundle, falling back to id 0, and
 * opens one in ZixunContentActivity when it is tapped. initData wires the list and the back
 * button, creates the adapter, shows the loading dialog and sends the list request. The handler
 * for that request calls refreshList. openDetail writes the chosen key into the same ExtraBundle
 * entry, and the content screen reads it from there.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.news.MenuUrlBuilder;
import com.fennovik.common.util.NumberUtils;

import java.util.ArrayList;

/**
 * 订阅栏目的资讯列表，点选一条打开资讯正文。
 */
public class ZixunCSActivity extends KdsBaseActivity {

	int count;
	String[][] rows;
	int[][] typeFlags;
	ArrayList displayRows;
	com.fennovik.android.phone.viewadapter.ZixunListAdapter adapter;
	ListView listView;

	public ZixunCSActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.zixun_cs;
	}

	@Override
	protected final void initData() {
		super.initData();
		// 本页布局在 initView 之后才放入 activity_root，所以在这里取控件
		listView = (ListView) findViewById(R.id.zixun_cs_list);
		listView.setOnItemClickListener(new ZixunCSItemClickListener(this));
		findViewById(R.id.zixun_cs_list_back_button).setOnClickListener(new ZixunCSBackClickListener(this));
		adapter = new com.fennovik.android.phone.viewadapter.ZixunListAdapter(this);
		String menuId = AppState.ExtraBundle.getString("XX_RESOURCE_KEY");
		showLoading(this);
		// The zixun version string is parsed to an int, with 0 used when it is not a number.
		InfoRequestSender.sendZixunListRequest(MenuUrlBuilder.buildMenuUrl(menuId == null ? "0" : menuId, "0"),
				AppConfig.serverType, 1000, new ZixunCSResponseHandler(this, this),
				NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.version_zixun), 0));
	}

	/** 列表已更新：关闭加载对话框并重画 */
	static void refreshList(ZixunCSActivity owner) {
		dismissLoadingDialog();
		owner.adapter.notifyDataSetChanged();
	}

	/** 打开资讯正文 */
	final void openDetail(String key) {
		AppState.ExtraBundle.putString("XX_RESOURCE_KEY", key);
		KActivityMgr.startActivity3(getCallback(), ZixunContentActivity.class, AppState.ExtraBundle);
	}
}
