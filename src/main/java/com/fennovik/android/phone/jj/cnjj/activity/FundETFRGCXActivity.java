/*
 * Lists ETF subscription orders and lets the user cancel them. onResume resets the selection
 * state, clears the table, and sends a query with requestCallback over connection index 8; the
 * rows then show in a ScrollListView through JYSLVAdapter. The cancel and cancel-all buttons share
 * one RgcxCancelClickListener. sendCancelRequest dispatches the stored queryResult as a
 * high-priority packet. Scroll callbacks refresh the trade-timeout clock and repaint the selected
 * row's background depending on where it sits.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.PositionDetailResponse;
import com.fennovik.common.message.PositionRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.HashMap;

/*
 * 交易 - 认购撤销页面
 */
public class FundETFRGCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener{
		private Button cancelAllButton, hideButton, cancelButton;
		private boolean cancelling;
		private RgcxCancelClickListener rowClickListener = new RgcxCancelClickListener(this);

		public FundETFRGCXActivity(){
			pageIndex = 2042;
			if(ResourceHelper.getInteger(R.integer.HAS_TOPBAR)==0){
				setTabBarEnabled(true);
			}else{
				setTabBarEnabled(false);
			} 
		}
		@Override
		protected final int getLayoutId() {
			return R.layout.fund_auth_cancel_layout;
		}
		@Override
		protected final void initView(){
			super.initView();
			titleText = "ETF认购查询/撤单";
			//标题栏初始化
			if(ResourceHelper.getInteger(R.integer.HAS_TOPBAR)==0){
				titleLabel.setText(titleText+"▼");
			}else{
				titleLabel.setText(titleText);
			}
			// rightButton may be null; when it exists it gets the refresh label.
			if(rightButton!=null){
				rightButton.setText(ResourceHelper.getString(R.string.common_refresh_button_text));
			}
		}
		@Override
		protected final void initData() {
			super.initData();
			cancelAllButton = (Button) findViewById(R.id.jy_wtcx_btn_all);
			hideButton = (Button) findViewById(R.id.hideButton);
			cancelButton = (Button) findViewById(R.id.jy_wtcx_btn_dc);
			cancelButton.setText("撤单");
			cancelAllButton.setText("全撤");
			// One listener instance serves both the single-cancel and the cancel-all button.
			cancelButton.setOnClickListener(rowClickListener);
			cancelAllButton.setOnClickListener(rowClickListener);
			if(hideButton != null){
				hideButton.setVisibility(View.GONE);
			}
			
			// The adapter is built only when the list view is found. onResume uses resultListView
			// and resultAdapter without a check, so the layout must provide this view.
			resultListView = (ScrollListView) findViewById(R.id.resultListView); 				
			if(resultListView != null){
				resultAdapter = new JYSLVAdapter(this, 
						TableFiller.loadVolumeLabels(), 
						cellTexts, cellColors, itemSpanCount, 
						new RgcxItemClickListener(FundETFRGCXActivity.this), 
						FundETFRGCXActivity.this);
				resultListView.setListAdapter(resultAdapter);            
			}
		}
		
		/**
		 * Fields are initialized in declaration order, so itemCount and itemSpanCount hold the
		 * label count before the arrays below are sized with them.
		 */
		int itemCount = TableFiller.loadVolumeLabels().length;
		int itemSpanCount = TableFiller.loadVolumeLabels().length;
		String[][] cellTexts2 = new String[0][itemCount];
		/**
		 * Zero rows, so the table starts empty. onResume reuses cellColors as the color data when
		 * it clears the adapter.
		 */
		int[][] cellColors = new int[0][itemSpanCount];
		PositionDetailResponse requestParams; 
		String[] orderCodes, orderNames, cancelIds;
		PositionRequest queryResult = null;
		HashMap selectedMap;
		String lastOrderId;
		View selectedRowView;
	    View[] rowViews;
		int lastSelectedRow, lastClickedRow;

		boolean queried = false;
		int pendingPage = 0;
		RgcxQueryCallback requestCallback = new RgcxQueryCallback(this, this);

