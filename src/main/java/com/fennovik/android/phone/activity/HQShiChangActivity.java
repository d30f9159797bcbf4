/*
 * Lists the stocks of one market, chosen by marketId and marketType from AppState.extras, with
 * sorting, paging and taps that open the stock chart. The pair is reread on each resume, and if it
 * changed, onLoad resets the list before the new request. Responses go to dataCallback, and
 * acceptingResponses is true only while resumed. The refresh task runs on the inherited
 * refreshHandler and is cleared on stop, or on resume when refresh is off.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.util.NumberUtils;

import custom.android.util.ToastUtil;

/**
 * 行情--市场（沪深各市场的股票列表）
 */
public class HQShiChangActivity extends HQZSListActivity {

	StockPageData pageData;
	int shiChangIndex;
	int resetOrder = 0;

	// 页面显示时才处理应答
	boolean acceptingResponses = false;

	private ShiChangResponseHandler dataCallback = new ShiChangResponseHandler(this, this);

	Runnable refreshTask = new ShiChangRefreshTask(this);

	public HQShiChangActivity() {
		pageIndex = 107;
	}

	@Override
	protected final void requestData(boolean forceRefresh) {
		// The combined number stays unique only while marketType is 0 to 99, e.g. id 2 and type 2
		// give 202; the key carries both values, as "hq_shichang:2,2".
		super.requestData(forceRefresh);
		// 市场号和类别合成一个子功能号，如 101 沪A、202 中小板
		RequestSender.sendRequest(32, marketId * 100 + marketType, sortKey, sortOrder, offset, pageSize, "", dataCallback,
				String.format("%s:%s,%s", "hq_shichang", Integer.valueOf(marketId), Integer.valueOf(marketType)), 1,
				forceRefresh);
	}

	@Override
	protected final void initData() {
		super.initData();
		readMarket();
	}

	/** 未选择市场时用第一个市场 */
	private void readMarket() {
		marketId = AppState.extras.getInt("HQ_SHICHANG_MARKETID");
		marketType = AppState.extras.getInt("HQ_SHICHANG_TYPE");
		// Zero for both means no market was chosen; the fallback takes column 0 of the first two
		// rows of QuoteTableFiller.hkIndexCodes as id and type.
		if (marketId == 0 && marketType == 0) {
			marketId = QuoteTableFiller.hkIndexCodes[0][0];
			marketType = QuoteTableFiller.hkIndexCodes[1][0];
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		KActivityMgr.setRequestFlag(position);
		AppState.extras.putString("HQ_STOCKNAME", rows[position][0]);
		AppState.extras.putString("HQ_STOCKCODE", rows[position][1]);
		// A non-numeric market cell here falls back to the current marketId, not to 0.
		AppState.extras.putShort("HQ_MARKETID", (short) NumberUtils.parseIntSafe(rows[position][13], marketId));
		AppState.extras.putShort("HQ_STOCKTYPE", (short) NumberUtils.parseIntSafe(rows[position][14], 0));
		AppState.extras.putInt("HQ_FROM", 1);

		ChartDrawUtils.setLineStyle((short) 513);
		ChartDrawUtils.setScaleStep(0);
		openActivity(111, AppState.extras, -1, false);
	}

	@Override
	protected void onPause() {
		acceptingResponses = false;
		ToastUtil.dismiss();
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		// Saved before readMarket, so a market picked elsewhere since the last visit is noticed.
		int oldId = marketId;
		int oldType = marketType;
		readMarket();
		acceptingResponses = true;
		ToastUtil.dismiss();
		super.onResume();

		// 市场变化时重置排序和翻页
		if (oldId != marketId || oldType != marketType) {
			this.onLoad();
		}

		// Removing before posting leaves one queued refresh task; with refresh off, any queued
		// task is cleared.
		if (AppConfig.isRefreshEnabled()) {
			refreshHandler.removeCallbacks(refreshTask);
			refreshHandler.postDelayed(refreshTask, 0);
		} else {
			refreshHandler.removeCallbacks(refreshTask);
		}

		this.showLoading(this);
		this.requestData(false);
	}

	@Override
	protected void onStop() {
		// Clears the refresh task when the page stops; onPause in this class leaves it on
		// refreshHandler.
		refreshHandler.removeCallbacks(refreshTask);
		super.onStop();
	}
}
