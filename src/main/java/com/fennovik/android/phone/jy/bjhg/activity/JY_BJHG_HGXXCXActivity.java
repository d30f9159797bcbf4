/*
 * Lists the results of the query the home screen also sends with tag "jy_bjhgxx", and offers a
 * 报价回购买入 button. Each onResume sends that query with listCallback as the receiver, resets the
 * selection fields and empties the table. Row taps go to HgxxcxItemClickListener and the button to
 * InfoDetailClickListener. saveSelectedDetail passes a chosen SecurityDetail to SessionConfig.
 * While the list scrolls, the highlighted row view is recoloured by whether highlightedPosition is
 * on screen.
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
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.trade.config.SessionConfig;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

public class JY_BJHG_HGXXCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	private Button buyButton;
	private Button hiddenButton;
	View highlightedView;

	private int pageSize = 15;
	int columnCount19 = 11;
	String[][] rows = new String[0][pageSize];
	int[][] rowTypes = new int[0][columnCount19];
	/**
	 * -1 means nothing is chosen; onResume sets both back to -1 and clears highlightedView.
	 */
	int selectedPosition = -1;
	int highlightedPosition = -1;
	boolean hasSelection = false;
	private HgxxcxRequestCallback listCallback = new HgxxcxRequestCallback(this,this); 
	
	SecurityDetail requestHelper;
	
	public JY_BJHG_HGXXCXActivity() {
		pageIndex = 1102;
		setTabBarEnabled(false);
	}

	//保存选中的记录
	static void saveSelectedDetail(SecurityDetail detail) {
		// A null detail is ignored, so SessionConfig is left as it was; otherwise the detail goes
		// to SessionConfig.updateConfig.
		if (detail != null) {
			SessionConfig.updateConfig(detail);
		}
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
		titlesQ2.setText("报价回购信息查询");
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
		buyButton = (Button) findViewById(R.id.jy_trl_btnCxd);
		if(buyButton != null){
			buyButton.setText("报价回购买入");
		}
		buyButton.setOnClickListener(new InfoDetailClickListener(this));
		// The layout's second button is hidden, so only the buy button is shown on this screen.
		hiddenButton = (Button) findViewById(R.id.jy_trl_btnQxd);
		hiddenButton.setVisibility(View.GONE);
		
		resultListView = (ScrollListView)findViewById(R.id.jy_list_scrollListView);
		if (resultListView != null){
			// The adapter starts with no rows and columnCount19 (11). Row taps go to a
			// HgxxcxItemClickListener.
			resultAdapter = new JYSLVAdapter(this, TableFormatter.getSecurityDetailTitles(), rows, rowTypes, columnCount19,
                    new HgxxcxItemClickListener(this, (byte) 0), this);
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
				// Same request and tag as the home screen's sendRepoInfoQuery, but the reply goes
				// to this screen's listCallback.
				TradeRequests.sendHighRequest("Z", LoginSession.getAccountByType(1), //主账号
				LoginSession.getSessionKeyByType(1) , //
				LoginSession.getFirstExtraFlag(), //
				LoginSession.getLoginUser(),  //帐号属性
				listCallback,"jy_bjhgxx");
				
				// Clearing the selection here stops onScroll from recolouring a view that belonged
				// to the previous list.
				selectedPosition = -1;
				highlightedPosition = -1;
				highlightedView = null;
				// Scrolls to the top and empties the table while the new reply is pending.
				resultListView.setSelection(0);
				resultListView.refresh();
				resultAdapter.setData(new String[0][pageSize], rowTypes);
				resultAdapter.notifyDataSetInvalidated();
				
				super.onResume();  
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Acts only when the list is longer than the screen and a row is highlighted. With
				// firstVisibleItem 2 and visibleItemCount 5, highlightedPosition 2 through 7 gets
				// the trade background colour; any other position turns the view white.
				if (totalItemCount > visibleItemCount && highlightedView != null) {
					if (highlightedPosition >= firstVisibleItem
							&& highlightedPosition <= firstVisibleItem + visibleItemCount) {
						// 可见
						highlightedView.setBackgroundColor(ResourceHelper
								.getColor(R.color.white_trade_bg_color));
					} else {
						// 不可见
						highlightedView.setBackgroundColor(Color.WHITE);
					}
				}
			}
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
}
