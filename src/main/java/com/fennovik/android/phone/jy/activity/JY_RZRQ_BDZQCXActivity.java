package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 融资融券 标的证券查询(1238). 选中一只证券后可直接融资买入或融券卖出.
 */
public class JY_RZRQ_BDZQCXActivity extends JYQueryActivity {
	AccountData accountData;
	boolean dataLoaded = false;
	JYSLVAdapter tableAdapter;
	String[][] textCells;
	int[][] valueCells;
	int textColumnCount = 15;
	int valueColumnCount = 15;
	// -1 表示没有选中行
	int selectedIndex = -1;
	int lastIndex = -1;
	int selectedRow = -1;
	int selectedColumn = -1;
	int selectedCount = 0;
	View selectedView;
	private BdzqcxResponseHandler responseHandler = new BdzqcxResponseHandler(this, this);

	public JY_RZRQ_BDZQCXActivity() {
		pageIndex = 1238;
		textCells = new String[0][textColumnCount];
		valueCells = new int[0][valueColumnCount];
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_bdzqcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("标的证券");
	}

	@Override
	protected final void initData() {
		super.initData();
		resultListView = (ScrollListView) findViewById(R.id.jy_bdzqcx_list);
		tableAdapter = new JYSLVAdapter(this, TableFormatter.getAccountTitles(), textCells, valueCells,
				textColumnCount, new BdzqcxItemClickListener(this, (byte) 0));
		resultAdapter = tableAdapter;
		resultListView.setAdapter(resultAdapter);
		BdzqcxClickListener clickListener = new BdzqcxClickListener(this);
		((Button) findViewById(R.id.jy_btn_bdzqcx_sell)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.jy_btn_bdzqcx_buy)).setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		selectedIndex = lastIndex = -1;
		selectedView = null;
		showLoading(this);
		TradeRequests.queryUnderlyingSecurities("Z", LoginSession.getAccountByType(2),
				LoginSession.getSessionKeyByType(2), LoginSession.getSecondExtraFlag(), LoginSession.getLoginUser(),
				null, null, "2", 1000, responseHandler, "rzrq_bdzqcx",
				ResourceHelper.getInteger(R.integer.ydgh_bdzqxxcx_page_size));
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
				new BdzqcxConfirmListener(this), null);
	}
}
