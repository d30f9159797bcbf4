/*
 * Fills a ScrollListView table with a fixed first column and horizontally scrolling remaining
 * columns, taking texts and colours from 2-D arrays indexed [row][column] and header labels from
 * headerTexts. The base class drives the work: createViewHolder sizes the TextView array to
 * columnCount, createFixedRowView fills slot 0, createScrollRowView fills slots 1..columnCount-1,
 * and bindRowView rewrites every slot when a row is reused. The row count is the length of
 * cellTexts, or 0 while it is null.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import custom.android.widget.ScrollListView.ScrollListViewAdapter;
import custom.android.widget.ScrollRowHolder;

public class JYWTCDSLVAdapter extends ScrollListViewAdapter {
	private Context							context;
	/**
	 * Static, so one inflater is shared by all instances of this adapter.
	 */
	private static LayoutInflater			inflater;
	private AdapterView.OnItemClickListener	itemClickListener;
	private View.OnCreateContextMenuListener	contextMenuListener;
	/**
	 * The same listener is attached to the list and to the scrolling header.
	 */
	private View.OnTouchListener			touchListener;
	private int								columnCount;
	private String[]					headerTexts;
	private String[][]					cellTexts;
	private int[][]						cellColors;

	@Override
	protected final ListView createListView() {
		// This layout only serves as the parent for resolving layout params; the ListView is
		// inflated without being attached to it.
		LinearLayout layout = new LinearLayout(context);

		ListView divListView = (ListView) inflater
				.inflate(R.layout.jywtcds_2_many_cancellation_listview, layout, false);
		if (itemClickListener != null) {
			divListView.setOnItemClickListener(itemClickListener);
		}
		if (contextMenuListener != null) {
			divListView.setOnCreateContextMenuListener(contextMenuListener);
		}

		divListView.setOnTouchListener(touchListener);

		return divListView;
	}

	@Override
	protected final ViewGroup createHeaderLayout() {
		return (ViewGroup) inflater.inflate(R.layout.jywtcds_2_many_cancellation_cellview_header,
				null);

	}

	@Override
	protected final View createScrollHeaderView() {
		LinearLayout layout = (LinearLayout) createHeaderLayout();
		TextView textView;
		// Starts at 1 because headerTexts[0] is placed in the fixed header.
		for (int i = 1; i < headerTexts.length; i++) {
			textView = (TextView) inflater.inflate(
					R.layout.jywtcds_2_many_cancellation_cellview_header_item, layout, false);
			layout.addView(textView);
			textView.setText(headerTexts[i]);
		}
		layout.setOnTouchListener(touchListener);

		return layout;
	}

	@Override
	protected final View createFixedHeaderView() {
		LinearLayout layout = (LinearLayout) createHeaderLayout();
		TextView textView;
		textView = (TextView) inflater.inflate(
				R.layout.jywtcds_2_many_cancellation_cell_header_item,
				layout, false);
		textView.setText(headerTexts[0]);
		layout.addView(textView);
		return layout;
	}

	@Override
	protected final ViewGroup createRowLayout() {
		return (ViewGroup) inflater.inflate(
				R.layout.jywtcds_2_many_cancellation_cellview_body, null);
	}

	@Override
	protected final ScrollRowHolder createViewHolder(int viewType) {
		RowHolder holder = new RowHolder();
		// Indexes 0..columnCount-1 are valid, so each row of cellTexts and cellColors needs at
		// least columnCount entries.
		holder.textViews = new TextView[columnCount];
		return holder;
	}

	@Override
	protected final View createScrollRowView(int position, ScrollRowHolder holder) {
		RowHolder myHolder = (RowHolder) holder;
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.mmp_bodyview,
				null);

		TextView textView;
		for (int i = 1; i < columnCount; i++) {
			textView = (TextView) inflater.inflate(R.layout.mmp_bodyview_item, layout,
					false);
			layout.addView(textView);
			textView.setText(cellTexts[position][i]);
			textView.setTextColor(cellColors[position][i]);
			myHolder.textViews[i] = textView;
		}

		return layout;
	}

	@Override
	protected final View createFixedRowView(int position, ScrollRowHolder holder) {
		RowHolder myHolder = (RowHolder) holder;
		// Only layout1 is returned; layout is just the parent used during inflation.
		LinearLayout layout = new LinearLayout(context);
		LinearLayout layout1 = (LinearLayout) inflater.inflate(
				R.layout.jywtcds_2_many_cancellation_cellview_item, layout, false);
		TextView textView = (TextView) layout1
				.findViewById(R.id.jysyl_many_cancellation_item_text);
		// The first column takes its text colour from the layout, so cellColors[row][0] is not
		// read here or in bindRowView.
		textView.setText(cellTexts[position][0]);
		myHolder.textViews[0] = textView;

		return layout1;
	}

	@Override
	protected final void bindRowView(int position, ScrollRowHolder holder) {
		RowHolder myHolder = (RowHolder) holder;
		for (int i = 0; i < columnCount; i++) {
			myHolder.textViews[i].setText(cellTexts[position][i]);

			// Column 0 is skipped here as well, which keeps the fixed column's colour consistent
			// with createFixedRowView.
			if (i > 0) {
				myHolder.textViews[i].setTextColor(cellColors[position][i]);
			}
		}
	}

	@Override
	public int getCount() {
		return null == cellTexts ? 0 : cellTexts.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
