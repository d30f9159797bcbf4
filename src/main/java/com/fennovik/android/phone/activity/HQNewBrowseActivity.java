/*
 * Lists the recently browsed stocks held by RecentBrowseCodes, using HQListActivity's list, header
 * and scroll handling with two more columns (17 text, 15 data). Each request sends all stored
 * codes and their count at once, always from offset 0. With no history, it sends a code string
 * from resources with count 0. onResume sets up the periodic refresh and requests, and
 * clearAndRefresh empties the history and reloads through onBackDone. Row taps copy the row's
 * identity into AppState.extras and start HQStockDataInfoActivity.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.RecentBrowseCodes;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.protocol.trade.factory.RequestFactory;
import com.fennovik.common.request.Priority;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.util.StringUtils;

public class HQNewBrowseActivity extends HQListActivity {

	AuthRequestInfo browseData;
	int browseIndex;
	boolean browseFlag;

	private HQNewBrowseRequestCallback dataCallback = new HQNewBrowseRequestCallback(this, this);

	Runnable refreshTask = new HQNewBrowseRefreshTask(this);

	public HQNewBrowseActivity() {
		// With sortKey 0, findSortIndex picks the first column whose flag is 0, if any; order -1
		// makes setSortHeaderText show that title with no arrow.
		pageIndex = 102;
		textColumns = 17;
		dataColumns = 15;
		sortKey = 0;
		sortOrder = -1;// 显示上下箭头
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.layout_new_browse_group;
	}

	@Override
	protected final void setCallback(NavigationPopup popup) {
		popup.setItemClickListener(new HQNewBrowseMenuItemClickListener(this, popup));
	}

	@Override
	protected final void initView() {
		super.initView();
		if (titleContainer != null && titleView == null) {
			titleView = getLayoutInflater().inflate(R.layout.layout_new_browse_title, (ViewGroup) getWindow()
					.getDecorView(), false);
			titleView.findViewById(2131362558).setOnClickListener(new HQNewBrowseDetailClickListener(this));
			titleView.findViewById(R.id.btn_right_imgbtn_1).setOnClickListener(
					new HQNewBrowseRefreshClickListener(this));
			setTitleView(titleView);
		}
	}

	@Override
	protected final void requestData(boolean forcePolicy) {
		int count = 0;
		// offset is forced to 0 on every request, so scroll paging in the base class does not
		// change what is requested here.
		offset = 0;
		super.requestData(forcePolicy);
		RecentBrowseCodes store = RecentBrowseCodes.getInstance();
		int size = store.size();
		String codes = store.getCodes();
		// 没有浏览记录时使用默认代码
		if (StringUtils.isEmpty(codes)) {
			codes = ResourceHelper.getString(2131296340);
		} else {
			count = size;
		}
		RequestDispatcher.dispatchRequest(RequestFactory.createAuthRequest((short) count, codes, sortKey,
				(byte) sortOrder, "", dataCallback, Priority.normal, "hq_new_browse", true, forcePolicy));
	}

	@Override
	protected final void onTabReset() {
		ColumnConfigHolder configHolder = ColumnConfigHolder.getInstance();
		String[] positions = new String[] { "清除记录", "涨跌排行", "综合排行", "资讯中心" };
		int[] ids = new int[] { R.drawable.hq_tab_zixuan, R.drawable.hq_tab_up_down, R.drawable.hq_tab_rank,
				R.drawable.hq_tab_news, };
		configHolder.setData(positions, ids);
	}

	@Override
	protected final void initData() {
		super.initData();
	}

	@Override
	public final void onBackDone() {
		// The loading indicator is shown before the base class's onBackDone sends the request.
		this.showLoading(HQNewBrowseActivity.this);
		super.onBackDone();
	}

	/** 清空缓存并刷新 */
	public final void clearAndRefresh() {
		// Empties the history first, so the reload through onBackDone takes the empty-history path
		// in requestData.
		RecentBrowseCodes.getInstance().clear();
		this.onBackDone();
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int group, long position) {
		String stkCode = rows[group][1];
		// Rows here carry the market id and stock type at columns 15 and 16 because of the two
		// extra columns; HQ_FROM is 2 on this page instead of 1.
		short mkid = (short) NumberUtils.parseIntSafe(rows[group][15], 0);
		short stktp = (short) NumberUtils.parseIntSafe(rows[group][16], 0);
		AppState.extras.putString("STOCKTYPE", "ZIXUAN");
		KActivityMgr.setRequestFlag(group);
		AppState.extras.putString("HQ_STOCKNAME", rows[group][0]);
		AppState.extras.putString("HQ_STOCKCODE", stkCode);
		AppState.extras.putShort("HQ_MARKETID", mkid);
		AppState.extras.putShort("HQ_STOCKTYPE", stktp);
		AppState.extras.putInt("HQ_FROM", 2);

		ChartDrawUtils.setLineStyle((short) 513);
		ChartDrawUtils.setScaleStep(0);
		KActivityMgr.startActivity3(this, HQStockDataInfoActivity.class, AppState.extras);
	}

	@Override
	protected void onResume() {
		// The base onResume sends no request, so this method sets up the refresh and requests on
		// every resume.
		super.onResume();

		if (AppConfig.isRefreshEnabled()) {
			lifecycleManager.schedule(listView, refreshTask);
			lifecycleManager.start();
		} else {
			lifecycleManager.stop();
		}

		this.showLoading(HQNewBrowseActivity.this);
		this.requestData(false);
	}

}
