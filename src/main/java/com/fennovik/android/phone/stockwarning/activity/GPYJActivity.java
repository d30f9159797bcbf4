/*
 * Stock-warning settings screen for page 5301. It has its own title with back and query buttons,
 * the same four-item tab data as the news screens, and a list backed by SWDYCXAdapter. Each resume
 * creates a fresh adapter and dispatches a yjdzcx query for business 600225 over connection index
 * 16. requestWarnings sends a detailed request instead. Both paths report to the one
 * GPYJResponseHandler field, so every reply arrives at the same handler.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.request.RequestSender2;
import com.fennovik.android.phone.stocksearch.SearchPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.viewadapter.SWDYCXAdapter;
import com.fennovik.common.protocol.records.ConditionData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;

public class GPYJActivity extends KdsBaseActivity {
	
	ListView listView;
	SWDYCXAdapter adapter;

	public GPYJActivity() {
		pageIndex = 5301;
		hideTitleBar();
	}

	/**
	 * Static helper that opens a SearchPopup over the given activity.
	 */
	static void showPrompt(GPYJActivity activity) {
		new SearchPopup(activity).show();
	}

	@Override
	protected final int getLayoutId() {
		return 2130903264;
	}

	// 此页面菜单项点击事件
	@Override
	protected final void setCallback(NavigationPopup navigationPopup) {
		navigationPopup.setItemClickListener(new GPYJMenuItemClickListener(this, navigationPopup));
	}
	
	@Override
	protected final void initView() {
		super.initView();
		// The title is inflated and its three controls wired only when no title view exists yet.
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(2130903278, (ViewGroup) getWindow().getDecorView(),
					false);
			TextView title = (TextView) titleView.findViewById(R.id.title);
			Button backButton = (Button) titleView.findViewById(R.id.btn_close);
			title.setText("股票预警");
			backButton.setOnClickListener(new GPYJBackListener(this));
			Button queryButton = (Button) titleView.findViewById(R.id.btn_opration);
			queryButton.setVisibility(View.VISIBLE);
			queryButton.setOnClickListener(new GPYJQueryListener(this));
		}
		setTitleView(titleView);
	}

	@Override
	protected final void onTabReset() {
		final String[] strTables = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		final int[] nTableImages = new int[] { 2130837767, 2130837766, 2130837768, 2130837763 };
		// The label and image arrays must stay index-aligned, just as in
		// BaseNewsActivity.onTabReset.
		ColumnConfigHolder.getInstance().setData(strTables, nTableImages);
	}
	
	@Override
	protected final void initData() {
		super.initData();
		// onResume calls setAdapter on listView, so initData must have run before the first
		// resume.
		listView = (ListView) findViewById(R.id.lv_yjdzcx);

		Button okBtn = (Button) findViewById(R.id.btn_ok);

		okBtn.setOnClickListener(new GPYJRefreshListener(this));
	}

	/**
	 * Field initializers run before the constructor body, so both listeners exist before initData
	 * and onResume use them.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SWDYCXItemClickListener(this);

	private GPYJResponseHandler responseHandler = new GPYJResponseHandler(this, this);
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new adapter on every resume drops the rows from the previous visit before the new
		// reply arrives.
		adapter = new SWDYCXAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		
		showLoading(this);
		String account = AppInfo.getAccount();
		GPYJResponseHandler handler = responseHandler;
		Priority normal = Priority.normal;
		// Only the business code, sub type and account carry values. The start index and count are
		// 0, and every per-warning array is null.
		ConditionData condition = new ConditionData("yjdzcx");
		condition.businessCode = "600225";
		condition.subType = "0";
		condition.account = account;
		condition.startIndex = 0;
		condition.count = 0;
		condition.warningIds = null;
		condition.smsFlags = null;
		condition.warningWays = null;
		condition.stockCodes = null;
		condition.priceLimits = null;
		// The query is sent with connection config 16 and normal priority, and its reply goes to
		// the shared responseHandler.
		ConnectionConfig config = ConnectionConfig.createByIndex(16);
		RequestDispatcher.dispatchRequest(new PacketRequest("yjdzcx", normal, condition, config, false, handler));
	}

	// 请求预警单条件
	public final void requestWarnings(int updateInterval, int[] warningId, short[] isSMS, int[] warningWay, String[] stockCode,
			String[] priceHigh, String[] priceLow) {
		// updateInterval is narrowed to short, so values above 32767 wrap. For example, 40000
		// becomes -25536. The warning arrays are passed on exactly as given.
		showLoading(this);
		String account = AppInfo.getAccount();

		// isOption always holds five entries set to 1, whatever the length of the warning arrays.
		short[] isOption = new short[5];
		for (int i = 0; i < 5; ++i) {
			isOption[i] = 1;
		}

		RequestSender2.sendDetailedRequest("600225", "0", account, (short) updateInterval, warningId, isSMS,
				warningWay, stockCode, priceHigh, priceLow, isOption, responseHandler);
	}
}
