/*
 * Lists the sub-boards under one first-level board, using its own list view and adapter in place
 * of the inherited stock table. The parent board code is read once, in initData. Every request
 * asks for the first page with market BANKUAI_MARKET. A refresh task is posted to handler on
 * resume when auto refresh is on, and removed on pause.
 */
package com.fennovik.android.phone.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.android.phone.timeout.AppConfig;

import custom.android.util.ToastUtil;

/**
 * 行情--板块--二级板块（某一类板块下的板块列表）
 */
public class HQBanKuaiLevel2Activity extends HQListActivity {

	// 板块列表的市场类别
	static final int BANKUAI_MARKET = 0x40;

	/**
	 * Starts with zero rows, so the adapter gets a non-null, empty table before the first
	 * response.
	 */
	String[][] orderY = new String[0][textColumns];

	BanKuaiLevel2Adapter adapter;

	private BanKuaiLevel2RequestCallback dataCallback = new BanKuaiLevel2RequestCallback(this, this);

	final Handler handler = new Handler();

	Runnable refreshTask = new HQBanKuaiLevel2RefreshTask(this);

	// 一级板块代码
	private String bkCode = "";

	public HQBanKuaiLevel2Activity() {
		pageIndex = 501;
	}

	@Override
	protected final void initData() {
		super.initData();
		bkCode = AppState.extras.getString("HQ_BK_CODE_FOR_REQ_LEVEL2");
		if (bkCode == null) {
			bkCode = "";
		}
		// 本页只有板块列表，不用股票表格
		findViewById(R.id.lv_stock).setVisibility(View.GONE);
		ListView list = (ListView) findViewById(R.id.lv_bankuai_level2);
		list.setVisibility(View.VISIBLE);
		// The adapter receives the orderY and rowTypes arrays held at this moment.
		adapter = new BanKuaiLevel2Adapter(this, orderY, rowTypes);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new BanKuaiLevel2ItemClickListener(this));
	}

	@Override
	protected final void requestData(boolean forceRefresh) {
		super.requestData(forceRefresh);
		refresh(forceRefresh);
	}

	final void refresh(boolean forceRefresh) {
		// Offset is fixed at 0, so this page always shows the first pageSize boards; the key is
		// "hq_bankuai_level2:" plus the parent code.
		RequestSender.sendRequest(32, BANKUAI_MARKET, sortKey, sortOrder, 0, pageSize, bkCode, dataCallback,
				String.format("%s:%s", "hq_bankuai_level2", bkCode), 3, forceRefresh);
	}

	static void hideWaitDialog() {
		dismissLoadingDialog();
	}

	/**
	 * Does nothing, so no reset of sort or paging happens when the parent asks for a reload.
	 */
	@Override
	public void onLoad() {
	}

	@Override
	protected void onPause() {
		ToastUtil.dismiss();
		handler.removeCallbacks(refreshTask);
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		ToastUtil.dismiss();
		super.onResume();
		// Removing before posting leaves a single queued refresh task across repeated resumes.
		handler.removeCallbacks(refreshTask);
		if (AppConfig.isRefreshEnabled()) {
			handler.postDelayed(refreshTask, 0);
		}
		this.showLoading(this);
		this.requestData(false);
	}
}
