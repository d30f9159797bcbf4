/*
 * Shows the fund order list for the dates FundWTCXActivity stored in ExtraBundle. initViews reads
 * those dates to choose the query: when both are set and not both today it sends a fund_lswt
 * MarketSummaryMessage, otherwise a fund_wtcx request, and both replies go to
 * OrderListQueryCallback. The list adapter starts from empty 17-column tables, and the cancel
 * buttons are wired to OrderCancelClickListener but hidden. While scrolling, the highlighted row's
 * colour follows whether its index is on screen.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.MarketSummaryMessage;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class FundWTCXListActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener
{

	String[] fundCodes, fundNames, fundCompanies, fundStatuses;

	int pendingPosition, highlightPosition;
	String selectedKey;

	int textColumnCount = 17;
	int intColumnCount = 17;

	/**
	 * Zero rows of 17 columns: the empty tables the list adapter is built with.
	 */
	String[][] textData = new String[0][textColumnCount];
	int[][] intData = new int[0][intColumnCount];

	private Button cancelAllButton, modButton, cancelButton;

	private String startDateText, endDateText;

	private OrderListQueryCallback callback = new OrderListQueryCallback(this,
			this);
	boolean isCurrentPeriod = true;

	View highlightView;
	int scrollPosition;
	NewsRecord pendingRequest = null;

	private OrderCancelClickListener clickListener = new OrderCancelClickListener(this);
	OrderCancelCallback adapterCallback = new OrderCancelCallback(this, this);

	// Sends the pending request again with a fresh cancel callback
	static void resendPendingRequest(FundWTCXListActivity activity)
	{
		// Each resend gets a new OrderCancelCallback rather than reusing adapterCallback, and
		// sends whatever pendingRequest holds at that moment.
		showWaitDialog(activity);
		TradeRequestBuilder.sendEntityRequest(activity.pendingRequest,
				new OrderCancelCallback(activity, activity));
	}

	final void requestFundList()
	{
		showProgress((Context) this);
		// initViews sets isCurrentPeriod before calling this; true sends the history query with
		// the saved date range.
		if (isCurrentPeriod)
		{
			String account = LoginSession.getAccountByType(1);
			String session = LoginSession.getSessionKeyByType(1);
			String startDate = startDateText;
			String endDate = endDateText;
			String option = "Z";
			String jpbh = "";
			OrderListQueryCallback callback = this.callback;
			Priority priority = Priority.normal;

			// The history query carries its values in MarketSummaryMessage fields: marketCode
			// holds Z, marketName the account, date the session key, time the start date, status
			// the end date and remark an empty string.
			MarketSummaryMessage dataMessage = new MarketSummaryMessage(
					"fund_lswt");
			dataMessage.marketCode = option;
			dataMessage.marketName = account;
			dataMessage.date = session;
			dataMessage.time = startDate;
			dataMessage.status = endDate;
			dataMessage.remark = jpbh;
			ConnectionConfig connectionConfig = ConnectionConfig
					.createByIndex(8);
			PacketRequest request = new PacketRequest("fund_lswt", priority, dataMessage,
					connectionConfig, false, callback);
			// callback, passed into the PacketRequest above, is the handler for the reply.
			ConnectionListenerRegistry.getInstance().dispatch(request);
		}
		else
		{
			// Without a usable range the fund_wtcx request goes out with empty second and third
			// fields and 0 as the fifth.
			TradeRequestBuilder.sendFiveFieldRequest(LoginSession.getAccountByType(1), "", "",
					LoginSession.getSessionKeyByType(1), "0", callback, "fund_wtcx");
		}
	}

	@Override
	protected final int getLayoutId()
	{
		return 2130903053;
	}

	@Override
	protected final void setupTitle()
	{
		super.setupTitle();
		// The title follows the query chosen in initViews.
		if (isCurrentPeriod)
		{
			super.titleView.setText("基金历史委托查询");
		}
		else
		{
			super.titleView.setText("基金委托查询");
		}

		if (super.titleButton != null)
		{
			super.titleButton.setText("重查");
		}
	}

	@Override
	protected final void onRequery(View v)
	{
		// Requery reopens page 2020, the pageId FundWTCXActivity sets, to pick dates again instead
		// of resending the current request.
		super
				.startPage(2020, null, -1, true);
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		startDateText = ExtraBundle.getString("JY_WTCX_START_DATE");
		endDateText = ExtraBundle.getString("JY_WTCX_END_DATE");
		String start = startDateText;
		String end = endDateText;

		java.util.Calendar localTime = java.util.Calendar.getInstance();
		int year = localTime.get(Calendar.YEAR);
		int month = localTime.get(Calendar.MONTH) + 1;
		int day = localTime.get(Calendar.DAY_OF_MONTH);

		// Today as yyyyMMdd, padded like FundWTCXActivity's strings: month 3 and day 5 become 03
		// and 05.
		String monthText = month >= 10 ? "" + month : "0" + month;
		String dayText = day >= 10 ? "" + day : "0" + day;
		String todayStr = String.valueOf(year) + String.valueOf(monthText)
				+ String.valueOf(dayText);

		// A range with different start and end dates selects the history query; a missing date, or
		// a start and end both equal to today's string, falls back to fund_wtcx.
		if (TextUtils2.isEmpty(start) || (TextUtils2.isEmpty(end)))
		{
			isCurrentPeriod = false;
		}
		else if (start.equals(end) && start.equals(todayStr))
		{
			isCurrentPeriod = false;
		}
		else
			isCurrentPeriod = true;

		cancelAllButton = (Button) findViewById(R.id.cancel_all_bottom_btn);
		modButton = (Button) findViewById(R.id.modify_bottom_btn);
		cancelButton = (Button) findViewById(R.id.cancel_bottom_btn);

		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		bottomLayout.setVisibility(View.GONE);
		// The layout also holds the buttons and lists of the plan page 2026 and of the margin cancel page.
		for (int id : new int[] { R.id.optioncontract_btn_cancelall, R.id.optioncontract_btn_cancel,
				R.id.optioncontract_btn_apply, R.id.optioncontract_scrolllistview, R.id.jy_wtcx_btn_all, R.id.btnMiddle,
				R.id.jy_wtcx_btn_dc, R.id.list_result_view })
			findViewById(id).setVisibility(View.GONE);
		cancelButton.setText("撤单");
		cancelAllButton.setText("全撤");
		// Listeners are set before the null checks below, so cancelButton and cancelAllButton must
		// exist in the layout.
		cancelButton.setOnClickListener(clickListener);
		cancelAllButton.setOnClickListener(clickListener);
		// All three bottom buttons end up hidden on both query paths.
		if (modButton != null)
		{
			modButton.setVisibility(View.GONE);

		}
		if (cancelButton != null)
		{
			cancelButton.setVisibility(View.GONE);
		}
		if (cancelAllButton != null)
		{
			cancelAllButton.setVisibility(View.GONE);
		}
		if (isCurrentPeriod)
		{
			cancelButton.setVisibility(View.GONE);
			cancelAllButton.setVisibility(View.GONE);
		}

		// requestFundList reads isCurrentPeriod and both date strings, so it must come after they
		// are set above.
		requestFundList();

		listView = (ScrollListView) findViewById(R.id.fundListView);

		if (this.listView != null)
		{
			// Column count is the length of the name label array, and rows route taps to
			// OrderListItemClickListener.
			listAdapter = new FundSLVAdapter(this, TableFiller.loadNameLabels(), textData,
					intData, TableFiller.loadNameLabels().length,
					new OrderListItemClickListener(this, (byte) 0), this);
			listView.setListAdapter(listAdapter);
		}
	}

	public FundWTCXListActivity()
	{
		super();
		super.pageId = 2021;
		super.setAutoRefresh(false);
	}

	boolean hasLoaded = false;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		TradeTimeoutConfig.markActivity();
		if (totalItemCount > visibleItemCount)
		{
			if (highlightView != null)
			{
				// Example: with firstVisibleItem 10 and visibleItemCount 8, index 15 keeps the
				// highlight colour and index 20 turns white; the upper bound 18 is included, and
				// lists that fit on screen are never recoloured.
				if (highlightPosition <= visibleItemCount + firstVisibleItem
						&& highlightPosition >= firstVisibleItem)
					highlightView.setBackgroundColor(ResourceHelper
							.getColor(2131099697));
				else highlightView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Only marks user activity for the trade timeout.
		TradeTimeoutConfig.markActivity();

	}
}
