/*
 * Shows navigation entries from parallel arrays of labels and icon resource ids. The row count is
 * labels.length, so icons needs at least that many entries. Rows are recycled through a
 * MoreNavigationHolder kept as each row's tag.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

public class MoreNavigationAdapter extends BaseAdapter{
	private Context context;
	private String[] labels;
	private int[] icons;
	/**
	 * After any getView call, this refers to the holder of the row handled last.
	 */
	private MoreNavigationHolder holder;
	
	public MoreNavigationAdapter(Context context, String[] labels, int[] icons) {
		this.context = context;
		this.labels = labels;
		this.icons = icons;
		// An initial holder object is created here. Every newly inflated row gets its own holder,
		// stored as its tag.
		holder = new MoreNavigationHolder(this);
	}

	@Override
	public int getCount() {
		return labels.length;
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
		if(convertView == null){
			// The inflater comes from the context's system service, and the row is inflated
			// against parent without being attached to it.
			layout = (LinearLayout) ((LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.more_tab_navigation_item, parent, false);
			holder = new MoreNavigationHolder(this);
			holder.icon = (ImageView) layout.findViewById(R.id.more_navigation_icon);
			holder.title = (TextView) layout.findViewById(R.id.more_navigation_text);
			layout.setTag(holder);
		}else{
			layout = convertView;
			holder = (MoreNavigationHolder) layout.getTag();
		}
		// Icon and label are set on every call, so a recycled row always shows its current entry.
		holder.icon.setImageResource(icons[position]);
		holder.title.setText(labels[position]);
		return layout;
	}

}
