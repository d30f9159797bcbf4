/*
 * Lists the functions that HomeItemManager reports as hidden from home. ItemListItemClickListener
 * handles a pick and ItemListClickListener handles the back button. The constructor also hides the
 * title and tab bars.
 */
package com.fennovik.android.phone.activity;

import android.widget.Button;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.HomeItemManager;

/**
 * 首页项目列表(23)：列出未显示在首页的功能，选中的一项替换首页上被点中的位置。
 */
public class HomeItemListActivity extends KdsBaseActivity {

	private ListView listView;
	private ItemListAdapter adapter;

	public HomeItemListActivity() {
		pageIndex = 23;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.home_item_list;
	}

	@Override
	protected final void initViews() {
		listView = (ListView) findViewById(R.id.home_item_list);
		// The hidden item list is read once, when the views are built.
		adapter = new ItemListAdapter(this, getLayoutInflater(), HomeItemManager.getInstance().getHiddenItems());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemListItemClickListener(this));
		((Button) findViewById(R.id.home_item_list_back)).setOnClickListener(new ItemListClickListener(this));
	}
}
