/*
 * Shows a table of collateral securities from one query, with a single visible bottom button for a
 * collateral buy. Each onResume sends the rzrq_dbcx query with queryCallback as its receiver,
 * resets the selection state and empties the adapter, so old rows disappear until the reply
 * arrives. The selection fields selectedPosition, highlightPosition and highlightedView are shared
 * with the click listeners. onScroll uses them to keep the highlight color only while the
 * highlighted position lies in the visible range.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.QueryRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class JY_RZRQ_DBPZQCXCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {

	int columnCount8 = 17;
	int valueColumnCount = 17;

	private Button leftButton3;
	private Button buyButton;
	private Button rightButton3;
	private PZQCXCXClickListener buyClickListener = new PZQCXCXClickListener(
			this);

	/**
	 * -1 means no row is selected; onResume resets it.
	 */
	int selectedPosition;

	/**
	 * Adapter position of the highlighted row, or -1; onScroll compares it with the visible range.
	 */
	int highlightPosition;

	/**
	 * The row view painted as highlighted, or null; onScroll recolors only this view.
	 */
	View highlightedView;

	int pendingCount = 0;
	QueryRequest request;

	private PZQCXCXRequestCallback queryCallback = new PZQCXCXRequestCallback(
			this, this);

	boolean refreshing = false;

	// 构造函数
	public JY_RZRQ_DBPZQCXCXActivity() {
		this.pageIndex = 1239;
		setTabBarEnabled(false);

		// Zero rows with the expected column counts, so the adapter built in initData starts
		// empty.
		cellTexts = new String[0][columnCount8];
		cellTypes = new int[0][valueColumnCount];
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dbxxcx_activity;
	}

	@Override
	protected final void initView() {
		super.initView();

		titlesQ2.setText("担保品证券查询");
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_trade));
		}
	}

	// 数据初始化
	@Override
	protected final void initData() {
		super.initData();

		leftButton3 = (Button) findViewById(R.id.jy_normal_left_button);
		// 买入
		buyButton = (Button) findViewById(R.id.jy_normal_middle_button);
		rightButton3 = (Button) findViewById(R.id.jy_normal_right_button);
		buyButton.setText("担保品买入");
		// All three buttons share buyClickListener, but only the middle one stays visible because
		// the left and right ones are hidden below.
		rightButton3.setOnClickListener(buyClickListener);
		leftButton3.setOnClickListener(buyClickListener);
		buyButton.setOnClickListener(buyClickListener);
		if (rightButton3 != null)
			rightButton3.setVisibility(View.GONE);

		if (leftButton3 != null)
			leftButton3.setVisibility(View.GONE);
		resultListView = (ScrollListView) findViewById(R.id.jy_dbxxcx_resultListView);
		if(resultListView != null)
		{
			// Rows are clickable here, and item clicks go to PZQCXCXItemClickListener.
			resultAdapter = new JYSLVAdapter(this,
					TableFiller2.getAccountSummaryHeaders(), cellTexts, cellTypes,
					valueColumnCount, new PZQCXCXItemClickListener(this, (byte) 0), this);
			resultListView.bindAdapter(resultAdapter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {

		showLoading(this);

		// The interface number is read from an integer resource instead of being written in the
		// code.
		int api = ResourceHelper.getInteger(R.integer.int_api_rzrq_dbcx);

		QueryRequest requestBo = new QueryRequest("rzrq_dbcx", api);
		requestBo.accountType = "Z";
		requestBo.account = LoginSession.getAccountByType(2);
		requestBo.password = LoginSession.getSessionKeyByType(2);
		requestBo.branchNo = LoginSession.getClientId();
		requestBo.sessionId = LoginSession.getDisplayAccount();
		requestBo.stockCode = "";
		requestBo.marketCode = "";
		// A limit of 9999 from position 0 asks for all rows in one page. 9999 fits in a short, so
		// the cast does not change it.
		requestBo.recordLimit = (short) 9999;
		requestBo.startPosition = (short) 0;

		ConnectionConfig connectionConfig = ConnectionConfig.createByIndex(8);

		// Sent with high priority; the reply goes to queryCallback.
		PacketRequest request = new PacketRequest("rzrq_dbcx",
				Priority.high, requestBo, connectionConfig, false,
				queryCallback);

		ConnectionListenerRegistry.getInstance().dispatch(request);

		// The reset runs in the same call as the dispatch, so no earlier highlight outlives a new
		// query.
		selectedPosition = -1;
		highlightPosition = -1;
		highlightedView = null;
		// A fresh zero-row array replaces the table contents while cellTypes is kept.
		resultAdapter.setData(new String[0][columnCount8], cellTypes);
		resultAdapter.notifyDataSetChanged();

		// super.onResume runs last, after the request and the reset.
		super.onResume();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		TradeTimeoutConfig.markRefresh();

		Log.i("FundFECX", firstVisibleItem + ":" + visibleItemCount + ":"
				+ totalItemCount);

		// Recoloring only matters when there are more rows than fit on screen and a row is
		// highlighted. The bounds are inclusive: with firstVisibleItem 3 and visibleItemCount 5,
		// positions 3 to 8 keep the highlight color and any other position turns white.
		if (totalItemCount > visibleItemCount && highlightedView != null) {
			if (highlightPosition >= firstVisibleItem
					&& highlightPosition <= (visibleItemCount + firstVisibleItem)) {
				highlightedView.setBackgroundColor(ResourceHelper
						.getColor(R.color.table_highlight_bg));

			} else {
				highlightedView.setBackgroundColor(Color.WHITE);
			}
		}

	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		// Marks activity before the exit dialog; PZQCXCXExitClickListener handles the confirm
		// button.
		TradeTimeoutConfig.markActivity();
		String title = "交易提示";
		String message = "确定要退出融资融券吗？";

		DialogUtils.showSimpleDialog(this, title, message, "确定", "取消",
				new PZQCXCXExitClickListener(this), null);

	}

}
