/*
 * Shows the margin account's asset query in a table that is fetched again on every resume. The
 * constructor sizes empty cell arrays, and initData binds them to an adapter with a row click
 * listener and hides the paging buttons. requestData sends the query, whose reply goes to
 * queryCallback. onScroll keeps highlightView colored only while highlightRow is within the
 * visible range, and exiting asks for confirmation.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 资产查询
 */
@SuppressWarnings("rawtypes")
public class JY_RZRQ_ZCCXActivity extends JYQueryActivity implements OnScrollListener {
	private Button prevPageButton;
	private Button nextPageButton;
	private View headerView;

	ColumnList dataHolder;
	private int pageNumber = 0;
	private boolean isLoading = false;
	private HashMap cache = new HashMap();

	private ZccxQueryCallback queryCallback = new ZccxQueryCallback(this,this);
	
	Runnable loadTask = new ZccxRefreshRunnable(this);
	
	View highlightView;
	int lastRow = -1;
	int pageIndex7;
	int highlightRow = -1;
	// 点选的行
	int selectedIndex = -1;

	public JY_RZRQ_ZCCXActivity() {
		super();
		pageIndex = 1258;
		
		// These replace the base class's sizes before initData builds the adapter; both arrays
		// start with zero rows.
		columnCount = 15;
		rowCount = 12;
		cellTexts = null;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
	}
	
	final void requestData() {
		TradeRequests.sendColumnQueryRequest(LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2),
				queryCallback);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zcfz;
	}

	@Override
	protected final void initView() {
		super.initView();
		leftButton.setText(R.string.return_);
		titlesQ2.setText("资产查询");
		titlesQ2.setEnabled(false);
		
		if (rightButton != null) {
			rightButton.setText(ResourceHelper
					.getString(R.string.string_bar_refresh));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void initData() {
		super.initData();
		resultListView = (ScrollListView) findViewById(R.id.lv_assets);
		// Inflated with the decor view only for its layout parameters; false keeps the view
		// unattached.
		headerView = getLayoutInflater().inflate(R.layout.jy_table_header,
				(ViewGroup) getWindow().getDecorView(), false);
		// Receives rowCount, 12, which matches the inner size of cellTypes, together with a row
		// click listener and this activity.
		resultAdapter = new JYSLVAdapter(
				JY_RZRQ_ZCCXActivity.this,
				TableFiller2.getPriceLabels(),//标题栏
				cellTexts, 
				cellTypes, 
				rowCount,
				new ZccxItemClickListener(this, (byte) 0),
				this);
		resultListView.bindAdapter(resultAdapter);
		prevPageButton = (Button) findViewById(R.id.btn_prev_page);
		// Both paging buttons are hidden here.
		prevPageButton.setVisibility(View.GONE);
		nextPageButton = (Button) findViewById(R.id.btn_next_page);
		nextPageButton.setVisibility(View.GONE);
	}
	
	@Override
	protected void onPause() {
		// Cancels any showing toast before the activity pauses.
		ToastUtil.cancel();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initView();
		// Sends the query on every resume, not only the first, so returning to the screen
		// refreshes the data.
		requestData();
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//user is active,refresh time
		TradeTimeoutConfig.markRefresh();
		
		// When every item fits on screen, the highlight is left unchanged.
		if (totalItemCount <= visibleItemCount)
			return;
		
		if (highlightView != null) {
			// The range is inclusive at both ends. With first 5 and 8 visible, rows 5 to 13 keep
			// the highlight color, and any other row turns the view white.
			if (highlightRow >= firstVisibleItem && highlightRow <= (firstVisibleItem + visibleItemCount)) {
				highlightView.setBackgroundColor(ResourceHelper.getColor(R.color.string_transfer_out_highlight_color));
			}
			else {
				highlightView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	protected final void ensureLoggedIn() {
	}


	//添加对话框,是否退出
	@Override
	protected final void confirmExit() {
		//user is active,refresh time
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", //
				new ZccxLogoutListener(this), null);
	}
	
}
