/*
 * Shows the result table of a contract query. initData reads the start date, end date, list type
 * and direction from AppState.ExtraBundle and builds a JYSLVAdapter over the result list. Each
 * onResume sends the query with those values through TradeRequests.sendQueryHelperRequest, and
 * queryCallback takes the reply. Right after sending, onResume clears the selection fields and
 * empties the table, so rows come back only through the callback. onScroll then uses
 * highlightPosition and selectedView to keep or drop the focus colour on the chosen row, and the
 * title action reopens page 1241 with the same bundle.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.QueryHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class JY_RZRQ_HYCXListActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	QueryHelper queryHelper;
	LinearLayout listFilterLayout;
	private String startDate;
	String endDate;
	String listType;
	String direction;
	Button btnTop;
	Button btnBottom;
	Button btnMiddle;
	Button btnExtra;
	int selectedPosition;
	int highlightPosition;
	View selectedView;
	/**
	 * Column count for the empty string table that onResume hands to the adapter; it equals
	 * totalColumnCount, which sizes numericData.
	 */
	int numericCount = 20;
	int totalColumnCount = 20;
	/**
	 * Zero rows of totalColumnCount ints, so the adapter starts with an empty numeric table and
	 * gets the same empty table back on each resume.
	 */
	int[][] numericData = new int[0][totalColumnCount];

	private HycxListRequestCallback queryCallback = new HycxListRequestCallback(
			this, this);
	private boolean isRefreshing = false;
	private boolean isLoading = false;
	private HycxListButtonListener clickListener = new HycxListButtonListener(
			this);
	boolean isFirstLoad = true;

	public JY_RZRQ_HYCXListActivity() {
		pageIndex = 1242;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jyhycx_;
	}

	@Override
	protected final void initView() {
		super.initView();

		titlesQ2.setText("合约查询");
		if (this.rightButton != null) {
			rightButton.setText("重查");
		}
	}

	@Override
	protected final void onTitleViewReady(View title) {
		// Records a timeout refresh before leaving, then opens page 1241 with the same ExtraBundle
		// that the dates and filters were read from.
		TradeTimeoutConfig.markRefresh();
		openActivity(1241, AppState.ExtraBundle, -1, true);
	}

	@Override
	protected final void initData() {
		super.initData();
		startDate = AppState.ExtraBundle.getString("JY_WTCX_START_DATE");
		endDate = AppState.ExtraBundle.getString("JY_WTCX_END_DATE");
		listType = AppState.ExtraBundle.getString("JY_RZRQ_HYLB");
		direction = AppState.ExtraBundle.getString("JY_RZRQ_HYFX");

		listFilterLayout = (LinearLayout) findViewById(R.id.listFilterLayout);
		listFilterLayout.setVisibility(View.GONE);
		btnTop = (Button) findViewById(R.id.btnTop);
		btnBottom = (Button) findViewById(R.id.btnBottom);
		btnMiddle = (Button) findViewById(R.id.btnMiddle);
		btnExtra = (Button) findViewById(R.id.btnExtra);

		if (btnMiddle != null) {
			btnMiddle.setVisibility(View.GONE);
			btnTop.setVisibility(View.GONE);
		}
		btnMiddle.setOnClickListener(clickListener);
		btnTop.setOnClickListener(clickListener);
		btnExtra.setOnClickListener(clickListener);
		btnBottom.setOnClickListener(clickListener);
		resultListView = (ScrollListView) findViewById(R.id.resultListView);

		if (resultListView != null) {
			resultAdapter = new JYSLVAdapter(
					this,
					TableFiller2.getReportHeaders(),
					cellTexts,
					numericData,
					totalColumnCount,
					new HycxListItemClickListener(this, (byte) 0),
					this);
			resultListView.setListAdapter(resultAdapter);
		}
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected void onResume() {
		showLoading(this);
		// 请求合约数据
		int flag_send = ResourceHelper.getInteger(R.integer.jy_hycx_send_flag);
		// The filters read in initData go into this call unchanged, next to the type-2 account and
		// session key from LoginSession. The send flag comes from a resource integer.
		TradeRequests.sendQueryHelperRequest("Z", LoginSession.getAccountByType(2), LoginSession
			.getSessionKeyByType(2), LoginSession.getSecondExtraFlag(), LoginSession
			.getDisplayAccount(), "", direction, listType, "", "", startDate, endDate, queryCallback, "rzrq_hycx", flag_send);
		// Reset to -1 and null, so onScroll, which needs a non-null selectedView, recolours
		// nothing until a new row is chosen.
		selectedPosition = -1;
		highlightPosition = -1;
		selectedView = null;
		resultListView.setFirstRow(0);
		resultListView.resetView();
		// Swaps in an empty string table with numericCount columns; notifyDataSetChanged then
		// makes the list redraw without the old rows.
		resultAdapter.setData(new String[0][numericCount], numericData);
		resultAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
		int totalItemCount) {
		TradeTimeoutConfig.markRefresh();
		// Acts only when the list is longer than the screen and a row view is held. The range is
		// inclusive at both ends: with firstVisibleItem 5 and visibleItemCount 10, positions 5 to
		// 15 keep the focus colour and position 16 turns white.
		if ((totalItemCount > visibleItemCount) && (selectedView != null)) {
			if ((highlightPosition >= firstVisibleItem)
				&& (highlightPosition <= (visibleItemCount + firstVisibleItem))) {
				selectedView.setBackgroundColor(ResourceHelper.getColor(R.color.trade_row_focused));
			} else {
				selectedView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
