/*
 * Requests fund trade records for the date range stored in ExtraBundle and shows them in a
 * scrolling table. initViews compares both dates with today's yyyyMMdd string. When both equal
 * today, isHistoryQuery becomes false; otherwise it is true. The flag then picks the request sent
 * by requestData, the title, and the column labels and row click handling of the adapter. Replies
 * to either request go to requestListener, and the tables start with zero rows. onScroll keeps the
 * stored highlighted row view's color in step with the visible window.
 */
package com.fennovik.android.phone.fund.activity;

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
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.message.NewsListMessage;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.lang.reflect.Array;
import java.util.Calendar;

public class FundNewCJCXListActivity extends FundQueryActivity implements AbsListView.OnScrollListener
{
	private Button reviewButton;
	private Button revokeButton;
	private Button revokeAllButton;
	private String startDate;
	private String endDate;
	String[] columnTitles;
	String[] columnKeys;
	String[] columnNames;
	String selectedKey;
	int selectedIndex;
	int pendingRow;
	int highlightRow;
	View highlightView;
	/**
	 * Both values size the second dimension, so rowData2 and columnWidths2 start as 0-by-17
	 * arrays.
	 */
	int columnCount5 =17;
	int rowCount =17;
	String[][] rowData2 = (String[][]) Array.newInstance(String.class,0,columnCount5);
	int[][] columnWidths2 = (int[][]) Array.newInstance(Integer.TYPE,0,rowCount);
	private CJCXQueryCallback requestListener = new CJCXQueryCallback(this, this);
	/**
	 * Defaults to true; initViews sets it from the dates before calling requestData.
	 */
	boolean isHistoryQuery = true;
	NewsRecord request = null;
	private FundNewCJCXListClickListener clickListener;
	CJCXTipCallback resultListener;
	boolean loading;

	public FundNewCJCXListActivity()
	{
		this.clickListener = new FundNewCJCXListClickListener(this);
		this.resultListener = new CJCXTipCallback(this, this);
		this.loading = false;
		activityId = 2030;
		this.setFeatureEnabled(false);
	}

	/**
	 * Each helper stores its reset value on the activity and returns that value, so a caller can
	 * use the call as an expression.
	 */
	static int resetSelectedIndex(FundNewCJCXListActivity activity)
	{
		activity.selectedIndex = -1;
		return -1;
	}

	static View clearHighlightView(FundNewCJCXListActivity activity)
	{
		activity.highlightView = null;
		return null;
	}

	/**
	 * Shows the wait dialog, then sends the stored request again with a fresh CJCXTipCallback.
	 */
	static void resendRequest(FundNewCJCXListActivity activity)
	{
		showWaitDialog(activity);
		TradeRequestBuilder.sendEntityRequest(activity.request, new CJCXTipCallback(activity, activity));
	}

	final void requestData()
	{
		showProgress(this);
		System.out.println("\n qsrq:zzrq:account:"+ startDate +":"+ endDate+":"+ LoginSession.getAccountByType(1));
		// History path: builds a "fund_lscjcx" NewsListMessage whose generic fields carry the
		// query. channel is "Z", category the type-1 account, title the type-1 session key, source
		// the start date and date the end date. It is dispatched on connection config 8 at normal
		// priority.
		if (this.isHistoryQuery)
		{
			String str1 = LoginSession.getAccountByType(1);
			String str2 = LoginSession.getSessionKeyByType(1);
			String str3 = startDate;
			String str4 = endDate;
			CJCXQueryCallback localCJCXQueryCallback = this.requestListener;
			Priority localPriority = Priority.normal;
			NewsListMessage localNewsListMessage = new NewsListMessage("fund_lscjcx");
			localNewsListMessage.channel = "Z";
			localNewsListMessage.category = str1;
			localNewsListMessage.title = str2;
			localNewsListMessage.source = str3;
			localNewsListMessage.date = str4;
			localNewsListMessage.summary = "";
			ConnectionConfig localConnectionConfig = ConnectionConfig.createByIndex(8);
			PacketRequest localPacketRequest = new PacketRequest("fund_lscjcx", localPriority, localNewsListMessage, localConnectionConfig, false, localCJCXQueryCallback);
			ConnectionListenerRegistry.getInstance().dispatch(localPacketRequest);
		}
		else
		{
			// Current-day path: sends "fund_cjcx" with the account, the session key and two empty
			// fields, so no date range is passed.
			TradeRequestBuilder.sendFourFieldRequest(LoginSession.getAccountByType(1), "", "", LoginSession.getSessionKeyByType(1), this.requestListener, "fund_cjcx");
		}
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fund_new_cjcx_list;
	}

