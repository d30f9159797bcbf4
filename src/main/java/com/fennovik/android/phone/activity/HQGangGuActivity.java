/*
 * Shows a paged, sortable quote list for the market type stored under HQ_GANGGU_TYPE in the shared
 * AppState.extras bundle, using the list, header and paging state inherited through
 * HQZSListActivity. onResume reads that type again, resets sorting through onLoad only when the
 * value changed, sets up or stops the periodic refresh task, and then requests data. requestData
 * sends the base class's sort key, order, offset and page size. Tapping a row copies the row's
 * name, code, market id and stock type into the same bundle and then opens the detail page.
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
 * 行情--港股
 * 
 */
public class HQGangGuActivity extends HQZSListActivity {
	
	StockPageData gangGuData;
	int pendingType;

	private GangGuRequestCallback dataCallback = new GangGuRequestCallback(this, this);

	Runnable refreshTask = new GangGuRefreshTask(this);

	public HQGangGuActivity() {
		pageIndex = 201; // HQ_HK_LIST
	}

	@Override
	protected final void requestData(boolean forceRefresh) {
		super.requestData(forceRefresh);
		// The key string includes the market type, for example "hq_ganggu:3" for type 3, so each
		// market type gets its own request key; forceRefresh is passed through unchanged.
		RequestSender.sendRequest(32, marketType, sortKey, sortOrder, offset, pageSize, "", dataCallback,
				String.format("%s:%s", "hq_ganggu", Integer.valueOf(marketType)), 1, forceRefresh);
	}

	@Override
	protected final void initData() {
		super.initData();
		marketType = AppState.extras.getInt("HQ_GANGGU_TYPE");
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		String stockCode = rows[position][1];
		// Columns 13 and 14 hold the market id and stock type as text; parseIntSafe is given 0 as
		// the fallback before the value is narrowed to short.
		short marketId = (short) NumberUtils.parseIntSafe(rows[position][13], 0);
		short stockType = (short) NumberUtils.parseIntSafe(rows[position][14], 0);
		System.out.println("\n --mkid:stktp--" + marketId + ":" + stockType);
		KActivityMgr.setRequestFlag(position);

		AppState.extras.putString("HQ_STOCKNAME", rows[position][0]);
		AppState.extras.putString("HQ_STOCKCODE", stockCode);
		AppState.extras.putShort("HQ_MARKETID", marketId);
		AppState.extras.putShort("HQ_STOCKTYPE", stockType);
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
		// The previous type is kept so a change can be detected after reading the bundle again;
		// onLoad, which restores the default sort and first page, runs only when the stored value
		// differs from the last one read.
		int oldType = marketType;
		marketType = AppState.extras.getInt("HQ_GANGGU_TYPE");
		ToastUtil.dismiss();
		super.onResume();
		
		// 市场号变化时，才触发刷新
		if (oldType != marketType) {
			this.onLoad();
		}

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
