/*
 * Query page 1020: a table of results in a scroll list, with buy and sell buttons beneath it. Each
 * onResume clears the selection, the highlight and the table, then sends a detail request whose
 * reply goes to the listener callback. The scroll callback repaints the highlighted row view
 * depending on whether highlightRow is on screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JYCCCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	
	/**
	 * Starts with a zero-row table of 16 columns, so the adapter built in initData has nothing to
	 * draw until data is set. A value of -1 in selectedRow and highlightRow means no row is
	 * picked.
	 */
	public JYCCCXActivity() {
		pageIndex = 1020;
		columnCount = 16;
		rowCount = 16;
		cellTexts = null;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		selectedRow = -1;
		highlightRow = -1;
	}

	/**
	 * The single callback instance that requestCccxData passes with every detail request.
	 */
	private JycccxCallback listener = new JycccxCallback(this, this);
	private int scrollOffset = 0;
	Runnable pendingTask = new CccxRefreshTask2(this);
	View highlightedView;
	int scrollPosition;
	private Button leftButton2;
	private Button rightButton2;
	private HashMap cache = new HashMap();
	private boolean loading = false;
	BasicRequest dataRequest;
	private View footerView;
	int selectedRow;
	int highlightRow;

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_query;
	}
	
	@Override
	protected final void initView() {
		super.initView();
		
		titleText = TableFormatter.getTitle(0);
		titleLabel.setText(titleText + " ▼");		
		
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.return_home));
		}
		updateMenuOrder();
		setTitleView(titleView);
	}
	
	@Override
	protected final void initData() {
		super.initData();
		
		resultListView = (ScrollListView) findViewById(R.id.listView);
		// Inflated with the decor view as parent but not attached, so it gets that parent's layout
		// params without being added to the window.
		footerView = getLayoutInflater().inflate(R.layout.progress_load_layout, (ViewGroup) getWindow()
				.getDecorView(), false);
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getBasicTitles(),
				cellTexts, cellTypes, rowCount, new StockListItemClickListener(this), this);
		resultListView.bindAdapter(resultAdapter);
		
		leftButton2 = (Button) findViewById(R.id.leftMenuBtn2);
		rightButton2 = (Button) findViewById(R.id.rightMenuBtn2);
		
		leftButton2.setOnClickListener(new TradeTypeClickListener(this));
		rightButton2.setOnClickListener(new TradeTypeClickListener(this));
		leftButton2.setText("买入");
		rightButton2.setText("卖出");
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The loading indicator is shown and the request sent first. Then selection, highlight and
		// rows are reset, all before super.onResume runs.
		super.showLoading(this);
		ToastUtil.cancel();

		/*--- 设置并申请数据 ---*/
		pageIndex = 1020;
		requestCccxData();
		
		selectedRow = -1;
		highlightRow = -1;
		highlightedView = null;
		resultListView.scrollToRow(0);
		resultListView.clearRows();
		resultAdapter.setData(new String[0][columnCount], cellTypes);
		resultAdapter.notifyDataSetInvalidated();	
		
		super.onResume();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Acts only when the list is longer than the screen. The highlighted view gets the
		// highlight colour while highlightRow lies from firstVisibleItem to firstVisibleItem plus
		// visibleItemCount, and white otherwise. For example, first item 10 with 8 visible keeps
		// rows 10 to 18 highlighted.
		if (totalItemCount > visibleItemCount) {
			if (highlightedView != null) {
				if (highlightRow >= firstVisibleItem && highlightRow <= (visibleItemCount + firstVisibleItem)) {
					highlightedView.setBackgroundColor(ResourceHelper.getColor(R.color.table_highlight_row));
				} else {
					highlightedView.setBackgroundColor(Color.WHITE);
				}
			}
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	final void requestCccxData() {
		// Sends code "Z" with the type-1 account, session key, first extra flag and login user,
		// tagged jy_cccx.
		TradeRequests.sendBasicDetailRequest("Z", LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1), LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(),
				"", listener, "jy_cccx");
	}
}
