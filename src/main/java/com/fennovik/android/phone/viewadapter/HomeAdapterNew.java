/*
 * Grid adapter over a list of TableOption items. It inflates home_grid_item and caches the icon
 * and title views in a HomeAdapterHolder stored as the view's tag. getCode is used as an image
 * resource id, and zero clears the icon. The static getItemValue reads labels from
 * HomeItemManager's shown items rather than from this adapter's list, so its result matches the
 * grid when the adapter was built from that same list.
 */
package com.fennovik.android.phone.viewadapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.HomeItemManager;
import com.fennovik.android.phone.table.TableOption;

/**
 * 首页功能宫格：每项为图标和名称
 */
public class HomeAdapterNew extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList items;

	public HomeAdapterNew(Context context, ArrayList items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/** 首页上第position项的名称 */
	public static String getItemValue(int position) {
		// position indexes the shown items directly, with no bounds check.
		return ((TableOption) HomeItemManager.getInstance().getShownItems().get(position)).getLabel();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeAdapterHolder holder;
		if (convertView == null) {
			// attachToRoot is false because the grid adds the returned view to the parent itself.
			convertView = inflater.inflate(R.layout.home_grid_item, parent, false);
			holder = new HomeAdapterHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.home_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.home_item_title);
			convertView.setTag(holder);
		} else {
			// A recycled view carries its holder in its tag, which saves the findViewById lookups.
			holder = (HomeAdapterHolder) convertView.getTag();
		}
		TableOption item = (TableOption) items.get(position);
		holder.title.setText(item.getLabel());
		if (item.getCode() != 0) {
			holder.icon.setImageResource(item.getCode());
		} else {
			// Clearing the icon matters for recycled views, which would otherwise keep the
			// previous item's icon.
			holder.icon.setImageDrawable(null);
		}
		return convertView;
	}
}
