/*
 * Supplies rows to a GGZX ListView using three row layouts. Each row's layout type comes from
 * column 5 of this adapter's rows, while its title text comes from column 2 of
 * activity.currentState.rows. A holder is stored in each new row view's tag, so recycled rows skip
 * inflation and findViewById. Callers replace the data with setData and must then call
 * notifyDataSetChanged themselves.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.lang.reflect.Array;

final class GGZXAdapter extends BaseAdapter {
	final GGZXActivity activity;
	private String[][] rows;
	private LayoutInflater inflater;

	private GGZXAdapter(GGZXActivity activity, Activity host) {
		super();
		this.activity = activity;
		// Starts with zero rows, so getCount is 0 until setData supplies data.
		rows=(String[][])Array.newInstance(String.class, new int[] {0, 6});
		inflater = host.getLayoutInflater();
	}

	GGZXAdapter(GGZXActivity activity, Activity host, byte unused) {
		this(activity, host);
	}

	/**
	 * Only swaps the array reference. The list redraws once the caller calls notifyDataSetChanged,
	 * as GGZXRequestCallback does.
	 */
	public final void setData(String[][] rows) {
		this.rows = rows;
	}

	@Override
	public final int getCount() {
		// The count comes from this adapter's rows, but getView reads titles from
		// activity.currentState.rows. That array must have at least as many rows.
		return rows.length;
	}

	/**
	 * No item objects are exposed, so item lookups on this list get null and every id is 0.
	 */
	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final int getItemViewType(int position) {
		// "0" gives type 0, "2" gives type 2, and any other text, such as "1" or "5", gives type
		// 1. Each row needs at least six columns and a non-null value in column 5.
		String value = rows[position][5];
		return value.equals("0") ? 0 : value.equals("2") ? 2 : 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int viewType = this.getItemViewType(position);
		GGZXItemHolder holder;

		if (convertView == null) {
			holder =new GGZXItemHolder(this, (byte)0);
			LinearLayout view = null;

			switch (viewType) {
			case 0: {
				view = (LinearLayout)inflater.inflate(R.layout.new_level_item0, parent, false);
				holder.titleView = (TextView)view.findViewById(R.id.item_title);
				break;
			}
			case 1: {
				view = (LinearLayout)inflater.inflate(R.layout.new_level_item1, parent, false);
				holder.titleView = (TextView)view.findViewById(R.id.item_title);
				break;
			}
			case 2: {
				view = (LinearLayout)inflater.inflate(R.layout.new_level_item2, parent, false);
				holder.titleView = (TextView)view.findViewById(R.id.item_title);
				// fontSizeLevel 1 to 9 picks the matching fontSizeOption, and any other value
				// keeps the layout's own size. The size is set only at inflation, so a later
				// change to fontSizeLevel reaches only newly inflated type-2 rows.
				if (1 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption1);
					break;
				}

				if(2 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption2);
					break;
				}

				if(3 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption3);
					break;
				}

				if(4 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption4);
					break;
				}

				if(5 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption5);
					break;
				}

				if(6 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption6);
					break;
				}

				if(7 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption7);
					break;
				}

				if(8 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption8);
					break;
				}

				if (9 == activity.fontSizeLevel) {
					holder.titleView.setTextSize(GGZXActivity.fontSizeOption9);
				}
                                                    
				break;
			}
			}

			// The holder rides on the view's tag so that the recycled-view branch gets titleView
			// back without another lookup.
			view.setTag(holder);
			convertView = view;
		}
		else {
			holder = (GGZXItemHolder)convertView.getTag();
		}

		holder.titleView.setText(activity.currentState.rows[position][2]);
		return convertView;
	}

	/**
	 * Must stay 3, because getItemViewType returns 0, 1 or 2 and ListView requires every type to
	 * be below this count.
	 */
	@Override
	public final int getViewTypeCount() {
		return 3;
	}
}
