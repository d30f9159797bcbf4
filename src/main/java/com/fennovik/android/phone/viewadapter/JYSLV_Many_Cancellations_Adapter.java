/*
 * Feeds a two-part scrolling table in which each row has a fixed left part, with a checkbox and
 * the first column's text, and a horizontally scrolling right part with the remaining columns.
 * Texts and colours come from parallel 2-D arrays indexed [row][column], and checkbox states live
 * in a static map from row index to Boolean that setData fills with false for each row. getView
 * builds a new row from createCheckRow and createDataRow and records both parts in lists that
 * getFixedRowViews and getScrollRowViews return; a recycled row is refilled through updateRow. The
 * constructor must create the map before setData runs, because setData writes into it.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.log.Logger;

import custom.android.widget.ScrollListView;
import custom.android.widget.ScrollListView.ScrollListViewAdapter;
import custom.android.widget.ScrollRowHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JYSLV_Many_Cancellations_Adapter extends ScrollListViewAdapter {

	private Activity					activity;

	private AdapterView.OnItemClickListener	onItemClickListener;
	private View.OnCreateContextMenuListener	onCreateContextMenuListener;
	private AbsListView.OnScrollListener		onScrollListener;

	private Context						context;
	private LayoutInflater				inflater;

	private int							cColumn;

	private String[] headerTexts;
	private String[][] cellTexts;
	private int[][] cellColors;

	/**
	 * -1 means no row is selected; setData puts it back to -1 whenever new data arrives.
	 */
	private int selectedPosition = -1;
	private int lastItemId;
	/**
	 * Each fixed part and scroll part that getView inflates is appended to these lists and never
	 * removed, so each list grows by one entry per newly inflated row.
	 */
	private List	detailViews = new ArrayList();
	private List	checkViews = new ArrayList();

	/**
	 * Static, so one map is shared by every instance and by the static helpers; each constructor
	 * replaces it with a new empty map. Keys are Integer row indexes and values are Boolean.
	 */
	private static HashMap checkedMap;

	public JYSLV_Many_Cancellations_Adapter(Activity activeActivity, String[] strHeaders, 
			String[][] strCellTextArray,int[][]colorArrays,int columnCount, 
			AdapterView.OnItemClickListener itemClickListener, AbsListView.OnScrollListener scrollListener) {
		activity = activeActivity;
		context = activeActivity;
		onItemClickListener = itemClickListener;
		onCreateContextMenuListener = null;
		onScrollListener = scrollListener;

		this.inflater = LayoutInflater.from(context);
		headerTexts = strHeaders;
		// This has to run before setData, which calls put on checkedMap and would otherwise hit a
		// null map.
		checkedMap = new HashMap();
		setData(strCellTextArray, colorArrays);
		// cColumn must not exceed the length of any row in cellTexts or cellColors, because
		// createDataRow and updateRow index each row up to cColumn - 1.
		cColumn = columnCount;
		
	}

	private int pointer = 0;
	
	@Override
	protected final ListView createListView() {
		// The throwaway LinearLayout only lets inflation resolve layout params; attachToRoot is
		// false, so the list is returned unattached.
		ListView listView = (ListView) inflater
				.inflate(
						R.layout.jysyl_many_cancellation_cellview,
						new LinearLayout(context), false);
		// The white background is applied only when a click listener was supplied, together with
		// that listener.
		if (null != onItemClickListener) {
			listView.setBackgroundColor(Color.WHITE);
			listView.setOnItemClickListener(onItemClickListener);
		}
		if (null != onCreateContextMenuListener) {
			listView.setOnCreateContextMenuListener(onCreateContextMenuListener);
		}
		if (null != onScrollListener) {
			listView.setOnScrollListener(onScrollListener);
		}
		listView.setOnTouchListener(touchListener);
		
		return listView;
	}

	@Override
	protected final ViewGroup createHeaderLayout() {
		return (ViewGroup) inflater
				.inflate(R.layout.mmp_headerview, null);
	}

	@Override
	protected final View createScrollHeaderView() {
		LinearLayout divLayout = (LinearLayout) createHeaderLayout();

		TextView textView;
		// The loop starts at 1 because headerTexts[0] belongs to the fixed header; every other
		// header gets its own TextView.
		for (int i = 1; i < headerTexts.length; i++) {
			textView = (TextView) inflater.inflate(R.layout.mmp_headerview_item, divLayout, false);
			divLayout.addView(textView);
			textView.setText(headerTexts[i]);
		}

		divLayout.setOnTouchListener(touchListener);

		return divLayout;
	}

	@Override
	protected final View createFixedHeaderView() {
		LinearLayout layout = (LinearLayout) createHeaderLayout();
		TextView textView;
		textView = (TextView) inflater
				.inflate(R.layout.mmp_headerview_item0, layout, false);
		textView.setText(headerTexts[0]);
		layout.addView(textView);
		return layout;
	}

	@Override
	protected final ViewGroup createRowLayout() {
		return (ViewGroup) inflater.inflate(R.layout.stockholding_cellconcise_body, null);
	}

	@Override
	protected final ScrollRowHolder createViewHolder(int viewType) {
		CheckHolder holder = createHolder();
		return holder;
	}

	@Override
	protected final View createScrollRowView(int position, ScrollRowHolder holder) {
		return createDataRow(position, (CheckHolder) holder);
	}

	@Override
	protected final View createFixedRowView(int position, ScrollRowHolder holder) {
		return createCheckRow(position, (CheckHolder) holder);
	}

	@Override
	protected final void bindRowView(int position, ScrollRowHolder holder) {
		updateRow(position, (CheckHolder) holder);
	}
	
	private boolean needReset = false;

	@Override
	public void notifyDataSetChanged() {
		needReset = false;
		super.notifyDataSetChanged();
	}

	public final void setSelectedItem(int position) {
		Logger.getInstance().debug(
				"myWidget",
				String.format("JYSLVAdapter.setSelectedItem(%s)",
						position));
		selectedPosition = position;
	}

	/**
	 * Replaces the data, clears the selection and marks rows 0..n-1 unchecked. Keys at or above
	 * the new length keep their earlier values: going from 5 rows with row 3 checked to 2 rows
	 * writes false to keys 0 and 1 only, and key 3 stays true. A null text array throws at the
	 * length read.
	 */
	public final void setData(String[][] strCellTextArray, int[][]colorArrays){
		selectedPosition = -1;
		cellTexts = strCellTextArray;
		this.cellColors = colorArrays;
		int cellTextsLen = cellTexts.length;
		if(cellTextsLen > 0){
			for(int i = 0; i < cellTextsLen; i++){
				checkedMap.put(i, false);
			}
		}
		Log.i("---data length---", ""+cellTextsLen);

		// Each call also writes this adapter's activity into the static
		// ScrollListView.currentActivity field.
		ScrollListView.currentActivity = activity;
	}
	
	private CheckHolder createHolder(){
		CheckHolder h = new CheckHolder();
		// The array has one slot per column: slot 0 is filled by createCheckRow and slots
		// 1..cColumn-1 by createDataRow.
		h.textViews = new TextView[cColumn];
		return h;
	}
	
	public static HashMap getCheckedMap(){
		return checkedMap;
	}

	private View.OnTouchListener touchListener = new ScrollTouchListener(this);

	@Override
	public int getCount() {
		return (null == cellTexts) ? 0 : cellTexts.length;
	}

	@Override
	public Object getItem(int position) {
		Log.i("-----adapter----", "item:"+position);
		// The item is the position itself, boxed as an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		lastItemId = position;
		return lastItemId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// For a new row, the fixed part is added as a direct child of the row layout first, and
		// then the scroll part through addScrollRow. The holder is stored as the tag so that a
		// recycled row can be refilled without further lookups.
		if(convertView == null){
			CheckHolder holder = createHolder();
			convertView = createRowLayout();
			
			View mainView = createCheckRow(position, holder);
			checkViews.add(mainView);
			((ViewGroup)convertView).addView(mainView);
			
			View detailUI = createDataRow(position, holder);
			detailViews.add(detailUI);
			addScrollRow((ViewGroup)convertView, detailUI);
			
			convertView.setTag(holder);
		}else{
			CheckHolder holder = (CheckHolder) convertView.getTag();
			// The cast unboxes the map value, so every position shown must have an entry; setData
			// provides entries for 0..n-1.
			holder.checkBox.setChecked((Boolean) checkedMap.get(position));
			updateRow(position, holder);
		}
		
		return convertView;
	}

	private View createCheckRow(final int position, final CheckHolder holder){
		LinearLayout sampleLayout = new LinearLayout(context);
		LinearLayout layout = (LinearLayout) inflater
				.inflate(R.layout.jysyl_many_cancellation_itemview,
						sampleLayout, false);
		TextView textView = (TextView) layout
				.findViewById(R.id.jysyl_many_cancellation_item_text);
		holder.checkBox = (CheckBox) layout
				.findViewById(R.id.jysyl_many_cancellation_item_checkbox);
		// The first column's colour comes from cellColors[position][0], the same index as its
		// text.
		textView.setTextColor(cellColors[position][0]);

		textView.setText(cellTexts[position][0]);
		holder.textViews[0] = textView;
		

		holder.checkBox.setChecked((Boolean) checkedMap.get(position));
		return layout;
	}
	
	private View createDataRow(final int position, final CheckHolder holder){
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.mmp_bodyview,null);
		TextView textView;
		for (int i = 1; i < cColumn; i++) {
			textView = (TextView) inflater.inflate(R.layout.mmp_bodyview_item, layout, false);
			layout.addView(textView);
			textView.setText(cellTexts[position][i]);
			textView.setTextColor(cellColors[position][i]);
			holder.textViews[i] = textView;
		}
		
		return layout;
	}
	
	/**
	 * Uses the size of the map it is given, but always writes false into the static checkedMap.
	 * For example, passing a map of size 3 sets keys 0, 1 and 2 of checkedMap to false.
	 */
	public static void resetChecked(HashMap hashMap){
		if(hashMap.size() > 0){
			for(int i = 0; i < hashMap.size(); i++){
				checkedMap.put(i, false);
			}
		}
	}
	
	private void updateRow(int position, CheckHolder holder) {
		// All cColumn slots, including slot 0, are rewritten, so the holder must have been filled
		// by both createCheckRow and createDataRow. Background colours change only while needReset
		// is set and a row is selected: the selected row becomes blue and the others white. The
		// flag is then cleared.
		for (int i = 0; i < cColumn; i++) {
			if (needReset && (selectedPosition >= 0)) {
				if (position == selectedPosition) {
					// 选中的颜色
					holder.textViews[i].setBackgroundColor(Color.BLUE);
				} else {
					holder.textViews[i].setBackgroundColor(Color.WHITE);
				}
			}
			holder.textViews[i].setText(cellTexts[position][i]);
			if (i >= 0) {
				holder.textViews[i].setTextColor(cellColors[position][i]);
			}
		}
		needReset = false;

	}
	
	@Override
	public final List getScrollRowViews() {
		return detailViews;
	}
	
	@Override
	public final List getFixedRowViews(){
		return checkViews;
	}
	
}
