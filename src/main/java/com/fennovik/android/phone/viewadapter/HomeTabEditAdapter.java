/*
 * List adapter over a two-row table in which tabs[0] holds the names. The count is the length of
 * that first row, and each item is a plain TextView whose holder lives in its tag. setData only
 * swaps the table reference.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 首页标签编辑列表：tabs[0] 为名称，tabs[1] 为标签号
 */
public class HomeTabEditAdapter extends BaseAdapter {
	private final Context context;
	private String[][] tabs;

	public HomeTabEditAdapter(Context context, String[][] tabs) {
		this.context = context;
		this.tabs = tabs;
	}

	public void setData(String[][] tabs) {
		this.tabs = tabs;
	}

	@Override
	public int getCount() {
		// A null or empty table counts as zero rows; e.g. {{"A","B"},{"1","2"}} gives 2.
		return tabs == null || tabs.length == 0 ? 0 : tabs[0].length;
	}

	@Override
	public Object getItem(int position) {
		return tabs[0][position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeTabEditHolder holder;
		if (convertView == null) {
			TextView label = new TextView(context);
			label.setPadding(12, 16, 12, 16);
			label.setTextSize(16);
			convertView = label;
			holder = new HomeTabEditHolder(this);
			holder.label = label;
			convertView.setTag(holder);
		} else {
			holder = (HomeTabEditHolder) convertView.getTag();
		}
		// Only the name row is shown; tabs[1] is not read by this adapter.
		holder.label.setText(tabs[0][position]);
		return convertView;
	}
}
