/*
 * Trade-query table adapter for ScrollListView, with headers and cells inflated from the jy_slv
 * layouts. Column 0 goes in the fixed header and row; columns 1 to columnCount − 1 go in the
 * scrolling ones. Each holder gets columnCount text view slots: createFixedRowView fills slot 0,
 * createScrollRowView fills the rest, and bindRowView writes text, colour and selection background
 * into whichever slots exist. setData replaces both tables, clears the selection and sets
 * ScrollListView.currentActivity. The setSelected* methods all set the same selectedItem.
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

import custom.android.widget.ScrollListView;
import custom.android.widget.ScrollListView.ScrollListViewAdapter;
import custom.android.widget.ScrollRowHolder;

/**
 * 交易查询表格: 第 0 列固定, 第 1 至 columnCount-1 列可横向滚动.
 */
public class JYSLVAdapter extends ScrollListViewAdapter {
	private Activity activity;
	private Context context;
	private LayoutInflater inflater;
	private AdapterView.OnItemClickListener itemClickListener;
	private AbsListView.OnScrollListener scrollListener;
	private String[] headerTexts;
	private String[][] cellTexts;
	private int[][] cellColors;
	/**
	 * Holders and body rows are sized by this value, while header cells are counted from
	 * headerTexts.length, so the two can differ.
	 */
	private int columnCount;
	// 当前选中行, -1 为无
	private int selectedItem = -1;

	public JYSLVAdapter(Activity activity, String[] headers, String[][] cells, int[][] colors,
			int columnCount, AdapterView.OnItemClickListener onItemClickListener) {
		// Same as the full constructor, with no scroll listener.
		this(activity, headers, cells, colors, columnCount, onItemClickListener, null);
	}

	public JYSLVAdapter(Activity activity, String[] headers, String[][] cells, int[][] colors,
			int columnCount, AdapterView.OnItemClickListener onItemClickListener,
			AbsListView.OnScrollListener onScrollListener) {
		this.activity = activity;
		context = activity;
		inflater = LayoutInflater.from(context);
		headerTexts = headers;
		itemClickListener = onItemClickListener;
		scrollListener = onScrollListener;
		this.columnCount = columnCount;
		setData(cells, colors);
	}

	@Override
	protected final ListView createListView() {
		// The throwaway LinearLayout only supplies layout params for inflation; the ListView is
		// not attached to it.
		LinearLayout layout = new LinearLayout(context);
		ListView listView = (ListView) inflater.inflate(R.layout.jy_slv_listview, layout, false);
		if (itemClickListener != null)
			listView.setOnItemClickListener(itemClickListener);
		if (scrollListener != null)
			listView.setOnScrollListener(scrollListener);
		return listView;
	}

	@Override
	protected final ViewGroup createHeaderLayout() {
		// Inflated with a null parent, so every call returns a new, unattached layout.
		return (ViewGroup) inflater.inflate(R.layout.jy_slv_header, null);
	}

	@Override
	protected final View createScrollHeaderView() {
		LinearLayout layout = (LinearLayout) createHeaderLayout();
		// The loop starts at 1 because column 0 belongs to the fixed header.
		for (int i = 1; i < headerTexts.length; i++) {
			TextView textView = (TextView) inflater.inflate(R.layout.jy_slv_header_item, layout, false);
			layout.addView(textView);
			textView.setText(headerTexts[i]);
		}
		return layout;
	}

	@Override
	protected final View createFixedHeaderView() {
		LinearLayout layout = (LinearLayout) createHeaderLayout();
		TextView textView = (TextView) inflater.inflate(R.layout.jy_slv_header_item, layout, false);
		textView.setText(headerTexts[0]);
		layout.addView(textView);
		return layout;
	}

	@Override
	protected final ViewGroup createRowLayout() {
		return (ViewGroup) inflater.inflate(R.layout.jy_slv_body, null);
	}

	@Override
	protected final ScrollRowHolder createViewHolder(int viewType) {
		RowHolder holder = new RowHolder();
		// Slots are sized by columnCount; e.g. columnCount 4 gives slots 0 to 3, with 0 filled by
		// the fixed row and 1 to 3 by the scrolling row.
		holder.textViews = new TextView[columnCount];
		return holder;
	}

	@Override
	protected final View createScrollRowView(int position, ScrollRowHolder holder) {
		RowHolder rowHolder = (RowHolder) holder;
		// Cells are created empty here; text, colour and background are set only in bindRowView.
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.jy_slv_body, null);
		for (int i = 1; i < columnCount; i++) {
			TextView textView = (TextView) inflater.inflate(R.layout.jy_slv_body_item, layout, false);
			layout.addView(textView);
			rowHolder.textViews[i] = textView;
		}
		return layout;
	}

	@Override
	protected final View createFixedRowView(int position, ScrollRowHolder holder) {
		RowHolder rowHolder = (RowHolder) holder;
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.jy_slv_body, null);
		TextView textView = (TextView) inflater.inflate(R.layout.jy_slv_fixed_item, layout, false);
		layout.addView(textView);
		rowHolder.textViews[0] = textView;
		return layout;
	}

	@Override
	protected final void bindRowView(int position, ScrollRowHolder holder) {
		RowHolder rowHolder = (RowHolder) holder;
		for (int i = 0; i < columnCount; i++) {
			TextView textView = rowHolder.textViews[i];
			// This slot's half of the row has not been created yet.
			if (textView == null)
				continue;
			// Text missing from a shorter row shows as empty; the row arrays are indexed directly,
			// so cellTexts[position] must not be null.
			textView.setText(i < cellTexts[position].length ? cellTexts[position][i] : "");
			// Colour is set only when the row provides one; otherwise the cell keeps its current
			// colour, which for a recycled view is the previous row's.
			if (i < cellColors[position].length)
				textView.setTextColor(cellColors[position][i]);
			// The background is set on every bind so recycled views lose an old highlight; e.g.
			// selectedItem 2 highlights only row 2, and −1 highlights none.
			textView.setBackgroundColor(position == selectedItem ? Color.LTGRAY : Color.TRANSPARENT);
		}
	}

	/** 换数据时清除选中行 */
	public final void setData(String[][] cells, int[][] colors) {
		// The old selection index could point at a different row, or at no row, in the new data.
		selectedItem = -1;
		cellTexts = cells;
		cellColors = colors;
		// The static current activity is set again on every data swap.
		ScrollListView.currentActivity = activity;
	}

	public final void setTableData(String[][] cells, int[][] colors) {
		setData(cells, colors);
	}

	public final void setSelectedItem(int position) {
		selectedItem = position;
	}

	/**
	 * Like setSelectedItem, these only assign the index; the highlight shows when rows are next
	 * bound.
	 */
	public final void setSelected(int position) {
		setSelectedItem(position);
	}

	public final void setSelectedRow(int position) {
		setSelectedItem(position);
	}

	public final void setSelectedPosition(int position) {
		setSelectedItem(position);
	}

	public final void setSelectedIndex(int position) {
		setSelectedItem(position);
	}

	@Override
	public int getCount() {
		return cellTexts == null ? 0 : cellTexts.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row's data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
