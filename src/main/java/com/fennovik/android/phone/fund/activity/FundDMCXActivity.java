/*
 * Shows a table of fund codes. Each time the screen resumes, it clears the table and reads a fund
 * code passed in AppState.ExtraBundle under "CODE". It then dispatches a "fund_rg" request with
 * the type-1 account, session key and that code, and queryCallback receives the reply. The adapter
 * starts with zero rows of 17 columns. Three action buttons share one click listener, and a
 * separate item click listener handles row taps. Scroll events refresh the trade timeout and keep
 * the highlighted row's background in step with whether that row is on screen.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.message.StockDetailMessage;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class FundDMCXActivity extends FundQueryActivity implements OnScrollListener
{
	StockDetailMessage request;
	private Button purchaseButton;
	private Button redeemButton;
	private Button subscribeButton;
	/**
	 * -1 means no row; onResume resets this, highlightedPosition and highlightedView every time
	 * the screen comes back.
	 */
	int lastClickedPosition;
	int highlightedPosition;
	View highlightedView;
	int columnCount;
	int rowCount;
	String dataRows[][];
	int colorRows[][];
	private DMCXCallback queryCallback;
	private String fundCode;
	private String cachedFundCode;
	private DMCXClickListener clickListener;

	public FundDMCXActivity()
	{
		columnCount = 17;
		rowCount = 17;
		// Both tables start with zero rows, so the adapter shows an empty list until data is set;
		// each row of dataRows is sized for 17 columns.
		dataRows = new String[0][columnCount];
		colorRows = new int[0][rowCount];
		queryCallback = new DMCXCallback(this, this);
		fundCode = "";
		cachedFundCode = "";
		clickListener = new DMCXClickListener(this);
		this.functionId = 2023;
		setOptionEnabled(false);
	}

	@Override
	protected final void initTitle()
	{
		super.initTitle();
		titleView.setText("\u57FA\u91D1\u4EE3\u7801\u67E5\u8BE2");
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fund_dmcx;
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		redeemButton = (Button)findViewById(R.id.fund_dmcx_button1);
		purchaseButton = (Button)findViewById(R.id.fund_dmcx_button2);
		subscribeButton = (Button)findViewById(R.id.fund_dmcx_button3);
		subscribeButton.setText("\u8BA4\u8D2D");
		purchaseButton.setText("\u7533\u8D2D");
		redeemButton.setText("\u8D4E\u56DE");
		// All three buttons share one listener instance, and only their label texts differ.
		subscribeButton.setOnClickListener(clickListener);
		redeemButton.setOnClickListener(clickListener);
		purchaseButton.setOnClickListener(clickListener);
		scrollListView = (ScrollListView)findViewById(R.id.fund_dmcx_slv);
		if(scrollListView != null)
		{
			// The adapter's column count is the length of the default label array, not
			// columnCount.
			listAdapter = new FundSLVAdapter(this, TableFiller.getDefaultLabels(), dataRows, colorRows, TableFiller.getDefaultLabels().length, new DMCXItemClickListener(this, (byte)0), this);
			scrollListView.bindAdapter(listAdapter);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		lastClickedPosition = -1;
		highlightedPosition = -1;
		highlightedView = null;
		// A missing or empty "CODE" entry leaves fundCode as "", so the request then carries an
		// empty code.
		cachedFundCode = AppState.ExtraBundle.getString("CODE");
		if(cachedFundCode == null || cachedFundCode.equals(""))
		{
			fundCode = "";
		} else
		{
			fundCode = cachedFundCode;
		}
		// Old rows are dropped before the new request is sent: the adapter gets a fresh zero-row
		// table and is invalidated, and the progress indicator is then shown.
		scrollListView.reset();
		listAdapter.setData(new String[0][columnCount], colorRows);
		listAdapter.notifyDataSetInvalidated();
		Context localContext = this;
		showProgress(localContext);
		String s = LoginSession.getAccountByType(1);
		String s1 = LoginSession.getSessionKeyByType(1);
		String s2 = fundCode;
		DMCXCallback dmcxcallback = queryCallback;
		Priority priority = Priority.normal;
		StockDetailMessage stockdetailmessage = new StockDetailMessage("fund_rg");
		// stockCode carries "Z", stockName the account, sector the session key and extraA the fund
		// code; every other field is blank or zero.
		stockdetailmessage.stockCode = "Z";
		stockdetailmessage.stockName = s;
		stockdetailmessage.marketCode = "";
		stockdetailmessage.sector = s1;
		stockdetailmessage.tradeType = 0;
		stockdetailmessage.flags = 0;
		stockdetailmessage.extraA = s2;
		stockdetailmessage.extraB = "";
		stockdetailmessage.extraC = "";
		stockdetailmessage.extraD = "";
		Object obj = ConnectionConfig.createByIndex(8);
		// The request goes out at normal priority over connection config 8 through the shared
		// registry, and the reply is delivered to queryCallback.
		Object obj1 = new PacketRequest("fund_rg", priority, stockdetailmessage, ((ConnectionConfig) (obj)), false, dmcxcallback);
		ConnectionListenerRegistry.getInstance().dispatch(((PacketRequest) (obj1)));
	}

	@Override
	public void onScroll(AbsListView abslistview, int i, int j, int k)
	{
		TradeTimeoutConfig.markActivity();
		// i is the first visible position, j the visible count and k the total count. Rows are
		// recoloured only when the list is longer than the screen and a row is highlighted. The
		// range is inclusive: with i=5 and j=4, a highlight at positions 5 through 9 gets the
		// pressing colour, and any other position gets white.
		if(k > j && highlightedView != null)
		{
			if(highlightedPosition >= i && highlightedPosition <= i + j)
			{
				int l = ResourceHelper.getColor(R.color.fund_query_listmenu_pressing);
				highlightedView.setBackgroundColor(l);
			} else
			{
				highlightedView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView abslistview, int i)
	{
		// Any change of scroll state counts as user activity for the trade timeout.
		TradeTimeoutConfig.markActivity();
	}
}
