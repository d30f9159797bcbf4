/*
 * Shows the results for the date range that JY_YDGH_CWJSHYCXActivity saved. initData reads the
 * start and end dates from AppState.extraBundle. Each onResume sends a "jy_ydghhycx" request with
 * those dates and LoginSession values, then empties the table; CwjshyCxListResponseListener
 * receives the reply. Tapping the title view opens page 1131, the index the date form sets for
 * itself. The back handlers go to page 1121 unless pageIndex is 1020.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

public class JY_YDGH_CWJSHYCXListActivity extends JYQueryActivity
{
	String[][] tableData; // [row][column]
	int[][] tableFlags; // [row][column]

	int columnCount = 27;
	 
	int rowCount = 27;
	private LinearLayout noDataLayout;
	private String startDateText;
	private String endDateText;

	private CwjshyCxListResponseListener responseCallback;

	public JY_YDGH_CWJSHYCXListActivity()
	{
		super();

		// Empty tables with 27 columns; the field initialisers have already run.
		tableData = new String[0][columnCount];
		tableFlags = new int[0][rowCount];
		responseCallback = new CwjshyCxListResponseListener(this, this);

		pageIndex = 1132;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId()
	{

		return 2130903180;
	}

	@Override
	protected final void onBackClick(View view)
	{
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020)
		{

			super.onBackClick(view);
		}
		else
		{

			openActivity(1121, AppState.extraBundle, -1, true);
		}
	}

	@Override
	protected final void initView()
	{
		super.initView();
		titlesQ2.setText("场外结算合约查询");
		titlesQ2.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected final void onTitleViewReady(View view)
	{
		// Records activity for the trade timeout, then returns to the date form so the range can
		// be changed.
		TradeTimeoutConfig.markActivity();

		openActivity(1131, AppState.extraBundle, -1, true);
	}

	@Override
	protected final void initData()
	{
		super.initData();

		// Read only here, so onResume sends whatever the bundle held when initData ran. A key that
		// was never saved gives null.
		startDateText = AppState.extraBundle.getString("JY_YDGH_CWJSHYCX_START_DATE");
		endDateText = AppState.extraBundle.getString("JY_YDGH_CWJSHYCX_END_DATE");

		noDataLayout = (LinearLayout) findViewById(R.id.LinearLayout01);
		noDataLayout.setVisibility(View.GONE);

		resultListView = (ScrollListView) findViewById(R.id.JYSLV1);
		// The table is wired only if JYSLV1 exists, but onResume uses the list and the adapter
		// without checking.
		if (resultListView != null)
		{
			resultAdapter = new JYSLVAdapter(this, TableFormatter.getContractTitles(), tableData,
					tableFlags, rowCount, null);
			resultListView.setTableAdapter(resultAdapter);
		}

	}

	@Override
	public final void onBackKey()
	{
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020)
		{

			super.onBackKey();
		}
		else
		{

			openActivity(1121, AppState.extraBundle, -1, true);
		}
	}

	@Override
	protected void onPause()
	{
		// Closes any visible toast before the page is hidden.
		ToastUtil.dismiss();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		showLoading(this);

		int queryVersion = ResourceHelper.getInteger(2131165412);
		// The fixed "5", the resource integer and the request name "jy_ydghhycx" are passed
		// unchanged to sendDetailedRequest, along with the session values and the saved dates.
		TradeRequests.sendDetailedRequest("Z",
				LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1),
				LoginSession.getFirstExtraFlag(), startDateText, endDateText, "5", queryVersion,
				responseCallback, "jy_ydghhycx");
		// Resets the scroll and empties the table, so earlier rows are not shown while the query
		// is pending.
		resultListView.scrollToRow(0);
		resultListView.resetScroll();
		resultAdapter.setData(new String[0][columnCount], tableFlags);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
}
