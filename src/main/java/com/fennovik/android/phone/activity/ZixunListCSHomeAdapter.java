/*
 * Supplies rows to the home activity's ListView, where each row is a six-column string array:
 * column 5 is a type code that picks one of three layouts and column 2 is the title. getCount uses
 * the array handed to setData, while the type and title reads go through
 * activity.currentLevel.data, so callers keep the two in step. When a type-2 row is inflated, its
 * title size is taken from the activity's maxDepth.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/** 表格适配器 */
final class ZixunListCSHomeAdapter extends BaseAdapter {
	final ZixunListCSHomeActivity activity;

	private String[][] data;
	private LayoutInflater inflater;

	ZixunListCSHomeAdapter(ZixunListCSHomeActivity activity, Activity refActivity) {
		super();
		this.activity = activity;
		// Starts empty, so the list shows no rows before the first setData.
		this.data = new String[0][6];
		inflater = refActivity.getLayoutInflater();
	}

	public final void setData(String[][] data) {
		this.data = data;
	}

	@Override
	public final int getCount() {
		return this.data.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final int getViewTypeCount() {
		// Covers exactly the codes 0 to 2 that getItemViewType returns, and the ListView recycles
		// views separately for each of them.
		return 3;
	}

	@Override
	public final int getItemViewType(int position) {

		// Column 5 must not be null. Codes outside "0", "1" and "2" map to layout 1; for example,
		// "9" is drawn with the type-1 layout.
		String type = activity.currentLevel.data[position][5];
		if (type.equals("0")) {
			return 0;
		} else if (type.equals("1")) {
			return 1;
		} else if (type.equals("2")) {
			return 2;
		}
		return 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int type = this.getItemViewType(position);
		Log.i("type", "" + type);

		ZixunListCSHomeViewHolder viewHolder = null;
		// A new row view and holder are made only when the ListView has no view of this type to
		// reuse.
		if (null == convertView) {
			viewHolder = new ZixunListCSHomeViewHolder(this);
			LinearLayout layout = null;
			switch (type) {
			case 0:
				layout = (LinearLayout) inflater.inflate(R.layout.subscribe_list_item_type_0, parent, false);
				viewHolder.titleView = (TextView) layout.findViewById(R.id.title);
				break;
			case 1:
				layout = (LinearLayout) inflater.inflate(R.layout.subscribe_list_item_type_1, parent, false);
				viewHolder.titleView = (TextView) layout.findViewById(R.id.title);
				break;
			case 2:
				layout = (LinearLayout) inflater.inflate(R.layout.subscribe_list_item_type_2, parent, false);
				viewHolder.titleView = (TextView) layout.findViewById(R.id.title);

				// A maxDepth from 1 to 9 maps to fontSizeOption1 to fontSizeOption9, and other
				// values leave the layout's size. The size is applied only here, so reused rows
				// keep their earlier size.
				if (1 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption1);

				} else if (2 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption2);

				} else if (3 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption3);

				} else if (4 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption4);

				} else if (5 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption5);
				} else if (6 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption6);

				} else if (7 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption7);

				} else if (8 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption8);

				} else if (9 == activity.maxDepth) {
					viewHolder.titleView.setTextSize(ZixunListCSHomeActivity.fontSizeOption9);
				}
				break;
			}
			layout.setTag(viewHolder);
			convertView = layout;
		} else {
			viewHolder = (ZixunListCSHomeViewHolder) convertView.getTag();
		}

		// The title is set on every call, since reused views carry the text of whatever row they
		// showed before.
		viewHolder.titleView.setText(activity.currentLevel.data[position][2]);

		return convertView;
	}

}
