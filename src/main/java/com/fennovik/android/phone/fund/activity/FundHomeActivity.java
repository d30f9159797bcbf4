/*
 * Runs the fund menu page. initViews fills the list from the fund_home_items array, sets the item
 * click listener and sends the fund_home status request, whose reply goes to homeCallback. The
 * quiz path needs two calls in order: prepareQuery builds quizQuery and sendQuery dispatches it.
 * navigateLoggedIn runs both, and quizCallback receives the reply. Both requests go out at normal
 * priority over connection config 8. showMenu and bindContent supply the popup's labels, icons and
 * item listener.
 */
package com.fennovik.android.phone.fund.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.LoginMessage;
import com.fennovik.common.message.QuoteIndexRecord;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金首页：功能列表（认购、申购、赎回、撤单、转换、分红设置、定投、查询、风险测评、答题）
 */
public class FundHomeActivity extends FundBaseActivity {
	private ListView listView;
	private String[] items;
	private FundHomeAdapter adapter;
	private QuoteIndexRecord quizQuery;
	FundHomeCallback homeCallback = new FundHomeCallback(this, this);
	FundHomeQuizCallback quizCallback = new FundHomeQuizCallback(this, this);

	public FundHomeActivity() {
		activityId = 2000;
		pageIndex = 2000;
	}

	/** 已登录时取风险测评试题，取到后进入答题页 */
	static void navigateLoggedIn(FundHomeActivity activity) {
		activity.prepareQuery();
		activity.sendQuery();
	}

	/** 准备风险测评试题的查询 */
	final void prepareQuery() {
		// A new record is built on each call. The type-1 account travels in the code slot and its
		// session key in the name slot.
		quizQuery = new QuoteIndexRecord("fxcs_stcx", 0);
		quizQuery.code = LoginSession.getAccountByType(1);
		quizQuery.name = LoginSession.getSessionKeyByType(1);
		quizQuery.market = "Z";
		quizQuery.type = "0";
	}

	final void sendQuery() {
		showProgress(this);
		// Sends the quizQuery left by prepareQuery; quizQuery starts null, so prepareQuery must
		// run before the first call.
		ConnectionListenerRegistry.getInstance().dispatch(new PacketRequest("fxcs_stcx", Priority.normal,
				quizQuery, ConnectionConfig.createByIndex(8), false, quizCallback));
	}

	/** 取基金业务的开通状态：结果码为"100"时功能列表只提示服务器给的信息 */
	private void sendStatusQuery() {
		LoginMessage message = new LoginMessage("fund_home");
		message.sessionKey = LoginSession.getSessionKeyByType(1);
		message.userId = LoginSession.getAccountByType(1);
		// The request is identified by the session key and the account; the password slot is sent
		// empty.
		message.password = "";
		ConnectionListenerRegistry.getInstance().dispatch(new PacketRequest("fund_home", Priority.normal,
				message, ConnectionConfig.createByIndex(8), false, homeCallback));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_menu_list;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText(ResourceHelper.getString(R.string.fund_home_title));
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.acct_balance_list);
		items = ResourceHelper.getStringArray(R.array.fund_home_items);
		adapter = new FundHomeAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FundHomeItemClickListener(this, (byte) 0));
		// Sent each time initViews runs, after the list, items and adapter are set up.
		sendStatusQuery();
	}

	@Override
	protected final void showMenu() {
		// The four icons pair by position with the first four labels of fund_popup_items.
		ColumnConfigHolder.getInstance().setData(ResourceHelper.getStringArray(R.array.fund_popup_items),
				new int[] { R.drawable.headbarimg_zjjj_lately_browse, R.drawable.headbarimg_zjjj_dq_ranking,
						R.drawable.headbarimg_zjjj_zh_famous, R.drawable.headbarimg_zjjj_funmd_zxzx });
	}

	@Override
	protected final void bindContent(NavigationPopup popup) {
		popup.setItemClickListener(new FundHomeMenuItemClickListener(this, popup));
	}
}
