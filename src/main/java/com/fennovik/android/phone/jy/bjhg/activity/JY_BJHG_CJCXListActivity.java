/*
 * Shows a table of trade results for the date range that the date screen saved in
 * AppState.ExtraBundle. initData reads that range and compares it with today to set isToday, which
 * picks the column titles. It also hides the parts of the shared layout this screen does not use,
 * and creates the adapter with no rows. Each onResume shows loading, sends a holding-data request
 * for the range with the type-1 account, and clears the table, so new rows arrive later through
 * listCallback. Tapping the title view opens the date screen (1107).
 */
package com.fennovik.android.phone.jy.bjhg.activity;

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

import java.util.Calendar;

public class JY_BJHG_CJCXListActivity extends JYQueryActivity {
	private LinearLayout emptyLayout;

	private String startDateText, endDateText;

	int pageSize = 15;
	int columnCount16 = 15;
	String[][] rows = new String[0][pageSize];
	int[][] rowTypes = new int[0][columnCount16];
	private CJCXListCallback listCallback = new CJCXListCallback(this,this);
	/**
	 * Set in initData and used there to choose between two title sets.
	 */
	boolean isToday = true;
	
	public JY_BJHG_CJCXListActivity() {
		pageIndex = 1109;
		setTabBarEnabled(false);
	}

	//步骤1
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_jy_bjhg_cjcx;
	}
	
	@Override
	protected final void onBackClick(View v) {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackClick(v);
		} else {
			openActivity(1101, AppState.ExtraBundle, -1, true);
		}
	}
	
	//步骤2
	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("报价回购成交查询");
		titlesQ2.setEnabled(false);
        this.setTitleView(titleView);
	}
	/**
	 * Tapping the title reopens the date screen with the current bundle so the range can be
	 * changed.
	 */
	@Override
	protected final void onTitleViewReady(View view) {
		TradeTimeoutConfig.markActivity();
		openActivity(1107, AppState.ExtraBundle, -1, true);
		
	}
	
	//步骤3
	@Override
	protected final void initData() {
		
		super.initData();
		// These keys are the ones the date screen writes. startDateText must be non-null, since
		// fromDate.equals below would throw a NullPointerException otherwise.
		startDateText = AppState.ExtraBundle.getString("JY_BJHG_CJCX_START_DATE");
		endDateText = AppState.ExtraBundle.getString("JY_BJHG_CJCX_END_DATE");
		
		String fromDate = startDateText;
		String endDate = endDateText;
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		String today;
		// Builds today's date as yyyyMMdd. Month 3 and day 5 give the year plus "03" plus "05";
		// month 11 and day 20 give the year plus "11" plus "20".
		if(month >= 10) {
			today = String.valueOf(year) + String.valueOf(month) + (day >= 10 ? day+"" : "0" + day);
		}
		else {
			today = String.valueOf(year) + "0" + String.valueOf(month) + (day >= 10 ? day+"" : "0" + day);
		}
		// isToday becomes false only when start and end both equal today's string; for example, a
		// range from today to today uses the alternate holding titles.
		if(fromDate.equals(endDate) && fromDate.equals(today)){
			isToday = false;
		}else{
			isToday = true;
		}
		
		emptyLayout = (LinearLayout) findViewById(R.id.jy_emptylayout);
		emptyLayout.setVisibility(View.GONE);
		// This layout's buttons (撤单, 取消) are not used on this screen.
		findViewById(R.id.jy_trl_btnCxd).setVisibility(View.GONE);
		findViewById(R.id.jy_trl_btnQxd).setVisibility(View.GONE);
		
		//查询结果
		resultListView = (ScrollListView)findViewById(R.id.jy_list_scrollListView);
		if (resultListView != null){
			// The adapter starts on the empty rows array with the title set chosen by isToday;
			// rows fill in when the reply arrives.
			resultAdapter = new JYSLVAdapter(this, isToday ? TableFormatter.getHoldingTitles() : TableFormatter.getHoldingAltTitles(), rows, rowTypes, columnCount16, null);
            resultListView.setAdapter(resultAdapter);
		}
		
	}

	@Override
	public final void onBackKey() {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackKey(); //返回到父窗口。
		} else {
			//返回到报价回购主界面。
			openActivity(1101, AppState.ExtraBundle, -1, true);
		}
	}

	@Override
	protected void onPause() {
		// Dismisses any toast from ToastUtil before the screen is paused.
		ToastUtil.dismiss();
		super.onPause();
	}
	
	//跳转此界面时让此界面执行该方法
		@Override  
		protected void onResume() {  
			// The loading indicator goes up before the request; the reply is delivered to
			// listCallback.
			showLoading(this);
			// Both branches send the same request: busiSubType "1", the saved start and end dates,
			// the login user and empty second-account fields. isToday affects only the titles
			// chosen in initData.
			if(isToday){
				 int timeOut = ResourceHelper.getInteger(R.integer.trade_query_netdata_timeout);		
		  			
					String accountNumberI1 = LoginSession.getAccountByType(1); //主账号
					String mainSessionKeyI1 = LoginSession.getSessionKeyByType(1);
					String busiSubTypeI1 = "1";
					String startDateI1 = startDateText; //开始日期
					String endDateI1 = endDateText; //结束日期
					String firstExtraFlagI1 = LoginSession.getFirstExtraFlag();
		      		String accountOpenPropI1 = LoginSession.getLoginUser();
		      		String accountNumberI2 = "";
		      		String mainSessionKeyI2 = "";
		      		String secondExtraFlagI2="1";
					TradeRequests.sendHoldingDataRequest("Z",accountNumberI1,mainSessionKeyI1, busiSubTypeI1, startDateI1, endDateI1, accountOpenPropI1, 
							accountNumberI2, mainSessionKeyI2, "", secondExtraFlagI2, listCallback,"jy_lscjcx", timeOut);
			}else{
				  int timeOut = ResourceHelper.getInteger(R.integer.trade_query_netdata_timeout);
				  
				String accountNumberI1 = LoginSession.getAccountByType(1); //主账号
				String mainSessionKeyI1 = LoginSession.getSessionKeyByType(1);
				String busiSubTypeI1 = "1";
				String startDateI1 = startDateText; //开始日期
				String endDateI1 = endDateText; //结束日期
				String firstExtraFlagI1 = LoginSession.getFirstExtraFlag();
	      		String accountOpenPropI1 = LoginSession.getLoginUser();
	      		String accountNumberI2 = "";
	      		String mainSessionKeyI2 = "";
	      		String secondExtraFlagI2="1";
				TradeRequests.sendHoldingDataRequest("Z",accountNumberI1,mainSessionKeyI1, busiSubTypeI1, startDateI1, endDateI1, accountOpenPropI1, 
				accountNumberI2, mainSessionKeyI2, "", secondExtraFlagI2, listCallback,"jy_lscjcx", timeOut);
			}
			
			// Scrolls to the top and empties the table, so rows from an earlier visit are not
			// shown while the new reply is pending.
			resultListView.setSelection(0);
			resultListView.refresh();
			resultAdapter.setData(new String[0][pageSize], rowTypes);
			resultAdapter.notifyDataSetInvalidated();
			
			super.onResume();  
		}
}
