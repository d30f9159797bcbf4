/*
 * Read-only result table. Each resume sends a security info request with WdqhgcxResultHandler as
 * receiver, resets the scroll position and empties the table until the reply arrives. No row click
 * listener is given to the adapter. The layout is the same table layout used by the
 * early-repurchase page.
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

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 报价回购-未到期回购查询
 *
 */
public class JY_BJHG_WDQHGCXActivity extends JYQueryActivity {

    public JY_BJHG_WDQHGCXActivity() {
    	super();
		pageIndex = 1110;
		setTabBarEnabled(false);
    }
        
	/**
	 * rowData and rowColors start with zero rows. columnCount21 sets the column count, and
	 * rowCount6 is passed to the adapter.
	 */
	int columnCount21 = 15;
	int rowCount6 = 20;
    String[][] rowData=new String[0][columnCount21];
    //每行显示的颜色
    int[][] rowColors=new int[0][rowCount6];
    
    /**
     * The single receiver for the security info request sent on each resume.
     */
    private WdqhgcxResultHandler resultListener = new WdqhgcxResultHandler(this, this);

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

    @Override
    protected final void initView() {
    	super.initView();
    	titlesQ2.setText("未到期报价回购查询");
    	titlesQ2.setEnabled(false);
    	if(rightButton != null){
			rightButton.setText(ResourceHelper.getString(R.string.jy_query));
		}
		this.setTitleView(titleView);
    }

    private LinearLayout emptyLayout;
    @Override
	protected final void initData() {
    	super.initData();
    	//提示页面
		emptyLayout = (LinearLayout) findViewById(R.id.empty_background);
		// The empty-state view starts hidden.
		emptyLayout.setVisibility(View.GONE);
		resultListView = (ScrollListView) findViewById(R.id.jy_wdgp_listview);
		if(resultListView != null){
			// The adapter gets the security info titles and null as the row click listener.
			resultAdapter = new JYSLVAdapter(this,
					TableFormatter.getSecurityInfoTitles(), rowData, rowColors, rowCount6,
					null);
			resultListView.setTableAdapter(resultAdapter);
		}
	}
	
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
	
	/**
	 * Same request as the early-repurchase page except that the sixth argument is null instead of
	 * "1". It is sent before the table is cleared, and super.onResume runs last.
	 */
	@Override
	protected void onResume() {
		showLoading(this);
		int statusFlagIdx = ResourceHelper.getInteger(R.integer.jy_status_flag_idx);
		TradeRequests.sendSecurityInfoRequest(
				"Z", 
				LoginSession.getAccountByType(1), 
				LoginSession.getSessionKeyByType(1), 
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(), 
				null,
				resultListener,"jy_bjhgbzxz", statusFlagIdx);
		// Returns to the top and empties the table, so rows from an earlier visit are not shown
		// while the new reply is pending.
		resultListView.scrollToRow(0);
		resultListView.resetScroll();
		//清空显示内容！！！
		resultAdapter.setData(new String[0][columnCount21], rowColors);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
	
	com.fennovik.common.protocol.packet.SecurityInfo responder;
}
