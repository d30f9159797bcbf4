/*
 * Lists the account's current orders and sends cancel requests for the ones the user selects.
 * onResume clears the highlight state, empties the table through onLoad and recreates the arrays,
 * then queries orders through queryCallback. initData wires the cancel button and a ScrollListView
 * whose adapter gets the column titles, the table data and types, and an item check listener.
 * collectSelectedIndexes and getSelectedOrderNumbers turn a map of index to Boolean into order
 * numbers. sendCancelRequest submits recordRequest with a fresh CancelOrderCallback. onScroll
 * recolours the highlighted row depending on whether it is inside the visible range.
 */
package com.fennovik.android.phone.jy.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 委托撤单
 */
public class JYWTCDActivity extends JYManyCancellQueryActivity implements AbsListView.OnScrollListener {

	/**
	 * sendCancelRequest passes recordRequest as it is, so it must be assigned first; onLoad resets
	 * contractData to null.
	 */
	protected ContractData contractData = null;
	protected RecordRequest recordRequest = null;
	/** 表格列数 */
	protected int columnCount = 14;
	/**
	 * Both widths are 14; the tables start with zero rows of that width, and onResume recreates
	 * them the same way.
	 */
	protected int columnCount6 = 14;
	/** 委托数据 */
	protected String[][] tableData = new String[0][columnCount];
	/** 委托数据类型 */
	protected int[][] tableTypes = new int[0][columnCount6];

	public JYWTCDActivity() {
		super();
		pageIndex = 1030;
		state = AppState.preferences.getInt("JY_HOME");
	}
	/**
	 * 委托查询请求的响应处理类
	 */
	private CancelQueryCallback queryCallback = new CancelQueryCallback(this,this);

	/** 收集选中项的索引 */
	static List<Integer> collectSelectedIndexes(JYWTCDActivity activity, Map map) {
		// Probes keys 0 to size-1, so each of those keys must map to a non-null Boolean. For
		// example, {0:true, 1:false, 2:true} yields [0, 2]. The new list also replaces
		// activity.selectedIndexes.
		activity.selectedIndexes = new ArrayList<>();
		for (int i = 0; i < map.size(); i++) {
			if ((Boolean) map.get(i)) {
				activity.selectedIndexes.add(Integer.valueOf(i));
			}
		}
		return activity.selectedIndexes;
	}

	/** 取出选中项对应的委托编号 */
	static String[] getSelectedOrderNumbers(JYWTCDActivity activity, List list) {
		// Each element is an index into orderNumbers, which must already be filled and long
		// enough; [0, 2] gives orderNumbers[0] and orderNumbers[2].
		String[] numbers = new String[list.size()];
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = activity.orderNumbers[((Integer) list.get(i)).intValue()];
		}
		return numbers;
	}

	/** 只保留 "85" 和 "86"，其余返回空串 */
	static String filterTypeCode(String code) {
		// Empty input, or any code other than "85" or "86", gives ""; otherwise the code is
		// returned unchanged, so "87" gives "" and "86" gives "86".
		return TextUtils2.isEmpty(code) || !code.equals("85") && !code.equals("86") ? "" : code;
	}

	/** 发送撤单请求 */
	static void sendCancelRequest(JYWTCDActivity activity) {
		// Creates a new CancelOrderCallback for each request rather than using the cancelCallback
		// field.
		showProgress(activity);
		TradeRequests.sendRecordRequest(activity.recordRequest, new CancelOrderCallback(activity, activity));
	}

	/**
	 * 发送请求从服务器获取当前委托信息。
	 */
	final void queryCancellations() {
		// Called on every resume after the table has been emptied, so each return to the page
		// reloads the order list.
		showLoading(this);
		TradeRequests.sendEmptyDetailRequest("Z", LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1),
				"2",
				"1",
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(),
				queryCallback, "jywtcdcx"
		);
	}

	/**
	 * 撤单请求的响应处理类
	 */
	CancelOrderCallback cancelCallback = new CancelOrderCallback(this,this);
	/**
	 * 选中的撤单项的索引集合。
	 */
	List<Integer> selectedIndexes;

	int pendingCount = 0;
	boolean flagged = false;
	boolean completed = false;

	String[] stockCodes;
	String[] exchangeTypes;
	String[] holderCodes;
	/** 委托编号 */
	String[] orderNumbers;
	short marketId;

	/** 撤单按钮 */
	private Button cancelButton;

	@Override
	protected final int getLayoutId() {
		return 2130903188;
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = TableFormatter.getTitle(3);
		titleLabel.setText(titleText + " ▼");
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_title_exit));
		}
		updateMenuOrder();
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		CancelOrderClickListener cancelClick = new CancelOrderClickListener(this);
		cancelButton = (Button) findViewById(2131362242);
		cancelButton.setOnClickListener(cancelClick);
		cancelListView = (ScrollListView) findViewById(2131362241);
		cancelAdapter = new JYSLV_Many_Cancellations_Adapter(this, TableFormatter.getContractTitles(), tableData, tableTypes, columnCount6,
				new OrderItemCheckListener(this), this);
		cancelListView.setScrollAdapter(cancelAdapter);
	}



	@Override
	public final void onLoad() {
		// The adapter receives a fresh zero-row table and the now-null types. tableData and
		// tableTypes stay null until onResume recreates them.
		tableData = null;
		tableTypes = null;
		contractData = null;
		if (cancelAdapter != null) {
			cancelAdapter.setData(new String[0][columnCount], tableTypes);
			cancelAdapter.notifyDataSetInvalidated();
		}
	}


	@Override
	protected void onPause() {
		Log.i("", "----------onPause-----");
		ToastUtil.cancel();
		dismissLoadingDialog();
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.i("", "----------onResume-----");
		ToastUtil.cancel();

		// With highlightedView null, onScroll recolours nothing until a row is highlighted again.
		selectedPosition = -1;
		highlightedPosition = -1;
		highlightedView = null;

		onLoad();
		tableData = new String[0][columnCount];
		tableTypes = new int[0][columnCount6];
		super.onResume();
		onVisibilityChanged(true, true);
		queryCancellations();
	}

	/** 选中的委托项 */
	int selectedPosition;
	/** 高亮行的行索引 */
	int highlightedPosition;
	/** 高亮行的View */
	View highlightedView;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// markRefresh runs on every scroll callback, even when the list fits on screen. The
		// highlight is repainted only when there are more rows than visible ones. The range check
		// is inclusive at both ends: with first 10 and 8 visible, positions 10–18 keep the colour
		// resource and others turn white.
		TradeTimeoutConfig.markRefresh();
		if (totalItemCount > visibleItemCount) {
			if (this.highlightedView != null) {
				if (highlightedPosition >= firstVisibleItem && highlightedPosition <= (firstVisibleItem + visibleItemCount)) {
					highlightedView.setBackgroundColor(ResourceHelper.getColor(2131099697));
				} else {
					highlightedView.setBackgroundColor(0xffffffff);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
