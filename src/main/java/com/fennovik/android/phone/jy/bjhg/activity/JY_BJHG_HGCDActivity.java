/*
 * Lists the results of a batch query under the title 报价回购撤单, and lets the user pick a row and
 * press 撤单 or 全撤. Each onResume sends the query with its reply going to listCallback, resets the
 * selection fields and empties the table. Row taps go to HgcdItemClickListener, and each button
 * gets its own HGCDClickListener. submitCancel sends whatever RecordRequest pendingRequest holds.
 * While the list scrolls, the highlighted row view is recoloured by whether selectedPosition is on
 * screen.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

public class JY_BJHG_HGCDActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	private Button cancelButton;
	private Button cancelAllButton;
	private int columnCount18 = 15;
	int pageSize = 20;
	String[][] rows = new String[0][columnCount18];
	int[][] rowTypes = new int[0][pageSize];
	/**
	 * -1 means no row is chosen; onResume sets both back to -1 and clears highlightedView.
	 */
	int highlightedPosition = -1;
	int selectedPosition = -1;
	View highlightedView;
	boolean hasSelection = false;
	private HgcdRequestCallback listCallback = new HgcdRequestCallback(this,this);
	HgcdSubmitCallback itemCallback = new HgcdSubmitCallback(this,this);
	String selectedTime;
	
	ContractData requestHelper;

	RecordRequest pendingRequest = null;
	public JY_BJHG_HGCDActivity() {
		pageIndex = 1103;
		setTabBarEnabled(false);
	}

	//提交撤单请求
	static void submitCancel(JY_BJHG_HGCDActivity activity) {
		showLoading(activity);
		TradeRequests.sendRecordRequest(activity.pendingRequest, new HgcdSubmitCallback(activity, activity));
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
		titlesQ2.setText("报价回购撤单");
		titlesQ2.setEnabled(false);
		if(rightButton != null){
			rightButton.setText(ResourceHelper.getString(R.string.t_mainmenu));
		}
        this.setTitleView(titleView);
	}
	
	//步骤3
	@Override
	protected final void initData() {
		
		super.initData();
		cancelButton = (Button) findViewById(R.id.jy_trl_btnCxd);
		if(cancelButton != null){
	    cancelButton.setText("撤单");
		}
		// Both buttons get a separate HGCDClickListener built with this activity.
		cancelButton.setOnClickListener(new HGCDClickListener(this));

		cancelAllButton = (Button) findViewById(R.id.jy_trl_btnQxd);
		if (cancelAllButton != null){
		cancelAllButton.setText("全撤");
		}
		cancelAllButton.setOnClickListener(new HGCDClickListener(this));
		//查询结果
		resultListView = (ScrollListView)findViewById(R.id.jy_list_scrollListView);
		if (resultListView != null){
			// Row taps go to a HgcdItemClickListener, and this activity is passed to the adapter
			// as its last argument.
			resultAdapter = new JYSLVAdapter(this, TableFormatter.getContractTitles(), rows, rowTypes, pageSize,
						new HgcdItemClickListener(this, (byte) 0), this);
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
		ToastUtil.dismiss();
		super.onPause();
	}
	
	//跳转此界面时让此界面执行该方法
	@Override  
	protected void onResume() {  
		
		showLoading(this);
		showLoading(this);//撤单未成交查询
		
	      int timeOut = ResourceHelper.getInteger(R.integer.trade_query_netdata_timeout_jycdcx);
	      
	      String mainAccountI = LoginSession.getAccountByType(1); //主账号
	      String mainSessionKeyI = LoginSession.getSessionKeyByType(1); //主SESSIONKEY
		  // busiSubType "2", the flag "1" and secondExtraFlag "1" are sent as fixed values, and
		  // the second-account fields stay empty.
		  String busiSubTypeI = "2"; //
		  String exclCXDCBZI= "1";
		  String firstExtraFlagI = LoginSession.getFirstExtraFlag();
	      String accountOpenPropI = LoginSession.getLoginUser(); //账户属性
	      String accountNumberI2 = ""; 
	      String mainSessionKeyI2 = ""; 
	      String extraParamI2 = "";
	      String secondExtraFlagI2 = "1";
		  TradeRequests.sendDetailedBatchRequest("Z", mainAccountI, mainSessionKeyI, busiSubTypeI, 
											 exclCXDCBZI, firstExtraFlagI, 
											 accountOpenPropI, accountNumberI2, mainSessionKeyI2, extraParamI2, 
											 secondExtraFlagI2, listCallback, "jy_bjhg_wtcdcx", timeOut);
		
        // Clearing the selection here stops onScroll from recolouring a view that belonged to the
        // previous list.
        highlightedPosition = -1;
		selectedPosition = -1;
		highlightedView = null;
		resultListView.setSelection(0);
		resultListView.refresh();
		resultAdapter.setData(new String[0][columnCount18], rowTypes);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();  
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Acts only when the list is longer than the screen and a row is highlighted. With
		// firstVisibleItem 4 and visibleItemCount 6, positions 4 through 10 count as visible and
		// get the trade background colour; any other position turns the view white.
		if (totalItemCount > visibleItemCount && highlightedView != null) {
			if (selectedPosition >= firstVisibleItem &&
				selectedPosition <= firstVisibleItem + visibleItemCount) {
				//可见
				highlightedView.setBackgroundColor(ResourceHelper.getColor(R.color.white_trade_bg_color));
			} else {
				//不可见
				highlightedView.setBackgroundColor(Color.WHITE);
			}
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
