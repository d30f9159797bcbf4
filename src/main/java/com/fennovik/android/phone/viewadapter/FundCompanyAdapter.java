/*
 * Adapter listing fund companies as rows of a name and a code taken from two parallel arrays at
 * the same position, recycling row views through a holder kept in each view's tag; setData swaps
 * both arrays at once.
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
 * (基金)基金公司adapter
 */
public class FundCompanyAdapter extends BaseAdapter {
	private String[] names;
	private String[] codes;
	private LayoutInflater inflater;
	private Activity activity;

	public FundCompanyAdapter(Context context, String[] arrNames, String[] arrCodes) {
		this.activity = (Activity) context;
		this.names = new String[arrNames.length];
		this.codes = new String[arrCodes.length];
		// The passed arrays are stored by reference, so later changes by the caller show up in the
		// list.
		this.names = arrNames;
		this.codes = arrCodes;
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must do so for the list to redraw.
	 */
	public final void setData(String[] arrNames, String[] arrCodes) {
		this.names = arrNames;
		this.codes = arrCodes;
	}

	@Override
	public int getCount() {
		// Row count follows names only; codes must be at least as long, or getView throws when
		// setting the code text.
		return names.length;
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
		inflater = activity.getLayoutInflater();
		FundCompanyHolder holder;
		if (convertView == null) {
			holder = new FundCompanyHolder(this);
			convertView = (LinearLayout) inflater.inflate(
					R.layout.jy_vipinfo_page, parent, false);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.jy_vipinfo_zip_textview);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.jy_vipinfo_company_textview);
			convertView.setTag(holder);
		} else {
			holder = (FundCompanyHolder) convertView.getTag();
		}

		holder.nameView.setText(names[position]);
		holder.codeView.setText(codes[position]);

		return convertView;
	}

}
