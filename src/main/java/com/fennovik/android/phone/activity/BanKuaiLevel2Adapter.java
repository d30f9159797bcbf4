/*
 * List adapter that shows rows from two parallel arrays: text[row] supplies the strings and
 * textColors[row] the colors. getView inflates item_table_row_bklevel2 once for each view it
 * cannot recycle and keeps that row's two TextViews in a BanKuaiLevel2ViewHolder stored as the
 * view tag. setData only swaps the array references, so each call must be followed by
 * notifyDataSetChanged, as BanKuaiLevel2RequestCallback does.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

final class BanKuaiLevel2Adapter extends BaseAdapter {
	final HQBanKuaiLevel2Activity activity;
	
	private LayoutInflater inflater;

	private String[][] text;
	private int[][] textColors;

	BanKuaiLevel2Adapter(final HQBanKuaiLevel2Activity activity, final String[][] text, final int[][] textColors) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		setData(text, textColors);
	}

	public void setData(final String[][] text, final int[][] textColors) {
		this.text = text;
		this.textColors = textColors;
	}

	@Override
	public int getCount() {
		// getView indexes text and textColors by the same position, so textColors needs at least
		// as many rows as text.
		return text.length;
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
	public View getView(final int position, View view, ViewGroup parent) {
		BanKuaiLevel2ViewHolder holder;

		if (view == null) {
			holder = new BanKuaiLevel2ViewHolder(this);
			holder.textViews = new TextView[2];
			RelativeLayout rootLayout = (RelativeLayout) inflater.inflate(R.layout.item_table_row_bklevel2, parent, false);
			holder.textViews[0] = (TextView) rootLayout.findViewById(R.id.r1);
			holder.textViews[1] = (TextView) rootLayout.findViewById(R.id.r2);
			rootLayout.setTag(holder);
			view = rootLayout;
		} else {
			holder = (BanKuaiLevel2ViewHolder) view.getTag();
		}

		holder.textViews[0].setText(text[position][0]);
		holder.textViews[1].setText(text[position][1]);
		// Only the second cell is recolored, so each textColors row needs at least two entries,
		// and the first cell keeps the color set by the layout.
		holder.textViews[1].setTextColor(textColors[position][1]);
		return view;
	}
}
