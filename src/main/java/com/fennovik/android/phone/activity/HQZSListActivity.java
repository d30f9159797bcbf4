/*
 * Shared base for index and market lists. Subclasses set the column counts in their constructors
 * and send their own requests. Filled tables come back through setTableData or updateTable, and
 * load state through onDataLoaded. The last table is kept in rows and rowTypes, and refreshHandler
 * gives every subclass one handler for its refresh task.
 */
package com.fennovik.android.phone.activity;

import android.os.Handler;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.util.NumberUtils;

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
		// The flag and color column counts both follow dataColumns.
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
		// rows, rowTypes and totalCount are stored before updateData, so a tap after the update
		// always finds the new table.
		rows = texts;
		rowTypes = flags;
		totalCount = total;
		updateData(texts, flags, total);
	}

	final void onDataLoaded(boolean loaded) {
		setPendingRefresh(loaded);
	}

	/**
	 * 点击行打开个股页：名称、代码取自表格，类别、市场取自应答填入的 KActivityMgr.rows
	 */
	final void openStock(int position) {
		// rows and KActivityMgr.rows must be in the same row order, since position indexes both; a
		// non-numeric type or market becomes 0 and is then cut to short.
		KActivityMgr.setRequestFlag(position);
		AppState.extras.putString("HQ_STOCKNAME", rows[position][0]);
		AppState.extras.putString("HQ_STOCKCODE", rows[position][1]);
		AppState.extras.putShort("HQ_STOCKTYPE", (short) NumberUtils.parseIntSafe(KActivityMgr.rows[position][2], 0));
		AppState.extras.putShort("HQ_MARKETID", (short) NumberUtils.parseIntSafe(KActivityMgr.rows[position][3], 0));
		AppState.extras.putInt("HQ_FROM", 1);

		ChartDrawUtils.setLineStyle((short) 513);
		ChartDrawUtils.setScaleStep(0);
		openActivity(111, AppState.extras, -1, false);
	}

	static void hideProgress() {
		dismissLoadingDialog();
	}
}
