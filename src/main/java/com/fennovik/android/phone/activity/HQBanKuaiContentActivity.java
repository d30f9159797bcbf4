/*
 * Shows the stocks of one board as a sortable, paged list whose rows open the stock chart. The
 * board code, market and type come from AppState.extras and are reread on every resume. If the
 * code changed since the last visit, onLoad resets the list before the new request. Requests go
 * through RequestSender with dataCallback, and responseEnabled is true only between onResume and
 * onPause. A handler task is rescheduled on each resume when auto refresh is on, and removed on
 * pause.
 */
package com.fennovik.android.phone.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.util.NumberUtils;

import custom.android.util.ToastUtil;

/**
 * 行情--板块--板块成分股列表
 */
public class HQBanKuaiContentActivity extends HQListActivity {

	StockPageData stockData;
	String titles;
	String defaultTitles = "";
	int rowCount;
	String[][] rowData;
	int[][] rowColors;
	int columnCount;
	int colorColumnCount;

	// 页面显示时才处理应答
	boolean responseEnabled = false;

	private HQBanKuaiContentCallback dataCallback = new HQBanKuaiContentCallback(this, this);

	final Handler handler = new Handler();

	Runnable refreshTask = new HQBanKuaiRefreshTask(this);

	// 板块代码、市场、类别
	private String bkCode = "";
	private int bkMarket;
	private int bkType;

	public HQBanKuaiContentActivity() {
		pageIndex = 502;
	}

	@Override
	protected final void initData() {
		// The column counts are copied from textColumns and dataColumns before super.initData
		// runs, and readBoard runs last so the board fields are filled after parent setup.
		columnCount = textColumns;
		colorColumnCount = dataColumns;
		super.initData();
		readBoard();
	}

	private void readBoard() {
		bkCode = AppState.extras.getString("HQ_BK_CODE");
		// A missing code becomes the empty string, so onResume can compare old and new codes with
		// equals and no null check.
		if (bkCode == null) {
			bkCode = "";
		}
		bkMarket = AppState.extras.getInt("HQ_BK_MARKET");
		bkType = AppState.extras.getInt("HQ_BK_TYPE");
	}

	@Override
	protected final void requestData(boolean forceRefresh) {
		super.requestData(forceRefresh);
		refresh(forceRefresh);
	}

	final void refresh(boolean forceRefresh) {
		// The key string joins market and code, e.g. market 1 and code "X" give "hq_bankuai:1,X",
		// so each board gets its own key; offset and pageSize choose the page.
		RequestSender.sendRequest(32, bkType, sortKey, sortOrder, offset, pageSize, bkCode, dataCallback,
				String.format("%s:%s,%s", "hq_bankuai", Integer.valueOf(bkMarket), bkCode), 3, forceRefresh);
	}

	/** 应答填充后的表格交给列表显示 */
	final void updateTable(String[][] texts, int[][] colors, String title) {
		// Keeps the arrays in rows and rowTypes, so onItemClick reads the same cells the list
		// shows.
		rows = texts;
		rowTypes = colors;
		updateData(texts, colors, 0);
	}

	final void updateViews(boolean loaded) {
		setPendingRefresh(loaded);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Each row needs at least 15 cells: cells 0 and 1 give name and code, and cells 13 and 14
		// give market and type, which become 0 when not numeric and are then cut to short.
		KActivityMgr.setRequestFlag(position);
		AppState.extras.putString("HQ_STOCKNAME", rows[position][0]);
		AppState.extras.putString("HQ_STOCKCODE", rows[position][1]);
		AppState.extras.putShort("HQ_MARKETID", (short) NumberUtils.parseIntSafe(rows[position][13], 0));
		AppState.extras.putShort("HQ_STOCKTYPE", (short) NumberUtils.parseIntSafe(rows[position][14], 0));
		AppState.extras.putInt("HQ_FROM", 1);
		ChartDrawUtils.setLineStyle((short) 513);
		ChartDrawUtils.setScaleStep(0);
		openActivity(111, AppState.extras, -1, false);
	}

	@Override
	protected void onPause() {
		responseEnabled = false;
		ToastUtil.dismiss();
		handler.removeCallbacks(refreshTask);
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		// Kept before readBoard, so a different board chosen since the last visit can be detected.
		String oldCode = bkCode;
		readBoard();
		responseEnabled = true;
		ToastUtil.dismiss();
		super.onResume();
		if (!oldCode.equals(bkCode)) {
			this.onLoad();
		}
		// Removing before posting keeps at most one pending refresh task even when onResume runs
		// repeatedly; delay 0 runs it on the handler's next loop pass.
		handler.removeCallbacks(refreshTask);
		if (AppConfig.isRefreshEnabled()) {
			handler.postDelayed(refreshTask, 0);
		}
		this.showLoading(this);
		this.requestData(false);
	}
}
