/*
 * Quote table adapter for ScrollListView: column 0 is a fixed cell and columns 1 onward sit in a
 * horizontally scrolling row, all COLUMN_WIDTH wide. Header cells take their column index as view
 * id and get the header click listener only where the flags entry is nonzero. setData swaps the
 * rows and colours and sets ScrollListView.currentActivity. bindCell then writes text and colour
 * into the holder's text views, which createFixedRowView and createScrollRowView create.
 * totalCount is stored but not read in this class.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import custom.android.widget.ScrollListView;
import custom.android.widget.ScrollRowHolder;

/**
 * 行情列表：第一列（名称）固定，其余列可左右滚动。表头文字的id为其列号，点击表头排序。
 */
public class HQStockSLVAdapter extends ScrollListView.ScrollListViewAdapter {
	/**
	 * Headers and body cells share this one width, which keeps header and data columns aligned.
	 */
	private static final int COLUMN_WIDTH = 90;

	private final Activity activity;
	private final String[] titles;
	private final byte[] flags;
	private String[][] rows;
	private int[][] colors;
	/**
	 * Only columns below this index take colours from the colour table; the rest are always white.
	 */
	private final int dataColumns;
	private int totalCount;

	private final View.OnClickListener headerListener;
	private final View.OnCreateContextMenuListener menuListener;
	private final AbsListView.OnScrollListener scrollListener;
	private final AdapterView.OnItemClickListener itemListener;

	public HQStockSLVAdapter(Activity activity, String[] titles, byte[] flags, String[][] rows, int[][] colors,
			int dataColumns, View.OnClickListener headerListener, View.OnCreateContextMenuListener menuListener,
			AbsListView.OnScrollListener scrollListener, AdapterView.OnItemClickListener itemListener) {
		this.activity = activity;
		this.titles = titles;
		this.flags = flags;
		this.rows = rows;
		this.colors = colors;
		this.dataColumns = dataColumns;
		this.headerListener = headerListener;
		this.menuListener = menuListener;
		this.scrollListener = scrollListener;
		this.itemListener = itemListener;
	}

	public String[] getTitles() {
		return titles;
	}

	/** 新的行数据；totalCount 为服务器上的总条数 */
	public void setData(String[][] rows, int[][] colors, int totalCount) {
		this.rows = rows;
		this.colors = colors;
		this.totalCount = totalCount;
		ScrollListView.currentActivity = activity;
	}

	@Override
	public int getCount() {
		return rows == null ? 0 : rows.length;
	}

	@Override
	public Object getItem(int position) {
		// No bounds or null check is made, so position must be below getCount.
		return rows[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The column count comes from titles, not from row data; a row shorter than titles shows blank
	 * cells.
	 */
	private int columnCount() {
		return titles == null ? 0 : titles.length;
	}

	private TextView cell(int width) {
		TextView view = new TextView(activity);
		view.setGravity(Gravity.CENTER);
		view.setSingleLine(true);
		view.setPadding(4, 8, 4, 8);
		view.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	private TextView headerCell(int index) {
		TextView view = cell(COLUMN_WIDTH);
		// The id equals the column number, so the header click listener can tell from v.getId()
		// which column was tapped.
		view.setId(index);
		view.setText(titles[index]);
		view.setTextColor(Color.LTGRAY);
		// A null or short flags array leaves the header cell without a click listener.
		if (flags != null && index < flags.length && flags[index] != 0) {
			view.setOnClickListener(headerListener);
		}
		return view;
	}

	@Override
	protected ListView createListView() {
		ListView list = new ListView(activity);
		list.setOnItemClickListener(itemListener);
		list.setOnScrollListener(scrollListener);
		list.setOnCreateContextMenuListener(menuListener);
		return list;
	}

	@Override
	protected ViewGroup createHeaderLayout() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		return layout;
	}

	@Override
	protected View createFixedHeaderView() {
		// With no titles there is no fixed header view.
		return columnCount() > 0 ? headerCell(0) : null;
	}

	@Override
	protected View createScrollHeaderView() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// The loop starts at 1 because column 0 is the fixed header.
		for (int i = 1; i < columnCount(); i++) {
			layout.addView(headerCell(i));
		}
		return layout;
	}

	@Override
	protected ViewGroup createRowLayout() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		return layout;
	}

	@Override
	protected ScrollRowHolder createViewHolder(int viewType) {
		RowHolder holder = new RowHolder();
		// At least one slot is allocated, so textViews[0] exists even when titles is null or
		// empty; with 5 titles the holder has slots 0 to 4.
		holder.textViews = new TextView[Math.max(1, columnCount())];
		return holder;
	}

	@Override
	protected View createFixedRowView(int position, ScrollRowHolder holder) {
		RowHolder row = (RowHolder) holder;
		row.textViews[0] = cell(COLUMN_WIDTH);
		// The new cell is bound right away, so it shows this row's text as soon as it is created.
		bindCell(position, row, 0);
		return row.textViews[0];
	}

	@Override
	protected View createScrollRowView(int position, ScrollRowHolder holder) {
		RowHolder row = (RowHolder) holder;
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// The loop is bounded by the holder's length, so it matches the slots allocated in
		// createViewHolder.
		for (int i = 1; i < row.textViews.length; i++) {
			row.textViews[i] = cell(COLUMN_WIDTH);
			bindCell(position, row, i);
			layout.addView(row.textViews[i]);
		}
		return layout;
	}

	@Override
	protected void bindRowView(int position, ScrollRowHolder holder) {
		RowHolder row = (RowHolder) holder;
		// Every slot is visited; bindCell skips any slot whose view has not been created yet.
		for (int i = 0; i < row.textViews.length; i++) {
			bindCell(position, row, i);
		}
	}

	private void bindCell(int position, RowHolder row, int column) {
		TextView view = row.textViews[column];
		// A slot is still null when its fixed or scrolling half has not been built.
		if (view == null) return;
		String[] texts = rows[position];
		// Missing or null entries show as empty text, so short rows bind without error.
		view.setText(column < texts.length && texts[column] != null ? texts[column] : "");
		// A colour is used only when the table has this row and column, the column is below
		// dataColumns and the value is nonzero; e.g. with dataColumns 3, column 4 is white even if
		// a colour is given. Because 0 means "use the default", fully transparent black cannot be
		// chosen.
		if (colors != null && position < colors.length && column < colors[position].length && column < dataColumns
				&& colors[position][column] != 0) {
			view.setTextColor(colors[position][column]);
		} else {
			// The colour is reset explicitly because a recycled view would otherwise keep the
			// previous row's colour.
			view.setTextColor(Color.WHITE);
		}
	}
}
