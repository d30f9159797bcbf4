/*
 * Shows a trade query as a scrolling table and chooses between a history query and a same-day
 * query from a date range stored in ExtraBundle. initData reads both dates and compares them with
 * today's date in yyyyMMdd form to set historyMode. It then sends the matching request with
 * queryListener as its callback and binds an adapter whose headers follow the same flag. Showing
 * the title view and scrolling the list both refresh the trade timeout through
 * TradeTimeoutConfig.markRefresh.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_RZRQ_CJCXListActivity extends JYQueryActivity implements AbsListView.OnScrollListener {

	int		columnCount7	= 17;
	int		valueColumnCount	= 17;

	String	startDate;
	private String	endDate;

	/**
	 * Receives the reply of whichever query initData sends, so the history and the same-day
	 * request share one callback.
	 */
	private CjcxListRequestCallback	queryListener	= new CjcxListRequestCallback(this, this);

	private String[][]	cellTexts3					= new String[0][columnCount7];
	int[][]				cellFlags					= new int[0][valueColumnCount];
	/**
	 * Set in initData; the same flag picks the title in initView and the column headers of the
	 * adapter.
	 */
	boolean				historyMode					= true;

	public JY_RZRQ_CJCXListActivity()
	{
		this.pageIndex = 1235;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.jy_cjcxlist_activity;
	}

	@Override
	protected final void onTitleViewReady(View titleView2)
	{
		openActivity(1234, null, -1, true);
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	protected final void initView()
	{
		super.initView();

		if (historyMode)
			titlesQ2.setText("历史成交查询");
		else
			titlesQ2.setText("成交查询");

		if (rightButton != null)
			rightButton.setText("重查");
	}

	@Override
	protected final void initData()
	{
		super.initData();

		TradeTimeoutConfig.markRefresh();

		// Read from the same ExtraBundle keys that JY_RZRQ_HYCXActivity.setStartDate and
		// setEndDate write as yyyyMMdd strings.
		startDate = ExtraBundle.getString("JY_WTCX_START_DATE");
		endDate = ExtraBundle.getString("JY_WTCX_END_DATE");

		final String sDate = startDate;
		final String eDate = endDate;
		String curDate;
		{
			Calendar newcal = Calendar.getInstance();

			int year = newcal.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, hence the plus one.
			int month = newcal.get(Calendar.MONTH) + 1;
			int day = newcal.get(Calendar.DAY_OF_MONTH);

			String monthStr;
			String dayStr;
			// Pads month and day to two digits so curDate has the same form as the stored strings;
			// for month 3 and day 5 the parts become "03" and "05", and curDate is the year
			// followed by "0305".
			if (month < 10)
				monthStr = "0" + month;
			else
				monthStr = "" + month;
			if (day < 10)
				dayStr = "0" + day;
			else
				dayStr = "" + day;
			curDate = String.valueOf(year) + String.valueOf(monthStr) + String.valueOf(dayStr);
		}
		// 起止日期都是今天时查当日成交，否则查历史成交
		if (sDate.equals(eDate) && sDate.equals(curDate))
		{
			historyMode = false;
		}
		else
		{
			historyMode = true;
		}

		showLoading(this);
		if (historyMode)
		{
			// The history query carries the stored start and end dates and the tag rzrq_lscjcx,
			// and it goes out through the shared ConnectionListenerRegistry dispatcher.
			Request quoteRequest1 = RequestFactory.createTaggedRequest(
							"Z",
							LoginSession.getAccountByType(2),
							LoginSession.getSessionKeyByType(2),
							"",
							"",
							"",
							"",
							startDate,
							endDate,
							"",
							LoginSession.getClientId(),
							LoginSession.getDisplayAccount(),
							queryListener,
							Priority.normal,
							"rzrq_lscjcx",
							1);
			ConnectionListenerRegistry.getInstance().dispatch(quoteRequest1);
		}
		else
		{
			// The same-day query needs no date range, only the account, the session key and the
			// tag rzrq_drcjcx.
			TradeRequests.sendLoginRequest("Z",
					LoginSession.getAccountByType(2),
					LoginSession.getSessionKeyByType(2),
					null, "", queryListener, "rzrq_drcjcx");
		}
		resultListView = (ScrollListView) findViewById(R.id.jy_wtcx_resultListView);

		if(resultListView != null)
		{
			// Both tables use valueColumnCount columns and pass no item click listener; only the
			// header set differs.
			resultAdapter = historyMode
			? new JYSLVAdapter(this, TableFiller2.getExchangeHeaders(), cellTexts, cellFlags,
					valueColumnCount, null, this)
			: new JYSLVAdapter(this, TableFiller2.getQuoteHeaders(), cellTexts, cellFlags,
					valueColumnCount, null, this);
			resultListView.bindAdapter(resultAdapter);
		}

	}

	@Override
	protected final void ensureLoggedIn()
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	@Override
	public void onScroll(AbsListView view,
						 int firstVisibleItem,
						 int visibleItemCount,
						 int totalItemCount)
	{
		// Any scroll counts as activity for the trade timeout.
		TradeTimeoutConfig.markRefresh();
	}
}
