/*
 * Table adapter for ScrollListView: column 0 of each row becomes a fixed left cell and columns 1
 * to columnCount-1 become horizontally scrolling cells, both stored in one TextArrayRowA holder
 * whose labels array is indexed by column. Data arrives as a cells string grid with a matching
 * colors grid, and headers supply the column titles. bindRowView rewrites every label on reuse
 * and, only while highlighted is set and a row is selected, paints the selected row blue and
 * others white. setData also publishes the activity through the static
 * ScrollListView.currentActivity.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.log.Logger;

import custom.android.widget.ScrollRowHolder;
import custom.android.widget.ScrollListView;

public class FundSLVAdapter extends ScrollListView.ScrollListViewAdapter {
	private Context context;
	private Activity activity;
	private boolean highlighted = false;// 是否变蓝, 设置个tag

	private String[] headers;// 表头
	private String[][] cells;// 行内容
	private int[][] colors; // 颜色
	private int selectedItem = -1; // 标识当前选中行

	private AbsListView.OnScrollListener scrollListener;
	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnCreateContextMenuListener contextMenuListener;
	/**
	 * Columns per row including the fixed column 0; sizes each holder's labels array and bounds
	 * the bind loop.
	 */
	private int columnCount;
	private int headerCount = 0;
	private int lastItemId;

	private LayoutInflater inflater;

	/**
	 * The same listener instance is set on both the list view and the scrolling header view.
	 */
	private View.OnTouchListener touchListener = new FundSLVTouchListener(this);

	public FundSLVAdapter(Activity activity, String[] strArray, String[][] cells,
			int[][] colors, int columnCount) {
		// Passes no item-click or scroll listener, so createListView sets neither and keeps the
		// layout's background.
		this(activity, strArray, cells, colors, columnCount,null, null);
		headerCount = 0;
	}
	
	public FundSLVAdapter(Activity activity, String[] strArray, String[][] cells,
			int[][] colors, int columnCount, AdapterView.OnItemClickListener onItemClickListener,
			AbsListView.OnScrollListener onScrollListener) {
		headerCount = 0;
		highlighted = false;
		this.activity = activity;
		context = activity;
		itemClickListener = onItemClickListener;
		contextMenuListener = null;
		scrollListener = onScrollListener;
		inflater = LayoutInflater.from(this.context);
		this.headers = strArray;
		// setData resets selectedItem to -1 and stores both grids by reference.
		setData(cells, colors);
		this.columnCount = columnCount;
	}

	@Override
	protected final View createScrollRowView(int i, ScrollRowHolder rowHolder) {
		TextArrayRowA viewHolder = (TextArrayRowA) rowHolder;
		LinearLayout linearlayout = (LinearLayout) inflater.inflate(
				R.layout.fund_maihuo_body, null);
		// Builds scrolling cells from column 1 up; e.g. columnCount 4 gives three cells in
		// labels[1..3], leaving labels[0] for the fixed view.
		for (int j = 1; j < columnCount; j++) {
			TextView textView = (TextView) inflater.inflate(
					R.layout.fund_maihuo_body_line, linearlayout, false);
			linearlayout.addView(textView);
			// Row i of cells and colors must each have at least columnCount entries.
			textView.setText(cells[i][j]);
			textView.setTextColor(colors[i][j]);

			viewHolder.labels[j] = textView;
		}

		return linearlayout;
	}

	@Override
	protected final ListView createListView() {
		LinearLayout linearlayout = new LinearLayout(context);
		ListView listView = (ListView) inflater.inflate(
				R.layout.view_fund_maihuo_list_layout, linearlayout, false);

		// A white background is set only when an item-click listener was given.
		if (null != itemClickListener) {
			listView.setBackgroundColor(Color.WHITE);
			listView.setOnItemClickListener(itemClickListener);
		}
		if (null != contextMenuListener)
			listView.setOnCreateContextMenuListener(contextMenuListener);
		if (null != scrollListener)
			listView.setOnScrollListener(scrollListener);

		listView.setOnTouchListener(touchListener);
		return listView;
	}

	/**
	 * The selection shows only on binds made while highlighted is true; each setData call resets
	 * it to -1.
	 */
	public final void setSelectedItem(int k) {
		Logger.getInstance().debug("myWidget", String.format("JYSLVAdapter.setSelectedItem(%s)", k));
		selectedItem = k;
	}

	public final void setData(String[][] cells, int[][] colors) {
		selectedItem = -1;
		this.cells = cells;
		this.colors = colors;
		// Static field, so the most recent setData call across all instances decides its value.
		ScrollListView.currentActivity = activity;
	}

	@Override
	protected final View createFixedHeaderView() {
		LinearLayout linearlayout = (LinearLayout) inflater.inflate(
				R.layout.fund_maihuo_header, null);
		TextView textView = (TextView) inflater.inflate(
				R.layout.fund_maihuo_header_left, linearlayout, false);

		// Only the first header goes in the fixed header; createScrollHeaderView uses headers 1
		// onward.
		textView.setText(headers[0]);
		linearlayout.addView(textView);
		return linearlayout;
	}

	@Override
	protected final View createFixedRowView(int i, ScrollRowHolder rowHolder) {
		TextArrayRowA viewHolder = (TextArrayRowA) rowHolder;
		// This layout only serves as the inflation parent so the inflated row gets layout params;
		// it is not returned.
		LinearLayout linearlayout = new LinearLayout(context);
		LinearLayout linearlayout1 = (LinearLayout) inflater.inflate(
				R.layout.fund_maihuo_rightside2_body, linearlayout, false);
		TextView textView = (TextView) linearlayout1
				.findViewById(R.id.fund_rightside2_body_item_code);

		textView.setText(cells[i][0]);
		viewHolder.labels[0] = textView;
		return linearlayout1;
	}

	@Override
	protected final ScrollRowHolder createViewHolder(int i) {
		TextArrayRowA viewHolder = new TextArrayRowA();
		// Indexed by column: index 0 is set by createFixedRowView and the rest by
		// createScrollRowView.
		viewHolder.labels = new TextView[columnCount];

		return viewHolder;
	}

	@Override
	protected final View createScrollHeaderView() {
		LinearLayout linearlayout = (LinearLayout) inflater.inflate(
				R.layout.fund_maihuo_header, null);
		// Bounded by headers.length rather than columnCount, so header and body column counts
		// follow their own arrays.
		for (int j = 1; j < headers.length; j++) {
			TextView textView = (TextView) inflater.inflate(
					R.layout.fund_maihuo_header_line, linearlayout, false);
			linearlayout.addView(textView);
			textView.setText(headers[j]);
		}

		linearlayout.setOnTouchListener(touchListener);
		return linearlayout;
	}

	@Override
	protected final void bindRowView(int i, ScrollRowHolder rowHolder) {
		TextArrayRowA viewHolder = (TextArrayRowA) rowHolder;
		for (int j = 0; j < columnCount; j++) {
			// E.g. with selectedItem 3 and highlighted true, row 3 labels turn blue and other rows
			// white; with highlighting off, a recycled row keeps its old background.
			if (highlighted && selectedItem >= 0) {
				if (i == selectedItem) {
					viewHolder.labels[j]
							.setBackgroundColor(Color.BLUE);
				} else {
					viewHolder.labels[j]
							.setBackgroundColor(Color.WHITE);
				}
			}

			viewHolder.labels[j].setText(cells[i][j]);
			// Column 0 keeps its layout's text color; only scrolling columns take colors[i][j].
			if (j > 0) {
				viewHolder.labels[j]
						.setTextColor(colors[i][j]);
			}
		}

		// Cleared after one row is bound, so a highlight pass recolors only the first row bound
		// after the flag was set.
		highlighted = false;
	}

	@Override
	protected final ViewGroup createHeaderLayout() {
		return (ViewGroup) inflater.inflate(R.layout.fund_maihuo_header,
				null);
	}

	@Override
	protected final ViewGroup createRowLayout() {
		return (ViewGroup) inflater.inflate(
				R.layout.fund_maihuo_rightside2_header, null);
	}

	@Override
	public int getCount() {
		// Zero rows while no cells grid has been set.
		return cells != null ? cells.length : 0;
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id; lastItemId just records the last one asked for.
		lastItemId = i;
		return lastItemId;
	}

	@Override
	public void notifyDataSetChanged() {
		// Clearing the flag before the rebind means a plain data refresh does not recolor rows.
		highlighted = false;
		super.notifyDataSetChanged();
	}

}
