/*
 * Base for query screens that show results in a ScrollListView table; subclasses create
 * resultAdapter, setData replaces its contents, and initView labels the right button "重查".
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.viewadapter.JYSLVAdapter;

import custom.android.widget.ScrollListView;

public class JYQueryActivity extends JYBaseActivity {

	// 表格控件
	public ScrollListView resultListView;

	// 表格适配器
	public JYSLVAdapter resultAdapter;

	// 列数
	protected int columnCount = 16;

	// 表行数
	protected int rowCount = 16;

	// 单元格字符串
	protected String cellTexts[][];

	// 单元格类型
	protected int cellTypes[][];

	public JYQueryActivity() {
		super();
		columnCount = 12;
		rowCount = 12;
		// The body runs after the field initializers, so 12 overrides 16; both arrays start with
		// zero rows.
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
	}

	@Override
	protected void initView() {
		super.initView();
		rightButton.setText( "重查" );
	}

	/**
	 * @Description 生成表格
	 * @param cellTexts
	 * @param cellTypes
	 */
	public final void setData(String[][] cellTexts, int[][] cellTypes) {
		resultAdapter.setTableData( cellTexts, cellTypes );
		resultAdapter.notifyDataSetInvalidated( );
	}
	
}
