/*
 * Lists electronic contracts that can be cancelled and offers one cancel button. Each onResume
 * shows loading and sends the list query through submitRequest. It then clears the selection and
 * table before super.onResume, and the reply goes to callback2. getDialogItems reads the code and
 * name at selectedIndex from request, so both must be set before it is used.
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
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class JYDZHTCDActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	
	/**
	 * Starts with a zero-row table of 16 columns. A value of -1 in selectedRow and selectedIndex
	 * marks no selection.
	 */
	public JYDZHTCDActivity() {
		pageIndex = 2061; // 电子合同撤销
		columnCount = 16;
		rowCount = 16;
		cellTexts = null;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		selectedRow = -1;
		selectedIndex = -1;
	}

	/**
	 * The one listener instance that submitRequest passes with every query.
	 */
	private JYDZHTCDRequestCallback callback2 = new JYDZHTCDRequestCallback(this, this);
	private int scrollOffset = 0;
	Runnable pendingTask = new RefreshRunnable(this);
	View highlightedView;
	int scrollPosition;
	private Button confirmButton;
	private Button secondaryButton;
	private HashMap cache = new HashMap();
	private boolean loading = false;
	/**
	 * Source of the contract codes and names read by getDialogItems. It is not assigned in this
	 * class.
	 */
	ContractRecord request;
	JYDZHTCDResultHandler scrollListener = new JYDZHTCDResultHandler(this, this);
	private View footerView;
	int selectedRow;
	int selectedIndex;

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_query;
	}
	
	@Override
	protected final void initView() {
		super.initView();
		
		titleText = "电子合同撤销";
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
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getContractRecordTitles(),
				cellTexts, cellTypes, rowCount, new JYDZHTCDItemClickListener(this, (byte) 0), this);
		resultListView.bindAdapter(resultAdapter);
		
		confirmButton = (Button) findViewById(R.id.leftMenuBtn2);
		secondaryButton = (Button) findViewById(R.id.rightMenuBtn2);
		confirmButton.setOnClickListener(new CancelContractClickListener(this));

		confirmButton.setText("合同撤销");
		// Only the cancel action is offered, so the second bottom button is hidden.
		secondaryButton.setVisibility(View.GONE);
	}

	public final String[] getDialogItems() {
		// Holds four slots: contract code, contract name and the confirm text, with the fourth
		// left null. selectedIndex is -1 after onResume, so a row must be chosen and request
		// filled before this is called.
		String[] result = new String[4];
		result[0] = request.contractCodes[selectedIndex];
		result[1] = request.contractNames[selectedIndex];
		result[2] = "确认该电子合同撤销？";
		return result;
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
		pageIndex = 2061; // 电子合同撤销

		// The request is dispatched before the table and selection are reset, and all of this
		// precedes super.onResume.
		submitRequest();

		selectedRow = -1;
		selectedIndex = -1;
		highlightedView = null;
		resultListView.scrollToRow(0);
		resultListView.clearRows();
		resultAdapter.setData(new String[0][columnCount], cellTypes);
		resultAdapter.notifyDataSetInvalidated();	
		
		super.onResume();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Builds the cancel-list query for market "Z" with the type-1 account, session key and first
	 * extra flag in the codec's first four fields; the fifth is null and the sixth "1".
	 */
	final void submitRequest() {
		String account = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String sessionKey = LoginSession.getSessionKeyByType(1);
		JYDZHTCDRequestCallback onCompleteListener = callback2;
		Priority priority = Priority.normal;
		// The same jy_dzqycd tag names both the record and the PacketRequest below.
		ContractRecord req = new ContractRecord("jy_dzqycd", 1);
		req.contractCode = "Z";
		req.contractName = account;
		req.marketCode = extraFlag;
		req.contractType = sessionKey;
		req.underlying = null;
		req.remark = "1";
		ConnectionConfig cfg = ConnectionConfig.createByIndex(8);
		PacketRequest connectionRequest = new PacketRequest("jy_dzqycd", priority, req, cfg, false, onCompleteListener);
		// The request is handed to the registry singleton rather than sent directly from here.
		ConnectionListenerRegistry.getInstance().dispatch(connectionRequest);
	}
}
