/*
 * News home page: shows the top-level column list. initData builds one CsNewsListHolder, wires its
 * list and adapter and the two buttons, shows the loading dialog and requests the menu for
 * "0","0". holderStack keeps earlier lists, newest first. textSizeLevel and the nine textSize
 * constants hold the font size state.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.view.DimenResources;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.news.MenuUrlBuilder;
import com.fennovik.common.util.NumberUtils;

import java.util.LinkedList;

/**
 * 资讯首页：首级栏目列表，点选后在个股资讯页打开栏目或正文。
 */
public class HomeCsZiXunActivity extends KdsBaseActivity {

	/**
	 * Copied once from DimenResources when the class loads.
	 */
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
	int textSizeLevel = 5;

	/** 当前的栏目列表（listHolder 是同一个对象） */
	CsNewsListHolder newsHolder;
	CsNewsListHolder listHolder;
	/** 打开正文前保存的栏目列表，最近的在前 */
	final LinkedList<CsNewsListHolder> holderStack = new LinkedList<CsNewsListHolder>();

	public HomeCsZiXunActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.home_cs_zixun;
	}

	@Override
	protected final void initData() {
		super.initData();
		// 本页布局在 initView 之后才放入 activity_root，所以在这里取控件
		newsHolder = new CsNewsListHolder();
		// Both fields point to the same holder, so a change through either one is seen through the
		// other.
		listHolder = newsHolder;
		// Zero rows of six cells, so the adapter starts with an empty table.
		newsHolder.data = new String[0][6];
		newsHolder.adapter = new CsNewsAdapter(this, this);
		newsHolder.listView = (ListView) findViewById(R.id.cs_news_list);
		newsHolder.listView.setAdapter(newsHolder.adapter);
		newsHolder.listView.setOnItemClickListener(new CsNewsItemClickListener(this));
		// The font-down button gets PrevPageClickListener and the font-up button gets
		// NextPageClickListener.
		findViewById(R.id.cs_news_font_down_button).setOnClickListener(new PrevPageClickListener(this));
		findViewById(R.id.cs_news_font_up_button).setOnClickListener(new NextPageClickListener(this));
		showLoading(this);
		// The news version comes from the version_zixun string and becomes 0 if that text is not a
		// number.
		InfoRequestSender.sendZixunListRequest(MenuUrlBuilder.buildMenuUrl("0", "0"), AppConfig.serverType, 1000,
				new CsNewsLoadCallback(this, this), NumberUtils.parseIntSafe(ResourceHelper.getString(R.string.version_zixun), 0));
	}
}
