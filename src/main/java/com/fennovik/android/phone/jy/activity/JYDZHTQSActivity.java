/*
 * Lists electronic contracts awaiting signature and offers one sign button. Each onResume shows
 * loading and sends the query through submitRequest. It then clears the selection and table before
 * super.onResume, and the reply goes to callback3. getDialogItems reads the code and name at
 * selectedIndex from request, which this class never assigns, so both must be set before the sign
 * button's handler uses it.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JYDZHTQSActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
    
	/**
	 * Starts with a zero-row table of 16 columns. A value of -1 in selectedRow and selectedIndex
	 * means nothing is selected.
	 */
	public JYDZHTQSActivity() {
		pageIndex = 2061;
		columnCount = 16;
		rowCount = 16;
		cellTexts = null;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		selectedRow = -1;
		selectedIndex = -1;
	}

	/**
	 * The one listener instance passed with every query that submitRequest sends.
	 */
	private ContractQueryCallback callback3 = new ContractQueryCallback(this, this);
	private int scrollOffset = 0;
	private HashMap cache = new HashMap();
	private boolean loading = false;
	private View footerView;
	private Button confirmButton;
	private Button secondaryButton;
	Runnable pendingTask = new JYDZHTQSRefreshTask(this);
	View highlightedView;
	int scrollPosition;
	int selectedRow;
	OrderRecord request;
	int selectedIndex;
	JYDZHTQSCallbacks scrollListener = new JYDZHTQSCallbacks(this, this);

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_query;
	}

	@Override
	protected final void initView() {
		super.initView();
        
		titleText = "电子合同签署";
		titleLabel.setText(titleText + "▼");		
		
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
		// Inflated with the decor view as parent but not attached.
		footerView = getLayoutInflater().inflate(R.layout.progress_load_layout, (ViewGroup) getWindow()
				.getDecorView(), false);
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getOrderTitles(),
				cellTexts, cellTypes, rowCount, new JYDZHTQSItemClickListener(this, (byte) 0), this);
		resultListView.bindAdapter(resultAdapter);
		
		confirmButton = (Button) findViewById(R.id.leftMenuBtn2);
		secondaryButton = (Button) findViewById(R.id.rightMenuBtn2);
		confirmButton.setOnClickListener(new SignContractClickListener(this));

		confirmButton.setText("合同签署");
		// Signing is the only action here, so the second bottom button is hidden.
		secondaryButton.setVisibility(View.GONE);
	}

	public final String[] getDialogItems() {
		// Returns the code and name at selectedIndex, the confirm text and a null fourth slot.
		// selectedIndex is reset to -1 on every resume, so a row must be chosen first.
		return new String[] { request.contractCodes[selectedIndex],
				request.contractNames[selectedIndex], "确认该电子合同签署？", null };
	}
	
	@Override
	protected void onPause() {
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.showLoading(this);
		ToastUtil.cancel();

		/*--- 设置并申请数据 ---*/
		pageIndex = 2061; // 电子合同签署

		submitRequest();

		// Selection and rows are reset after the request is dispatched, all before super.onResume.
		selectedRow = -1;
		selectedIndex = -1;
		highlightedView = null;
		resultListView.scrollToRow(0);
		resultListView.clearRows();
		resultAdapter.setData(new String[0][columnCount], cellTypes);
		resultAdapter.notifyDataSetInvalidated();
		
		super.onResume();
	}

	/**
	 * Builds the sign-list query for market "Z" with the type-1 account, session key and first
	 * extra flag in the codec's first four fields; the fifth is null, the sixth "1", and connection index is 8.
	 */
	final void submitRequest() {
		String account = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String sessionKey = LoginSession.getSessionKeyByType(1);
		ContractQueryCallback onCompleteListener = callback3;
		Priority priority = Priority.normal;
		// The same jy_dzhtqs tag names both the record and the PacketRequest.
		OrderRecord req = new OrderRecord("jy_dzhtqs", 1);
		req.orderId = "Z";
		req.stockCode = account;
		req.accountId = extraFlag;
		req.orderType = sessionKey;
		req.orderTime = null;
		req.remark = "1";
		ConnectionConfig cfg = ConnectionConfig.createByIndex(8);
		PacketRequest connectionRequest = new PacketRequest("jy_dzhtqs", priority, req, cfg, false, onCompleteListener);
		// The request is handed to the registry singleton rather than sent directly from here.
		ConnectionListenerRegistry.getInstance().dispatch(connectionRequest);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
