/*
 * Shows security info records in a scrollable table with an early-repurchase action. Each resume
 * resets the selection, sends the list request with TqghQueryCallback as receiver and empties the
 * table until the reply arrives. The left button goes to EarlyRepurchaseClickListener, and table
 * rows go to TqghItemClickListener. onScroll keeps the highlight colour on the remembered row only
 * while that row lies in the visible range.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 报价回购-提前购回
 *
 */
public class JY_BJHG_TQGHActivity extends JYQueryActivity implements AbsListView.OnScrollListener {

    public JY_BJHG_TQGHActivity() {
    	super();
		pageIndex = 1104;
		setTabBarEnabled(false);
    }
    
	        /**
	         * rowData starts with zero rows of columnCount20 columns. rowCount5 is the count
	         * passed to the adapter and the inner length of the colour array.
	         */
	        int columnCount20=16;
    		int rowCount5=20;
    String[][] rowData=new String[0][columnCount20];
    //每行显示的颜色
    int[][] rowColors=new int[0][rowCount5];
    
	/**
	 * onScroll reads highlightRow and lastRow. onResume resets them to null and -1, which turns
	 * the highlight logic off until they are set again.
	 */
	View highlightRow;
    int selectedRow = -1;
	int lastRow = -1;

    boolean scrolled = false;
    
	private TqghQueryCallback rowListener = new TqghQueryCallback(this, this);
    
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		if ((totalItemCount > visibleItemCount) && (highlightRow != null)) {
			if((lastRow >= firstVisibleItem) && (lastRow <= (firstVisibleItem + visibleItemCount))){
				highlightRow.setBackgroundColor(ResourceHelper.getColor(R.color.table_highlight));
			}else{
				highlightRow.setBackgroundColor(0xFFFFFFFF);
			}
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}
	
	private Button buyBackButton, hideButton;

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
    	titlesQ2.setText("提前购回");
    	titlesQ2.setEnabled(false);
    	if(rightButton != null){
			rightButton.setText(ResourceHelper.getString(R.string.jy_query));
		}
		this.setTitleView(titleView);
    }

    @Override
	protected final void initData() {
    	super.initData();
    	
		// The shared table layout's left button becomes the action button, and its center button
		// is hidden.
		buyBackButton = (Button) findViewById(R.id.left_button);
		if(buyBackButton != null){
			buyBackButton.setText("提前购回");
		}
		buyBackButton.setOnClickListener(new EarlyRepurchaseClickListener(this));
		hideButton = (Button) findViewById(R.id.center_button);
		if(hideButton != null){
			hideButton.setVisibility(View.GONE);
		}
		
		// The adapter gets the security info titles, the empty arrays, rowCount5, the row click
		// listener and this activity, which implements OnScrollListener.
		resultListView = (ScrollListView) findViewById(R.id.jy_wdgp_listview);
		if(resultListView != null){
			resultAdapter = new JYSLVAdapter(JY_BJHG_TQGHActivity.this,
					com.fennovik.android.phone.table.TableFormatter.getSecurityInfoTitles(), rowData, rowColors, rowCount5,
					new TqghItemClickListener(JY_BJHG_TQGHActivity.this, (byte) 0), JY_BJHG_TQGHActivity.this);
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
    
	/**
	 * Dismisses any ToastUtil toast before pausing.
	 */
	@Override
	protected void onPause() {
		ToastUtil.dismiss();
		super.onPause();
	}
	
	/**
	 * The request is sent before the old rows are cleared, and its reply goes to rowListener.
	 * Setting zero rows here keeps stale data off screen while loading, and super.onResume runs
	 * last.
	 */
	@Override
	protected void onResume() {
		showLoading(this);
		requestList();
		selectedRow = -1;
		lastRow = -1;
		highlightRow = null;
		resultListView.scrollToRow(0);
		resultListView.resetScroll();
		//清空显示内容！！！
		resultAdapter.setData(new String[0][columnCount20], rowColors);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
	
	EarlyRepurchaseResultCallback pageListener = new EarlyRepurchaseResultCallback(this, this);
	
	/**
	 * Reads the status flag index from an integer resource and requests security info with "Z" and
	 * "1" under the type-1 account and session key.
	 */
	final void requestList() {
		showLoading(this);
		int statusFlagIdx = ResourceHelper.getInteger(R.integer.jy_status_flag_idx);
		TradeRequests.sendSecurityInfoRequest(
				"Z", 
				LoginSession.getAccountByType(1), 
				LoginSession.getSessionKeyByType(1), 
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(), 
				"1",
				rowListener,"jy_bjhgbzxz", statusFlagIdx);
	}

	com.fennovik.common.protocol.packet.SecurityInfo requestCallback;
	com.fennovik.common.protocol.packet.SecurityExtra response;
	String[] prices;
	String[] volumes;
	String[] stockCodes;
	String[] stockNames;
	String[] states;
}
