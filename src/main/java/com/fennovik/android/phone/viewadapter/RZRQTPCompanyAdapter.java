/*
 * Shows a two-column list from two parallel String arrays. The row count is the length of
 * firstColumn, so secondColumn needs at least that many entries. setData replaces both arrays, and
 * rows are recycled through an RZRQTPCompanyHolder kept as the tag.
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

public class RZRQTPCompanyAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private Activity activity;
	private String[] firstColumn;
	private String[] secondColumn;
	
	/**
	 * 构造
	 * @param context 上下文
	 */
	public RZRQTPCompanyAdapter(Context context, String[] firstColumnArray, String[] secondColumnArray){
		this.activity = (Activity) context;
		firstColumn = new String[firstColumnArray.length];
		firstColumn = new String[secondColumnArray.length];
		// The fields refer to the caller's arrays themselves, so later changes to those arrays
		// show up in the list.
		firstColumn = firstColumnArray;
		secondColumn = secondColumnArray;
	}
	
	public final void setData(String[] firstColumnArray, String[] secondColumnArray){
		firstColumn = firstColumnArray;
		secondColumn = secondColumnArray;
	}
	
	@Override
	public int getCount() {
		return firstColumn.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View layout;
		RZRQTPCompanyHolder holder;
		// The inflater is fetched from the activity again on every call.
		inflater = activity.getLayoutInflater();
		if(convertView == null){
			holder = new RZRQTPCompanyHolder(this);
			layout = (LinearLayout) inflater.inflate(R.layout.profitcompany_item,
					parent, false);
			holder.nameView = (TextView) layout.findViewById(R.id.profitcompany_item_text_firstcolumn);
			holder.valueView = (TextView) layout.findViewById(R.id.profitcompany_item_text_secondcolumn);
			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (RZRQTPCompanyHolder)layout.getTag();
		}
		// firstColumn text goes into valueView and secondColumn text into nameView, both set on
		// every call so recycled rows show the current position.
		holder.valueView.setText(firstColumn[position]);
		holder.nameView.setText(secondColumn[position]);
		return layout;
	}
}