		RgcxCancelCallback responseCallback = new RgcxCancelCallback(this, this);
		/**
		 * 发送查询请求
		 */
		final void sendQueryRequest(){
			// Shows the loading indicator, then builds a message tagged fund_etfrgcx. Whatever the
			// field names say, accountNo gets the type "Z", password the type-1 account, branchNo
			// the extra flag, operatorNo the session key, and sessionId null.
			showLoading(FundETFRGCXActivity.this);
			String type = "Z";
			String accountID = LoginSession.getAccountByType(1);
			String contractID = LoginSession.getFirstExtraFlag();
			String sessionID = LoginSession.getSessionKeyByType(1);
			String orderID = null;
			PositionDetailResponse params = new PositionDetailResponse("fund_etfrgcx");
			params.accountNo = type;
			params.password = accountID;
			params.branchNo = contractID;
			params.operatorNo = sessionID;
			params.sessionId = orderID;
			// Sent at normal priority with connection configuration index 8; requestCallback
			// receives the reply.
			PacketRequest request =
					new PacketRequest("fund_etfrgcx", Priority.normal,
							params, ConnectionConfig.createByIndex(8),
							false, requestCallback);
			ConnectionListenerRegistry.getInstance().dispatch(request);
		}

		/**
		 * Uses the request object held in queryResult, which starts as null and must be set before
		 * this runs; its tag becomes the packet tag. Each call makes a new RgcxCancelCallback
		 * rather than using the responseCallback field, and the packet goes at high priority.
		 */
		static void sendCancelRequest(FundETFRGCXActivity activity){
			showProgressDialog(activity);
			PositionRequest cancelRequest = activity.queryResult;
			RgcxCancelCallback callback = new RgcxCancelCallback(activity, activity);
			PacketRequest request =
					new PacketRequest(cancelRequest.getTag(), Priority.high,
							cancelRequest, ConnectionConfig.createByIndex(8),
							false, callback);
			ConnectionListenerRegistry.getInstance().dispatch(request);
		}

		@Override
		protected void onResume() {
			// The query is sent first. Then both row indexes go back to -1, which no visible
			// position can equal, and the list is scrolled to the top and emptied so old rows are
			// gone while the reply is pending.
			sendQueryRequest();
			lastClickedRow = -1;
			lastSelectedRow = -1;
			selectedRowView = null;
			resultListView.setPosition(0);
			resultListView.reset();
			resultAdapter.setData(new String[0][itemCount], cellColors);
			resultAdapter.notifyDataSetChanged();
			super.onResume();
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		    TradeTimeoutConfig.markActivity();
		    // Acts only when the list has more rows than fit on screen and a row is selected. The
		    // range test includes firstVisibleItem+visibleItemCount: with first 3 and count 5, a
		    // selected row from 3 to 8 gets the highlight color and row 9 turns white.
		    if((totalItemCount > visibleItemCount) && selectedRowView != null){
		        if(lastSelectedRow >= firstVisibleItem && lastSelectedRow <= (firstVisibleItem+visibleItemCount)){
		            selectedRowView.setBackgroundColor(
		            		ResourceHelper.getColor(R.color.jy_value_color));
		        }else{
		            selectedRowView.setBackgroundColor(Color.WHITE);
		        }
		    }
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		    // When scrolling stops, each row marked true in selectedMap gets the highlight back;
		    // when a touch scroll starts, those rows turn white. selectedMap is read with Integer
		    // keys from 0 to size-1 and each value is cast to Boolean, and rowViews must be at
		    // least that long.
		    if(scrollState == SCROLL_STATE_IDLE){
		        for(int i = 0; i<selectedMap.size(); i++){
		            if((Boolean)selectedMap.get(i) && rowViews[i] != null){
		            	rowViews[i].setBackgroundColor(
		            			ResourceHelper.getColor(R.color.jy_value_color));
		            }
		        }
		    }
		    if(scrollState == SCROLL_STATE_TOUCH_SCROLL){
		        for(int i = 0; i<selectedMap.size(); i++){
		            if((Boolean)selectedMap.get(i) && rowViews[i] != null){
		            	rowViews[i].setBackgroundColor(Color.WHITE);
		            }
		        }
		    }
		}
	}
