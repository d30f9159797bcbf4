/*
 * Shows order query results for the date range stored by the date-choosing page. initData reads
 * both dates from ExtraBundle and sets isRange. When both dates equal today, it uses the array
 * detail titles and a same-day detail request. Otherwise it uses the contract titles and a flagged
 * request for the range. Both requests report to WtcxListResultHandler, and each resume empties
 * the table until the reply arrives.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.Calendar;

public class JY_BJHG_WTCXListActivity extends JYQueryActivity {
	
    public JY_BJHG_WTCXListActivity() {
    	super();
		pageIndex = 1108;
		setTabBarEnabled(false);
    }
        
	/**
	 * columnCount22 sets the column count of the empty arrays, and rowCount7 is passed to the
	 * adapter.
	 */
	int columnCount22 = 15;
	int rowCount7 = 15;
    String[][] rowData=new String[0][columnCount22];
    //每行显示的颜色
    int[][] rowColors=new int[0][rowCount7];
    
    /**
     * yyyyMMdd strings copied from ExtraBundle in initData.
     */
    private String startDate,endDate;
    
    private WtcxListResultHandler resultListener = new WtcxListResultHandler(this, this);

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_bjhg_wdgptablelayout;
	}
    
    @Override
    protected final void onBackClick(View btn) {
    	TradeTimeoutConfig.markActivity();
    	if(pageIndex == 1020){
    		super.onBackClick(btn);
    	}else{
    		openActivity(1101, ExtraBundle, -1, true);
    	}
    }

    //打开报价回购委托查询页
    @Override
    protected final void onTitleViewReady(View btn) {
    	TradeTimeoutConfig.markActivity();
    	openActivity(1106, ExtraBundle, -1, true);
    }

    @Override
    protected final void initView() {
    	super.initView();
    	titlesQ2.setText("报价回购委托查询");
    	titlesQ2.setEnabled(false);
		this.setTitleView(titleView);
    }

    private LinearLayout emptyLayout;
    @Override
	protected final void initData() {
    	super.initData();
    	startDate = ExtraBundle.getString("JY_BJHG_WTCX_START_DATE");
    	endDate = ExtraBundle.getString("JY_BJHG_WTCX_END_DATE");
    	//判断当天
    	Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Builds today in the same yyyyMMdd form as the stored dates; month 4 and day 9 give the
        // year followed by "0409".
        String currentDay = "";
        currentDay += String.valueOf(year);
        currentDay += (String.valueOf(month >= 10 ? ("" + month) : "0" + month));
        currentDay += String.valueOf(day >= 10 ? ("" + day) : "0" + day);
    	// isRange is false only when start and end both equal today. startDate must be non-null
    	// here, or equals throws a NullPointerException.
    	isRange = !(startDate.equals(endDate) && startDate.equals(currentDay));
    	
    	//提示页面
		emptyLayout = (LinearLayout) findViewById(R.id.empty_background);
		emptyLayout.setVisibility(View.GONE);
		resultListView = (ScrollListView) findViewById(R.id.jy_wdgp_listview);
		if(resultListView != null){
			resultAdapter = new JYSLVAdapter(this,
					isRange?TableFormatter.getContractTitles():TableFormatter.getArrayDetailTitles()
					, rowData, rowColors, rowCount7,
					null);
			resultListView.setTableAdapter(resultAdapter);
		}
	}

	/**
	 * Starts true, and initData overwrites it from the stored dates.
	 */
	boolean isRange = true;
    @Override
	public final void onBackKey(){
    	TradeTimeoutConfig.markActivity();
    	if(pageIndex == 1020){
    		super.onBackKey();
    	}else{
    		openActivity(1101, ExtraBundle, -1, true);
    	}
    }
    
	@Override
	protected void onPause() {
		ToastUtil.dismiss();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		showLoading(this);
		// The range branch puts the two dates into a flagged request, takes its row count from
		// jy_mrbdzh_rows and dispatches it through ConnectionListenerRegistry.
		if(isRange){
			int rows = ResourceHelper.getInteger(R.integer.jy_mrbdzh_rows);
			Request request = RequestFactory.createFlaggedRequest(
					"Z", 
					LoginSession.getAccountByType(1),
					LoginSession.getSessionKeyByType(1),
					"", 
					"", 
					"",
					"",
					startDate, // 起始日期
					endDate, // 截至日期
					"",
					LoginSession.getFirstExtraFlag(),
					LoginSession.getLoginUser(), 
					(short) 999,
					"", 
					"", 
					"",
					"1", 
					resultListener, 
					Priority.normal, 
					"bjzr_lswtcx", 
					rows);
			// 发送请求
			ConnectionListenerRegistry.getInstance().dispatch(request);
		}else{
			// The same-day branch sends no dates and takes its row count from drwtcx_rows.
			int rows = ResourceHelper.getInteger(R.integer.drwtcx_rows);
			TradeRequests.sendDetailedBatchRequest(
					"Z", 
					LoginSession.getAccountByType(1), 
					LoginSession.getSessionKeyByType(1), 
					"2",
					"0",
					LoginSession.getFirstExtraFlag(),
					LoginSession.getLoginUser(), 
					"",
					"",
					"", 
					"1",
					resultListener, "jy_bjhg_wtcdcx",rows);
		}
		// Clearing happens after the request is sent, so the table stays empty until
		// resultListener receives the reply; super.onResume runs last.
		resultListView.scrollToRow(0);
		resultListView.resetScroll();
		//清空显示内容！！！
		resultAdapter.setData(new String[0][columnCount22], rowColors);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
}
