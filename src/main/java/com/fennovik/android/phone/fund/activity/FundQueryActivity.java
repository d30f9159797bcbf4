/*
 * Base for the fund query screens: holds the list views and adapter, and starts with empty
 * 12-column row and width tables. refreshData swaps new tables into the adapter and invalidates
 * it, so listAdapter must be assigned before it is called.
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.android.phone.viewadapter.FundSLVAdapter;

import custom.android.widget.ScrollListView;

import java.lang.reflect.Array;

public class FundQueryActivity extends FundBaseActivity
{
	public ScrollListView listView;
	public ScrollListView scrollListView;
	public FundSLVAdapter listAdapter;
	protected int columnCount;
	protected int columnCountDefault;
	protected String[][] rowData;
	protected int[][] columnWidths;

	public FundQueryActivity()
	{
		columnCount = 16;
		columnCountDefault = 16;
		// These 12-column values replace the 16 set just above, so both tables are built 0 by 12.
		columnCount = 12;
		columnCountDefault = 12;
		rowData = ((String[][]) Array.newInstance(String.class, new int[] { 0, columnCount }));
		columnWidths = ((int[][]) Array.newInstance(Integer.TYPE, new int[] { 0, columnCountDefault }));
	}

	public final void refreshData(String[][] paramArrayOfString, int[][] paramArrayOfInt)
	{
		this.listAdapter.setData(paramArrayOfString, paramArrayOfInt);
		this.listAdapter.notifyDataSetInvalidated();
	}
}
