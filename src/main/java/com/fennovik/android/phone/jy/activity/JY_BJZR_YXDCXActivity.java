/*
 * Lists intention orders that are fetched again on every resume. onResume builds a CaPayload
 * tagged "jy_bjzr_yxd" with the type-1 account and session key, wraps it in a high-priority
 * PacketRequest, and dispatches it through ConnectionListenerRegistry; responseCallback receives
 * the reply. The same onResume reads the "JY_MM" mode from ExtraBundle, and onBackClick writes a
 * code derived from that mode back to the bundle before leaving.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AbsListView;

import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.CaPayload;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 意向单查询
 */
public class JY_BJZR_YXDCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {

	CaPayload request;
	String mode;
	int stringColumns = 10;
	int valueColumns = 10;
	/**
	 * Zero-row arrays, so the table starts empty until the response fills it.
	 */
	String[][] labels = new String[0][stringColumns];
	int[][] values = new int[0][valueColumns];
	private JYBJZRYXDCXResponseHandler responseCallback = new JYBJZRYXDCXResponseHandler(
			this, this);

	{
		// Runs in the instance initialiser, before any lifecycle method.
		pageIndex = 1219;
	}

	@Override
	protected final int getLayoutId() {
		return 2130903190;
	}

	@Override
	protected final void onBackClick(View rightButton) {
		// Depends on mode having been read in onResume: "cjmr" maps to 12, and any other value
		// maps to 13.
		ExtraBundle
				.putInt("JY_MM",
						mode.equals("cjmr") ? 12
								: 13);
		TradeTimeoutConfig.markActivity();
		// The bundle is written and activity is marked before onBackKey runs, so the value is
		// already stored when navigation happens.
		onBackKey();
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("意向单");
		rightButton.setText("退出");
		titleText = "意向单";
	}

	@Override
	protected final void initData() {
		super.initData();

		resultListView = (ScrollListView) findViewById(2131362243);
		// Rows in this list are clickable through BjzrYxdcxItemClickListener, and valueColumns is
		// passed as the column count.
		resultAdapter = new JYSLVAdapter(this,
				TableFormatter.getCaTitles(), labels, values, valueColumns,
				new BjzrYxdcxItemClickListener(this), null);
		resultListView.setListAdapter(resultAdapter);
	}

	@Override
	protected void onResume() {
		ToastUtil.cancel();
		// The loading indicator appears before the request is dispatched.
		showLoading(this);
		String account = LoginSession
				.getAccountByType(1);
		String sessionKey = LoginSession
				.getSessionKeyByType(1);
		// 请求
		CaPayload payload = new CaPayload("jy_bjzr_yxd");
		// Fields are filled one by one: category "Z", the type-1 account, an empty memo and the
		// type-1 session key.
		payload.category = "Z";
		payload.account = account;
		payload.memo = "";
		payload.sessionKey = sessionKey;

		// Uses connection settings from index 8.
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		// The tag repeats the payload's "jy_bjzr_yxd", and the request is sent with high priority
		// and the false flag.
		PacketRequest req = new PacketRequest("jy_bjzr_yxd", Priority.high,
				payload, config, false, responseCallback);
		ConnectionListenerRegistry.getInstance().dispatch(req);

		// Read after dispatch but before super.onResume, so onBackClick sees the current value.
		mode = ExtraBundle.getString("JY_MM");

		super.onResume();
	}

	@Override
	protected void onPause() {
		// Pending toasts are cancelled when the page is left.
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scrolling counts as user activity for the trade timeout.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markActivity();
	}

}
