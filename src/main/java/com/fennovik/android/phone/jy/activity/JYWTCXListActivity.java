/*
 * Shows a result list whose column titles and outgoing request depend on the start and end dates
 * left in AppState.extras under JY_WTCX_START_DATE and JY_WTCX_END_DATE. refreshDateFlag compares
 * both dates with today's date and sets showCurrent, which initData and onResume then read to pick
 * one of two TableFormatter title sets. Each onResume clears the list, binds a fresh empty
 * JYSLVAdapter, shows loading and sends a query whose reply goes to a JYWTCXListCallback. The
 * query is a hand-built ArrayDetailData packet dispatched through ConnectionListenerRegistry when
 * showCurrent is true, and TradeRequests.sendEmptyDetailRequest otherwise.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JYWTCXListActivity extends JYQueryActivity {

	/**
	 * Compared against a year, month and day string in refreshDateFlag and sent in the query
	 * packet; read again from AppState.extras in initData and in every onResume.
	 */
	private String start_date;
	private String end_date;

	// 起止日期均为当天时为 false, 否则为 true
	boolean showCurrent = true;

	/**
	 * Both dimensions are 17 and the cell arrays start with zero rows, so the adapter built in
	 * initData begins empty; cellTypes takes rowCount as its second dimension.
	 */
	public JYWTCXListActivity() {
		columnCount = 17;
		rowCount = 17;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		pageIndex = 1041;
	}

	/**
	 * start_date must be non-null, since equals is called on it. Only a range whose start and end
	 * both equal today gives false; a single-day range on any other day gives true.
	 */
	private boolean refreshDateFlag(	String start_date,	String end_date) {
		Calendar   c = Calendar.getInstance(); 
		
		int year = c.get(Calendar.YEAR); 

		// Calendar.MONTH is zero-based, so 1 is added; a month or day below 10 gets a leading
		// zero, e.g. month 3 and day 5 give "03" and "05", so d has eight digits.
		int month = c.get(Calendar.MONTH) + 1;
		String nowMonth="";
		if(month<10)
			nowMonth="0"+month;
		else
			nowMonth=""+month;
		
		int day = c.get(Calendar.DAY_OF_MONTH); 					
		String nowDay="";
		if(day<10)
			nowDay="0"+day;
		else
			nowDay=""+day;
		String d=""+year+nowMonth+nowDay;
		
		if(start_date.equals(end_date) && start_date.equals(d))
			showCurrent = false;
		else
			showCurrent = true;
	
		// The result matches the field; the callers in this class ignore it and read showCurrent.
		return showCurrent;	
	}

	// 返回页面布局资源id
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_wtcx_ygx;
	}
	
	// 对页面中各控件的初始化
	@Override
	protected final void initView() {
		super.initView();
		titleText = TableFormatter.getTitle(5);
		titlesQ2.setText(titleText +" ▼");
		updateMenuOrder();
		setTitleView(titleView);
	}

	@Override
	protected final void onTitleViewReady(View view) {
		// Records user activity for the trade timeout, then puts a marker key into the shared
		// AppState.extras before opening page 1040 with those extras.
		TradeTimeoutConfig.markActivity();
		AppState.extras.putString("FROM_WTCXLIST_TO_WTCX", "FROM_WTCXLIST_TO_WTCX");
		this.openActivity(1040, AppState.extras, -1, true);
	}

	// 初始化数据
	@Override
	protected final void initData() {
		super.initData();
		start_date = AppState.extras.getString("JY_WTCX_START_DATE");
		end_date = AppState.extras.getString("JY_WTCX_END_DATE");
		// Must run before the titles are chosen below, because that choice reads showCurrent.
		refreshDateFlag(start_date, end_date);
		resultListView  = (ScrollListView) findViewById(R.id.jy_wtcx_ygx_result_listview);
		String[] columnsName = showCurrent ? TableFormatter.getArrayDetailTitles() : TableFormatter.getContractTitles();
		resultAdapter = new JYSLVAdapter(this, columnsName, cellTexts, cellTypes, rowCount, null);
		resultListView.bindAdapter(resultAdapter);
	}

	@Override
	protected void onPause() {
		// Dismisses any toast still showing so it does not outlive the page, both here and in
		// onResume.
		ToastUtil.dismiss();
		super.onPause();
	}

	@Override
	protected void onResume() {
		ToastUtil.dismiss();
		super.onResume();
		initView();
		resultListView.resetPosition();
		// Empties the current adapter first so rows from an earlier query do not stay visible
		// while the new one loads.
		resultAdapter.setData(new String[0][columnCount], cellTypes);
		resultAdapter.notifyDataSetInvalidated();

		// The extras are read again and a new adapter is bound, because the date range, and with
		// it the column titles, may differ from those seen in initData.
		start_date = AppState.extras.getString("JY_WTCX_START_DATE");
		end_date = AppState.extras.getString("JY_WTCX_END_DATE");
		refreshDateFlag(start_date, end_date);
		String[] columnsName = showCurrent ? TableFormatter.getArrayDetailTitles() : TableFormatter.getContractTitles();
		resultAdapter = new JYSLVAdapter(this, columnsName, new String[0][columnCount], cellTypes, rowCount, null);
		resultListView.bindAdapter(resultAdapter);

		showLoading(this);

		if(showCurrent){
			String market = LoginSession.getAccountByType(1);
			String authKey = LoginSession.getSessionKeyByType(1);
			JYWTCXListCallback callback = new JYWTCXListCallback(this, this);
			int requestType = ResourceHelper.getInteger(R.integer.TRADE_REQUEST_TYPE);
			String extraFlag = LoginSession.getFirstExtraFlag();
			String loginUser = LoginSession.getLoginUser();

			// The field names do not match their contents: accountCode carries start_date and
			// fundAccount carries end_date, while the literals "Z", "1", 999 and 2 are sent as
			// given.
			ArrayDetailData request = new ArrayDetailData("jy_wtcx", requestType);
			request.branchCode = "Z";
			request.clientCode = market;
			request.operatorId = authKey;
			request.tradeDate = "1";
			request.market = "";
			request.exchange = "";
			request.accountType = "";
			request.accountCode = start_date;
			request.fundAccount = end_date;
			request.stockAccount = "";
			request.requestType = extraFlag;
			request.queryMode = loginUser;
			request.startDate = 999;
			request.endDate = 2;
			
			ConnectionConfig connectionConfig = ConnectionConfig
					.createByIndex(8);
			PacketRequest packetRequest = new PacketRequest(
					"jy_wtcx", Priority.normal, request,
					connectionConfig, false, callback);
			// Dispatch returns at once; the result reaches JYWTCXListCallback, built above with
			// this activity.
			ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
		}else {
			// Used only when the range is today alone; the same session values are sent with "2",
			// "0" and the key "jydrwtcx", and no dates.
			TradeRequests.sendEmptyDetailRequest(
					"Z",
					LoginSession.getAccountByType(1),
					LoginSession.getSessionKeyByType(1),
					"2", "0",
					LoginSession.getFirstExtraFlag(),
					LoginSession.getLoginUser(),
					new JYWTCXListCallback(this, this), "jydrwtcx");
		}
	}
}
