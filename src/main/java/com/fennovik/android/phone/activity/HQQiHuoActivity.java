/*
 * Shows the quote list for a market chosen by id and type, read from HQ_QIHUO_MARKETID and
 * HQ_QIHUO_TYPE in AppState.extras. When both are 0, column 0 of QuoteTableFiller.hkTabCodes
 * supplies the pair instead. requestData builds an IndexQuotePacket from the base class's sort and
 * paging fields and dispatches it under a key that names both values. onResume reads the pair
 * again, resets sorting through onLoad only when it changed, sets up or stops the refresh task and
 * requests. Row taps give the detail page the screen's market id, not one taken from the row.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.packet.IndexQuotePacket;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.util.NumberUtils;

import custom.android.util.ToastUtil;

public class HQQiHuoActivity extends HQZSListActivity {

	IndexQuotePacket qihuoData;
	int qihuoIndex;

	private QiHuoResponseHandler dataCallback = new QiHuoResponseHandler(this, this);

	Runnable refreshTask = new HQQiHuoRefreshTask(this);

	private int defaultMarketId;

	private int defaultMarketType;

	public HQQiHuoActivity() {
		textColumns = 14;
		dataColumns = 12;

		// Row 0 of hkTabCodes feeds the market id and row 1 the market type; column 0 gives the
		// default pair.
		defaultMarketId = QuoteTableFiller.hkTabCodes[0][0];
		defaultMarketType = QuoteTableFiller.hkTabCodes[1][0];
		pageIndex = 301;
	}

	@Override
	protected final void requestData(boolean forcePolicy) {
		super.requestData(forcePolicy);
		// For market id 1 and type 2, the key reads "hq_qihuo:1,2"; the same key names the packet
		// and the request.
		String requestKey = String.format("%s:%s,%s", "hq_qihuo", Integer.valueOf(marketId),
				Integer.valueOf(marketType));
		IndexQuotePacket packet = new IndexQuotePacket(requestKey);
		packet.setForcePolicy(forcePolicy);
		packet.marketId = (short) marketId;
		packet.marketType = (short) marketType;
		packet.sortKey = sortKey;
		packet.sortOrder = (byte) sortOrder;
		packet.offset = (byte) offset; //起始值
		packet.count = (byte) pageSize; //条目数
		ConnectionConfig config = ConnectionConfig.createByIndex(32);
		RequestDispatcher.dispatchRequest(
			new PacketRequest(requestKey, Priority.normal, packet, config, false, dataCallback));
	}

	@Override
	protected final void initData() {
		super.initData();
		marketId = AppState.extras.getInt("HQ_QIHUO_MARKETID");
		marketType = AppState.extras.getInt("HQ_QIHUO_TYPE");
	}

	/** 期货行情 */
	@Override
	public void onItemClick(AdapterView adapter, View view, int group, long position) {

		String stockId = rows[group][1];
		NumberUtils.parseIntSafe(rows[group][11], 0);
		// The stock type comes from column 12 and falls back to 0 if it does not parse.
		short stktp = (short) NumberUtils.parseIntSafe(rows[group][12], 0);
		KActivityMgr.setRequestFlag(group);

		AppState.extras.putString("HQ_STOCKNAME", rows[group][0]);
		AppState.extras.putString("HQ_STOCKCODE", stockId);
		AppState.extras.putShort("HQ_MARKETID", (short) marketId);
		AppState.extras.putShort("HQ_STOCKTYPE", stktp);
		AppState.extras.putInt("HQ_FROM", 1);

		ChartDrawUtils.setLineStyle((short) 513);
		ChartDrawUtils.setScaleStep(0);
		openActivity(111, AppState.extras, -1, false);
	}

	@Override
	protected void onPause() {
		ToastUtil.dismiss();
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		// The old pair is kept to detect a change. If both were 0 before and nothing is stored,
		// the defaults replace the zeros, count as a change, and onLoad resets the sort.
		int oldMarketId = marketId;
		int oldMarketType = marketType;

		marketId = AppState.extras.getInt("HQ_QIHUO_MARKETID");
		marketType = AppState.extras.getInt("HQ_QIHUO_TYPE");

		// 尚未选择市场时使用默认值
		if (marketId == 0 && marketType == 0) {
			marketId = defaultMarketId;
			marketType = defaultMarketType;
		}

		ToastUtil.dismiss();
		super.onResume();

		// 相同时不触发刷新
		if (oldMarketId != marketId || oldMarketType != marketType) {
			this.onLoad();
		}

		// Refresh is set up or stopped on every resume, following the current AppConfig setting.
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
