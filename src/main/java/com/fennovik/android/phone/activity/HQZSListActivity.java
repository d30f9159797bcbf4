package com.fennovik.android.phone.activity;

import android.os.Handler;

/**
 * 行情--指数、市场类列表页面的公共部分（大盘、市场、港股、期货、全球股指、外汇、债券）
 */
public class HQZSListActivity extends HQListActivity {

	// 应答填充的表格及其列数
	String[][] cellTexts;
	int[][] cellFlags;
	int columnCount;
	int flagColumnCount;
	int colorColumnCount;

	// 定时刷新
	final Handler refreshHandler = new Handler();

	@Override
	protected void initData() {
		// 子类构造时已设定列数
		columnCount = textColumns;
		flagColumnCount = dataColumns;
		colorColumnCount = dataColumns;
		super.initData();
	}

	/**
	 * 应答填充后的表格交给列表显示
	 */
	final void setTableData(String[][] texts, int[][] flags, int total) {
		updateTable(texts, flags, total);
	}

	final void updateTable(String[][] texts, int[][] flags, int total) {
		rows = texts;
		rowTypes = flags;
		totalCount = total;
		updateData(texts, flags, total);
	}

	final void onDataLoaded(boolean loaded) {
		setPendingRefresh(loaded);
	}

	static void hideProgress() {
		dismissLoadingDialog();
	}
}
