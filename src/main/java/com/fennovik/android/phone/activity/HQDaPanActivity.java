/*
 * Shows the main index list for market DAPAN_MARKET and opens the stock chart when a row is
 * tapped. Requests go through RequestSender with dataCallback and the fixed key "hq_dapan".
 * requested is true only while the page is resumed. Auto refresh is driven by the inherited
 * lifecycleManager, which gets listView and refreshTask and is started on resume, or stopped when
 * refresh is off.
 */
package com.fennovik.android.phone.activity;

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
 * 行情--大盘（主要指数）
 */
public class HQDaPanActivity extends HQZSListActivity {

	// 大盘指数的市场类别
	static final int DAPAN_MARKET = 0x20;

	StockPageData daPanData;
	int orderY;
	int defaultOrder = 0;

	// 页面显示时才处理应答
	boolean requested = false;

	private DaPanRequestCallback dataCallback = new DaPanRequestCallback(this, this);

	Runnable refreshTask = new DaPanRefreshTask(this);

	public HQDaPanActivity() {
		pageIndex = 106;
	}

	@Override
	protected final void requestData(boolean forceRefresh) {
		super.requestData(forceRefresh);
		// No board code is sent; sortKey, sortOrder, offset and pageSize select the page.
		RequestSender.sendRequest(32, DAPAN_MARKET, sortKey, sortOrder, offset, pageSize, "", dataCallback,
				"hq_dapan", 1, forceRefresh);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Rows need at least 15 cells; cells 13 and 14 are parsed with default 0 and cut to short
		// before the chart page opens.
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
		requested = false;
		ToastUtil.dismiss();
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		requested = true;
		ToastUtil.dismiss();
		super.onResume();

		// The setting is read on every resume, so switching auto refresh off takes effect the next
		// time the page is shown.
		if (AppConfig.isRefreshEnabled()) {
			lifecycleManager.schedule(listView, refreshTask);
			lifecycleManager.start();
		} else {
			lifecycleManager.stop();
		}

		this.showLoading(this);
		this.requestData(false);
	}
}
