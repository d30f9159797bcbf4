/*
 * Adapter that shows each string of a fixed array as one text row using the page7 item layout,
 * reusing recycled views through a holder in the tag.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/**
 * 基金查询界面显示的Adapter
 * */
public class FundQueryAdapter extends BaseAdapter {

	private String[] items;
	private LayoutInflater inflater;
	private Activity activity;

	public FundQueryAdapter(Context context, String[] items) {
		// The context must be an Activity or this cast throws; its layout inflater is fetched on
		// every getView call.
		this.activity = (Activity) context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		// Callers get no item object or distinct id back; rows are addressed only by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = activity.getLayoutInflater();
		FundQueryHolder holder;
		if (convertView == null) {
			holder = new FundQueryHolder(this);
			convertView = (LinearLayout) inflater.inflate(
					R.layout.dialog_jy_page7_list_item, parent, false);
			holder.label = (TextView) convertView.findViewById(R.id.jy_page6_list_item);
			convertView.setTag(holder);
		} else {
			holder = (FundQueryHolder) convertView.getTag();
		}
		
		holder.label.setText(items[position]);

		return convertView;
	}

}
