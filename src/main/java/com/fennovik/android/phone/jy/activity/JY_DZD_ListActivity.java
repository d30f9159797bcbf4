/*
 * Shows the account statement for the date picked on page 1082. initData builds an empty table
 * whose column count comes from TableFormatter.getCategoryTitles(). Every onResume sends a fresh
 * query that reads the date from AppState.extras under JY_DZD_DATE. The response goes to
 * DzdListResponseHandler, which is given this activity, and updateData replaces the adapter's rows
 * and makes the list redraw.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.CategoryListPacket;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

/**
 * 对账单列表: 按上一页选定的日期查询对账单, 结果由 DzdListResponseHandler 填入表格.
 */
public class JY_DZD_ListActivity extends JYBaseActivity {

	String[] headers;
	int textColumnCount;
	int valueColumnCount;
	String[][] textCells;
	int[][] valueCells;
	private ScrollListView listView;
	private JYSLVAdapter adapter;

	public JY_DZD_ListActivity() {
		pageIndex = 1083;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dzd_list;
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = "对账单";
		titleLabel.setText(titleText);
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		headers = TableFormatter.getCategoryTitles();
		// Text and value arrays both get one column per header, so the adapter's column count
		// always matches the titles.
		textColumnCount = headers.length;
		valueColumnCount = headers.length;
		// Zero rows, so the list shows only headers until the first response arrives.
		textCells = new String[0][textColumnCount];
		valueCells = new int[0][valueColumnCount];
		listView = (ScrollListView) findViewById(R.id.jy_dzd_list);
		adapter = new JYSLVAdapter(this, headers, textCells, valueCells, textColumnCount, null);
		listView.bindAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Querying on every resume means coming back to this page refetches the statement instead
		// of showing old rows.
		sendQuery();
	}

	// 按日期查询对账单
	private void sendQuery() {
		showLoading(this);
		CategoryListPacket request = new CategoryListPacket("jy_dzd", 0);
		// The generic category packet carries this query: menuId holds the type-1 account and
		// customerLevel holds the yyyyMMdd date string.
		request.menuId = LoginSession.getAccountByType(1);
		request.customerLevel = AppState.extras.getString("JY_DZD_DATE");
		PacketRequest packetRequest = new PacketRequest("jy_dzd", Priority.normal, request,
				ConnectionConfig.createByIndex(8), false, new DzdListResponseHandler(this, this));
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}

	final void updateData(String[][] texts, int[][] values) {
		adapter.setData(texts, values);
		// Invalidating, not just notifying a change, makes the list rebuild its rows from the
		// newly supplied arrays.
		adapter.notifyDataSetInvalidated();
	}
}
