/*
 * Backs the stock pick list in one of two modes. setData switches to list mode, where each of
 * count rows shows one entry of items. setMessage switches to message mode, where a single row
 * shows the message text. Both setters call notifyDataSetChanged so the list redraws.
 */
package com.fennovik.android.phone.stocksearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

final class StockPickAdapter extends BaseAdapter {

	final StockPickDialog owner;

	private int mode = 0;

	private int count;

	private LayoutInflater inflater;

	private String[] items;

	private String[] subItems;

	private String message;

	private String[] codes;

	public StockPickAdapter(StockPickDialog owner, Context context) {
		super();
		this.owner = owner;
		inflater = LayoutInflater.from(context);
	}

	public final String getCode(int index) {
		// Returns null when no codes were given; otherwise index must fall within the codes array.
		return codes != null ? codes[index] : null;
	}

	public final void setData(int count, String[] items, String[] subItems, String[] codes) {
		this.count = count;
		this.items = items;
		this.subItems = subItems;
		this.codes = codes;
		mode = 0;
		notifyDataSetChanged();
	}

	public final void setMessage(String message) {
		this.message = message;
		mode = 1;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// In list mode a negative count shows no rows. count must not exceed items.length, or
		// getView indexes past the array.
		if (mode == 0) {
			return count > 0 ? count : 0;
		}

		if (mode == 1) {
			// A null message gives zero rows, which is how callers blank the list while a request
			// is loading.
			return message != null ? 1 : 0;
		}

		return 0;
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout = null;

		if (mode == 0) {
			layout = (LinearLayout) inflater.inflate(R.layout.stockpick_item_sub, null);
			TextView text = (TextView) layout.findViewById(R.id.tv_stockpick_sub);
			text.setText(items[position]);
			return layout;
		}
		if (mode == 1) {
			layout = (LinearLayout) inflater.inflate(R.layout.stockpick_item_message, null);
			TextView text = (TextView) layout.findViewById(R.id.tv_stockpick_message);
			text.setText(message);
			return layout;
		}

		return convertView;

	}
}
