/*
 * Shows one fixed list (request argument 258) with header sorting turned off, because onClick does
 * nothing. requestData does not call the base method and always passes false as its force flag.
 * The refresh task is scheduled and the first request sent once, in initData. onResume does not
 * request again, and row taps go to openStock.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.request.RequestSender;

import custom.android.util.ToastUtil;

//全球股指
public class HQQuanQiuGuZhiActivity extends HQZSListActivity {

	private QuanQiuGuZhiResponseHandler dataCallback = new QuanQiuGuZhiResponseHandler(this, this);

	Runnable refreshTask = new QuanQiuGuZhiRefreshTask(this);

	public HQQuanQiuGuZhiActivity() {
		textColumns = 8;
		dataColumns = 8;
		pageIndex = 401;
		sortKey = 0;
	}

	@Override
	protected final void requestData(boolean forcePolicy) {
		RequestSender.sendRequest(
				32,
				258,
				sortKey,
				sortOrder,
				offset,
				pageSize,
				"",
				dataCallback,
				"hq_quanqiuguzhi",
				1,
				false);
	}

	@Override
	protected final void initData() {
		super.initData();
		System.out.println("全球股指onInitContentView");
		// Scheduling and the first request happen here, not in onResume as on the other lists, so
		// returning to this screen does not request again.
		lifecycleManager.schedule(listView, refreshTask);
		lifecycleManager.start();

		this.showLoading(HQQuanQiuGuZhiActivity.this);// 显示LOADING条
		this.requestData(false);
	}

	@Override
	public void onClick(View view) {
	   
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int group, long position) {
		openStock(group);
	}

	@Override
	protected void onPause() {
		ToastUtil.dismiss();
		super.onPause();
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {

		ToastUtil.dismiss();
		super.onResume();

	}
}
