/*
 * Shows margin-trading order query results in a table, choosing a same-day or a history query from
 * the date range in ExtraBundle. initData compares both dates with today, sends one of two
 * requests whose replies go to queryCallback, and binds an adapter that starts with zero rows.
 * onResume empties the table again, and scrolling refreshes the trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 融资融券委托查询
 */
public class JY_RZRQ_WTCXListActivity extends JYQueryActivity implements OnScrollListener {
	/**
	 * Both tables have 17 columns and start with zero rows, so the adapter begins with an empty
	 * but correctly shaped table.
	 */
	int stringColumnCount = 17;
	int intColumnCount = 17;
	String[][] stringCells = new String[0][stringColumnCount];
	int[][] intCells = new int[0][intColumnCount];
	private QueryListCallback queryCallback = new QueryListCallback(this,this);
	boolean isHistoryQuery = true;
	private String startDate;
	private String endDate;
	
	public JY_RZRQ_WTCXListActivity() {
		super();
		this.pageIndex = 1233;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_result_list_view;
	}

	@Override
	protected final void onTitleViewReady(View titleView) {
		TradeTimeoutConfig.markRefresh();
		// Refreshes the trade timeout before opening page 1232 with no extras.
		openActivity(1232, null, -1, true);
	}

	@Override
	protected final void initView() {
		super.initView();
		// isHistoryQuery defaults to true, so the history title shows unless initData has already
		// cleared the flag by the time this runs.
		if(isHistoryQuery){
			titlesQ2.setText("历史委托查询");
		}else{
			titlesQ2.setText("委托查询");
		}

		if (rightButton != null) {
			rightButton.setText("重查");
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		// Both dates are compared below against a yyyyMMdd string. The start date is dereferenced
		// by equals, so the bundle must supply it.
		startDate = ExtraBundle.getString("JY_WTCX_START_DATE");
		endDate = ExtraBundle.getString("JY_WTCX_END_DATE");
		

		String strStartDate = startDate;
		String strEndDate = endDate;
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1. Single digits get a leading zero, so month 3
		// becomes "03" and day 7 becomes "07".
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		String monthStr = (month >= 10 ? month + "" : "0" + month);
		String dayStr = (day >= 10 ? day + "" : "0" + day);
		String strToday = year + "" + monthStr + dayStr;
		// A same-day query needs both start and end to equal today. Two equal past dates, or a
		// range that only ends today, still take the history route.
		if (!strStartDate.equals(strEndDate) || !strStartDate.equals(strToday)) {
			isHistoryQuery = true;
		} else {
			// 当天查询
			isHistoryQuery = false;
		}
		
		
		showLoading((Context) JY_RZRQ_WTCXListActivity.this);
		if (isHistoryQuery) {
			int flag = ResourceHelper.getInteger(R.integer.jyonline_wtcx_mode_z_id);
			String account = LoginSession.getAccountByType(2);
			String sessionKey = LoginSession.getSessionKeyByType(2);
			String startDate = strStartDate;
			String endDate = strEndDate;
			QueryListCallback callBack = queryCallback;

			// Apart from the account, session key, dates, flags and login user, the empty strings
			// leave the other fields unset; the reply reaches queryCallback.
			Request r = RequestFactory.createFlaggedRequest(
					"Z",
					account, 
					sessionKey, 
					"", 
					"",
					"", 
					"", 
					startDate, 
					endDate, 
					"", 
					LoginSession.getFirstExtraFlag(),
					LoginSession.getLoginUser(), 
					(short) 0, 
					"",
					"", 
					"", 
					"", 
					callBack, 
					Priority.normal, 
					"jy_wtcx",
					flag);
			
			ConnectionListenerRegistry.getInstance().dispatch(r);
			
		} else {
			// The same-day query sends no dates and uses its own mode flag from resources.
			int flag = ResourceHelper.getInteger(R.integer.jyonline_jydrwtcx_mode_z_id);
			TradeRequests.sendDetailedRequest(
					"Z",
					LoginSession.getAccountByType(2),
					LoginSession.getSessionKeyByType(2),
					"2", 
					"", 
					"", 
					"", 
					flag, 
					queryCallback, 
					"jydrwtcx");
		}
		
		
		
		resultListView = (ScrollListView) findViewById(R.id.lv_result);
		if (resultListView != null) {
			// intCells has zero rows, so the list stays empty until data is set.
			resultAdapter = new JYSLVAdapter(
					JY_RZRQ_WTCXListActivity.this,
					TableFiller2.getContractHeaders(),//列名集合
					cellTexts, 
					intCells, 
					intColumnCount,
					null);
			resultListView.bindAdapter(resultAdapter);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resets the scroll position and swaps in a fresh empty 17-column table, so rows from an
		// earlier visit are gone on return.
		resultListView.resetPosition();
		resultAdapter.setData(new String[0][stringColumnCount], intCells);
		resultAdapter.notifyDataSetInvalidated();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * Empty override, so no login check runs from this class.
	 */
	@Override
	protected final void ensureLoggedIn() {
	}

}
