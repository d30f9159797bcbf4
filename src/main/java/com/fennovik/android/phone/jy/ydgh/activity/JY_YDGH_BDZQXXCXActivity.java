/*
 * Shows a read-only results table for a query sent each time the page resumes. The constructor
 * creates empty table arrays and BdzqxxcxResponseListener, which receives this activity twice.
 * initView and initData prepare the title and the table adapter. onResume builds a "jy_ydghbdcx"
 * AccountData from LoginSession values, dispatches it, and empties the table. Both back handlers
 * follow one rule: unless pageIndex equals 1020, they open page 1121 with AppState.extraBundle
 * instead of the default back handling.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.request.Priority;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

public class JY_YDGH_BDZQXXCXActivity extends JYQueryActivity
{
	String[][] tableData; // [row][column]

	int[][] tableFlags; // [row][column]

	int columnCount = 15;

	int rowCount = 20;

	private LinearLayout noDataLayout;

	private BdzqxxcxResponseListener responseCallback;

	AccountData helper;

	public JY_YDGH_BDZQXXCXActivity()
	{
		super();

		// Starts with zero rows and a fixed column width, so the adapter begins with an empty
		// table. Field initialisers have already run, so columnCount is 15 here.
		tableData = new String[0][columnCount];
		tableFlags = new int[0][rowCount];
		responseCallback = new BdzqxxcxResponseListener(this, this);

		// 1124 is not 1020, so the back handlers take the openActivity(1121, ...) branch unless
		// pageIndex is changed later.
		pageIndex = 1124;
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
		// Records user activity for the trade timeout before leaving the page.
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
		titlesQ2.setText("标的证券信息查询");
		titlesQ2.setEnabled(false);
		// The layout may not contain rightButton, so it is hidden only when it exists.
		if (rightButton != null)
		{
			rightButton.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initData()
	{
		super.initData();

		noDataLayout = (LinearLayout) findViewById(R.id.LinearLayout01);
		noDataLayout.setVisibility(View.GONE);

		resultListView = (ScrollListView) findViewById(R.id.JYSLV1);
		// The table is wired only if the layout has JYSLV1. onResume uses resultListView and
		// resultAdapter directly, so it depends on this having found the view.
		if (resultListView != null)
		{
			resultAdapter = new JYSLVAdapter(this, TableFormatter.getAccountTitles(), tableData, tableFlags, rowCount, null);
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
		// Closes any toast still showing so it does not stay over the next page.
		ToastUtil.dismiss();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		showLoading(this);

		// The page size comes from an integer resource and goes into endIndex below. The short
		// cast wraps any value above 32767.
		int bdzqxxcxPageSize = ResourceHelper.getInteger(2131165411);
		// 列表查询: 8 个字符串 + 起止序号, 应答填入同一个 AccountData
		AccountData listRequest = new AccountData("jy_ydghbdcx", 0);
		listRequest.branchCode = "Z";
		listRequest.clientCode = LoginSession.getAccountByType(1);
		listRequest.operatorId = LoginSession.getSessionKeyByType(1);
		listRequest.tradeDate = LoginSession.getFirstExtraFlag();
		listRequest.market = LoginSession.getLoginUser();
		listRequest.exchange = null;
		listRequest.pageSize = null;
		listRequest.pageNo = "4";
		listRequest.startIndex = (short) 1000;
		listRequest.endIndex = (short) bdzqxxcxPageSize;
		// The packet goes out with normal priority on connection configuration 8. The reply is
		// delivered to responseCallback, not returned here.
		ConnectionListenerRegistry.getInstance().dispatch(new PacketRequest("jy_ydghbdcx", Priority.normal, listRequest,
				ConnectionConfig.createByIndex(8), false, responseCallback));
		// Scrolls back to row 0 and swaps in an empty table, so rows from an earlier visit are not
		// shown while the new query is pending.
		resultListView.scrollToRow(0);
		resultListView.resetScroll();
		resultAdapter.setData(new String[0][columnCount], tableFlags);
		resultAdapter.notifyDataSetInvalidated();
		// The base resume runs last, after the request is sent and the table is cleared.
		super.onResume();
	}
}