	@Override
	protected final void setupTitle()
	{
		super.setupTitle();
		// The title follows the query mode; the title button, when present, gets a new label.
		if (this.isHistoryQuery)
			this.titleView.setText("基金历史成交查询");
		else
			this.titleView.setText("基金成交查询");
		if (this.titleButton != null)
			this.titleButton.setText("重查");
	}
	
	@Override
	protected final void onRevokeClick(View paramView)
	{
		// Goes back to the date selection screen, whose activityId is 2029 (FundNewCJCXActivity).
		goTo(2029, null, -1, true);
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		this.startDate = ExtraBundle.getString("JY_WTCX_START_DATE");
		this.endDate = ExtraBundle.getString("JY_WTCX_END_DATE");
		String str1 = this.startDate;
		String str2 = this.endDate;
		// Builds today's date as yyyyMMdd, zero-padding month and day, so month 3 and day 7 give
		// the year plus "0307", the same format FundNewCJCXActivity stores.
		Calendar localCalendar = Calendar.getInstance();
		int i = localCalendar.get(Calendar.YEAR);
		int j = 1 + localCalendar.get(Calendar.MONTH);
		String str3 = String.valueOf(j);
		if (j < 10)
			str3 = "0" + j;
		int k = localCalendar.get(Calendar.DAY_OF_MONTH);
		String str4 = String.valueOf(k);
		if (k < 10)
			str4 = "0" + k;
		String str5 = i + str3 + str4;
		// Current-day mode applies only when start and end are both today; a range that ends today
		// but starts earlier is still a history query.
		if ((str1.equals(str2)) && (str1.equals(str5)))
			this.isHistoryQuery = false;
		else
			this.isHistoryQuery = true;
		boolean bool = this.isHistoryQuery;
		this.revokeAllButton = ((Button) findViewById(R.id.bt_5));
		this.reviewButton = ((Button) findViewById(R.id.bt_4));
		this.revokeButton = ((Button) findViewById(R.id.bt_3));
		((LinearLayout) findViewById(R.id.control)).setVisibility(8);
		this.revokeButton.setText("撤单");
		this.revokeAllButton.setText("全撤");
		this.revokeButton.setOnClickListener(this.clickListener);
		this.revokeAllButton.setOnClickListener(this.clickListener);
		// 8 is View.GONE. The control bar and all three action buttons end up hidden in both
		// modes, though the two revoke buttons keep their click listener.
		if (this.reviewButton != null)
			this.reviewButton.setVisibility(8);
		if (this.revokeButton != null)
			this.revokeButton.setVisibility(8);
		if (this.revokeAllButton != null)
			this.revokeAllButton.setVisibility(8);
		if (this.isHistoryQuery)
		{
			this.revokeButton.setVisibility(8);
			this.revokeAllButton.setVisibility(8);
		}
		requestData();
		this.listView = ((ScrollListView) findViewById(R.id.scroll_list));
		if (this.listView != null)
			if (this.isHistoryQuery)
			{
				// History rows use the company labels and get no item click listener; current-day
				// rows use the code labels and a FundItemClickListener.
				listAdapter = new FundSLVAdapter(this, TableFiller.loadCompanyLabels(), this.rowData2, this.columnWidths2,TableFiller.loadCompanyLabels().length, null, this);
				this.listView.setListAdapter(this.listAdapter);
			}
			else
			{
				listAdapter = new FundSLVAdapter(this, TableFiller.loadCodeLabels(), this.rowData2, this.columnWidths2, TableFiller.loadCodeLabels().length, new FundItemClickListener(this,(byte) 0), this);
				this.listView.setListAdapter(this.listAdapter);
			}
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
	{
		TradeTimeoutConfig.markActivity();
		// After reporting the scroll to TradeTimeoutConfig.markActivity, this acts only when the
		// list has more rows than are visible and a highlight view is stored. If highlightRow lies
		// between the first visible row and first plus visible count, both ends included, the view
		// gets the highlight color; otherwise it turns white (-1). With first 10 and 5 visible,
		// rows 10 through 15 keep it.
		if ((paramInt3 > paramInt2) && (this.highlightView != null))
			if ((this.highlightRow >= paramInt1) && (this.highlightRow <= paramInt1 + paramInt2))
				this.highlightView.setBackgroundColor(ResourceHelper.getColor(R.color.ccccff));
			else
				this.highlightView.setBackgroundColor(-1);
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
	{
		// Scroll state changes are also reported to TradeTimeoutConfig.markActivity.
		TradeTimeoutConfig.markActivity();
	}
}
