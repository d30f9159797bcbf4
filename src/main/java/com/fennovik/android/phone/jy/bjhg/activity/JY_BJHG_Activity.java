/*
 * Shows a section's home menu as a list built from a string-array resource, and replaces the
 * shared SessionConfig.config with a new ConfigValues each time data is set up. The base class
 * calls getLayoutId, then initView, then initData, as the step comments mark. Item taps go to a
 * separate listener built with this activity. Any scroll event counts as user activity for the
 * trade timeout. sendRepoInfoQuery shows a loading indicator and sends a query whose reply goes to
 * callback4.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.trade.config.ConfigValues;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.trade.config.SessionConfig;

public class JY_BJHG_Activity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private ListView listView;
	private BJZRHomeAdapter adapter;
	private String[] items;
	private JYBJHGItemClickListener itemClickListener = new JYBJHGItemClickListener(this, (byte) 0);
	SecurityDetail requestHelper;
	BjhgActivityCallback callback4 = new BjhgActivityCallback(this,this);
	public JY_BJHG_Activity() {
		// Page 1101 is the page the other screens in this package open when the user goes back.
		pageIndex = 1101;
		setTabBarEnabled(false);
	}

	//查询报价回购信息
	static void sendRepoInfoQuery(JY_BJHG_Activity activity) {
		showLoading(activity);
		// Uses the type-1 account and session key from LoginSession and the login user, sends the
		// request tagged "jy_bjhgxx", and hands the reply to this activity's shared callback4.
		TradeRequests.sendHighRequest("Z", LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1),
				LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(), activity.callback4, "jy_bjhgxx");
	}

	//步骤1
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_jy_bjhg;
	}
	
	//步骤2
	@Override
	protected final void initView() {
		super.initView();
		
		titleText = ResourceHelper.getString(R.string.jy_order_all);
		titlesQ2.setText(titleText+" ▼");
		titlesQ2.setSelected(true);
		
		
	}
	
	//步骤3
	@Override
	protected final void initData() {
		super.initData();
		// 报价回购买入 asks for the products again: their 可用资金 is the account's now logged in
		SessionConfig.config = new ConfigValues();
		listView= (ListView) findViewById(R.id.listView);
		items = ResourceHelper.getStringArray(R.array.jy_bjhg_home_menu);
		adapter= new BJZRHomeAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Both scroll callbacks refresh the timeout clock, so scrolling the menu keeps the trade
		// session alive just as a tap would.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markActivity();
	}

}
