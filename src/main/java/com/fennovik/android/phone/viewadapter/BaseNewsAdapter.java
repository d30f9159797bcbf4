/*
 * News list adapter where tapping a row expands three action buttons under it and tapping the same
 * row again collapses them. setSelectedIndex records the previous and new selection, triggers a
 * rebind and, for a new row, loads details through KeyboardElfDao; getView compares the two
 * indices to pick button visibility. setData must come first, since getView reads the dates and
 * titles arrays.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.keyboard.KeyboardElfDao;

/**
 * 咨询界面的adapter
 */
public class BaseNewsAdapter extends BaseAdapter {

	Context context;

	/**
	 * -1 means no row is expanded; getView sets it back to -1 once a repeated tap collapses the
	 * row.
	 */
	private int selectedIndex = -1;
	private LinearLayout layout;

	private int count = 0;
	private String[] dates;
	private String[] codes;
	private String[] titles;
	private String[] ids;

	private View.OnClickListener clickListener = new BaseNewsClickListener(this);

	/**
	 * Previous selection, compared with selectedIndex to detect a second tap on the same row.
	 */
	private int lastSelectedIndex = -1;

	private KeyboardElfDao loader;

	/**
	 * Result of queryStockCodesByPrefix for the newly selected row's id; left unchanged when ids
	 * is null or the same row is tapped again.
	 */
	String[][] details;
	private NewsHolder holder;

	public BaseNewsAdapter(Context context) {
		super();
		this.context = context;
		loader = new KeyboardElfDao(context);
	}

	public final void setSelectedIndex(int index) {
		lastSelectedIndex = selectedIndex;
		selectedIndex = index;
		
		/**
		 * 两次点击同一行时只刷新列表
		 * 否则刷新后查询该行的数据赋给details
		 */
		if (selectedIndex==lastSelectedIndex) {
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
			if (ids != null) {
				// selectedIndex must be a valid position in ids, or this lookup throws.
				details = loader.queryStockCodesByPrefix(ids[selectedIndex]);
			}
		}
	}

	/**
	 * 传入条数和各行数据
	 * */
	public final void setData(int count, String[] titles, String[] dates,
			String[] ids) {
		this.count = count;
		this.titles = titles;
		this.dates = dates;
		this.codes = null;
		this.ids = ids;
	}

	@Override
	public int getCount() {
		// Returns the count passed to setData, not the array lengths, so count must not exceed the
		// length of dates or titles.
		return count;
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
		if (convertView == null) {
			holder = new NewsHolder();
			layout = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.dialog_news_listitem, null);
			holder.dateView = (TextView) layout.findViewById(R.id.news_date);
			holder.nameView = (TextView) layout.findViewById(R.id.news_name);

			holder.buttonOne = (TextView) layout
					.findViewById(R.id.news_button_1);
			holder.buttonTwo = (TextView) layout
					.findViewById(R.id.news_button_2);
			holder.buttonThree = (TextView) layout
					.findViewById(R.id.news_button_3);
			convertView = layout;
			convertView.setTag(holder);
		} else {
			holder = (NewsHolder) convertView.getTag(); // 获取保存的View
		}

		holder.dateView.setText(dates[position]);
		holder.nameView.setText(titles[position]);

		if (position == selectedIndex) {
			// E.g. tapping row 2 twice gives selected 2 and last 2, so the buttons hide and both
			// reset to -1, letting a third tap expand the row again.
			if (selectedIndex == lastSelectedIndex) {
				holder.buttonOne.setVisibility(View.GONE);
				holder.buttonTwo.setVisibility(View.GONE);
				holder.buttonThree.setVisibility(View.GONE);
				selectedIndex = -1;
				lastSelectedIndex = -1;
			} else {
				holder.buttonOne.setVisibility(View.VISIBLE);
				holder.buttonTwo.setVisibility(View.VISIBLE);
				holder.buttonThree.setVisibility(View.VISIBLE);
				holder.buttonOne.setOnClickListener(clickListener);
				holder.buttonTwo.setOnClickListener(clickListener);
				holder.buttonThree.setOnClickListener(clickListener);
			}
		} else {
			holder.buttonOne.setVisibility(View.GONE);
			holder.buttonTwo.setVisibility(View.GONE);
			holder.buttonThree.setVisibility(View.GONE);
		}
		return convertView;
	}
}
