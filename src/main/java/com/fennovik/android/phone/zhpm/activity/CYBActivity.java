package com.fennovik.android.phone.zhpm.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.common.packet.StockPageData;

/**
 * 综合排名--创业板：九组排名，每组五只股票
 */
public class CYBActivity extends ZHPMBaseActivity {
	private static final String[] GROUP_TITLES = new String[] { "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名",
			"5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名" };
	// 各组请求的排序字段和方向（与沪A等页面的创业板请求相同）
	private static final int[] SORT_FIELDS = { 8, 8, 9, 14, 14, 13, 12, 12, 7 };
	private static final int[] SORT_ORDERS = { 1, 0, 1, 1, 0, 1, 1, 0, 1 };
	private static final int ROWS = 5;

	StockPageData firstGroupData, secondGroupData, thirdGroupData, fourthGroupData, fifthGroupData, sixthGroupData,
			seventhGroupData, eighthGroupData, ninthGroupData;
	StockPageData indexPageData;
	StockPageData stockPageData;
	StockPageData pageInfo;

	String[][] tableData;
	String[][] rowData;

	StockListAdapter adapter;
	StockListAdapter listAdapter;
	ExpandableListView listView;

	Handler handler;
	Handler uiHandler;

	boolean refreshEnabled = true;
	boolean paused = false;
	private int currentGroup = 0;

	private final List groupList = new ArrayList();
	private final List childList = new ArrayList();

	private final FirstGroupDataCallback firstCallback = new FirstGroupDataCallback(this, this);
	private final SecondGroupDataCallback secondCallback = new SecondGroupDataCallback(this, this);
	private final ThirdGroupDataCallback thirdCallback = new ThirdGroupDataCallback(this, this);
	private final FourthGroupDataCallback fourthCallback = new FourthGroupDataCallback(this, this);
	private final FifthGroupDataCallback fifthCallback = new FifthGroupDataCallback(this, this);
	private final SixthGroupDataCallback sixthCallback = new SixthGroupDataCallback(this, this);
	private final SeventhGroupDataCallback seventhCallback = new SeventhGroupDataCallback(this, this);
	private final CybStockCallback stockCallback = new CybStockCallback(this, this);
	private final CybIndexCallback indexCallback = new CybIndexCallback(this, this);

	private final Runnable[] groupRefreshers = new Runnable[] { new DelayedRefreshRunnable2(this),
			new RefreshRunnableA(this), new RefreshRunnableB(this), new RefreshRunnableC(this),
			new RefreshRunnableD(this), new RefreshRunnableE(this), new CybRefreshRunnable(this) };

	public CYBActivity() {
		this.requestType = 705;
		this.boardType = 705;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		for (int i = 0; i < GROUP_TITLES.length; i++) {
			Map group = new HashMap();
			group.put("List", GROUP_TITLES[i]);
			groupList.add(group);
			childList.add(new ArrayList());
		}
		listView = (ExpandableListView) findViewById(R.id.zhpm_expandableListView);
		adapter = new StockListAdapter(this, groupList, childList);
		listAdapter = adapter;
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new ChildClickListener(this));
		listView.setOnGroupClickListener(new GroupClickListener2(this, (byte) 0));
		listView.setOnItemLongClickListener(new CybItemLongClickListener(this, (byte) 0));
		listView.setOnGroupExpandListener(new ExpandOtherGroupsListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new CYBMessageHandler(this);
		uiHandler = handler;
	}

	private void request(int group, com.fennovik.common.net.receive.MessageListener callback, boolean force) {
		RequestSender.sendRequestWithDefaults(7, 128, SORT_FIELDS[group], SORT_ORDERS[group], ROWS, callback,
				"hq_zhpm", force);
	}

	final void requestFirstGroupData() {
		request(0, firstCallback, false);
	}

	final void requestSecondGroupData() {
		request(1, secondCallback, false);
	}

	final void requestThirdGroupData() {
		request(2, thirdCallback, false);
	}

	final void requestFourthGroupData() {
		request(3, fourthCallback, false);
	}

	final void requestFifthGroupData() {
		request(4, fifthCallback, false);
	}

	final void requestSixthGroupData() {
		request(5, sixthCallback, false);
	}

	/** 第七组（委比前） */
	final void reqSection0() {
		request(6, seventhCallback, false);
	}

	/** 当前展开的组重新请求 */
	final void sendRequest() {
		switch (currentGroup) {
		case 0: requestFirstGroupData(); break;
		case 1: requestSecondGroupData(); break;
		case 2: requestThirdGroupData(); break;
		case 3: requestFourthGroupData(); break;
		case 4: requestFifthGroupData(); break;
		case 5: requestSixthGroupData(); break;
		case 6: reqSection0(); break;
		case 7: request(7, stockCallback, false); break;
		default: request(8, indexCallback, false); break;
		}
	}

	static void access$800(CYBActivity activity) {
		activity.sendRequest();
	}

	private void schedule(int index) {
		if (!paused && autoRefresh) {
			listView.removeCallbacks(groupRefreshers[index]);
			listView.postDelayed(groupRefreshers[index], 10000);
		}
	}

	final void scheduleFirstGroupRefresh() { schedule(0); }

	final void scheduleSecondGroupRefresh() { schedule(1); }

	final void scheduleThirdGroupRefresh() { schedule(2); }

	final void scheduleFourthGroupRefresh() { schedule(3); }

	final void scheduleFifthGroupRefresh() { schedule(4); }

	final void scheduleSixthGroupRefresh() { schedule(5); }

	final void scheduleSeventhGroupRefresh() { schedule(6); }

	final void setCurrentGroup(int group) {
		currentGroup = group;
		sendRequest();
	}

	/** 第 section 组（1 起）换成 rowData 中的五行 */
	final void updateGroup(int section) {
		fillChildren(section - 1, rowData);
	}

	final void updateList(int section) {
		fillChildren(section - 1, tableData);
	}

	private void fillChildren(int group, String[][] rows) {
		if (group < 0 || group >= childList.size() || rows == null) return;
		List children = new ArrayList();
		for (int i = 0; i < rows.length && i < ROWS; i++) {
			Map child = new HashMap();
			child.put("MC", rows[i][1]);
			child.put("XJ", rows[i][8]);
			child.put("PHZD", rows[i][2].replace("%", ""));
			child.put("IMAGE", Integer.valueOf(R.drawable.icon_18));
			children.add(child);
		}
		childList.set(group, children);
		adapter.setData(this, groupList, childList, 0, null);
	}

	final void onStockDataLoaded() {
		eighthGroupData = stockPageData;
	}

	final void onIndexDataLoaded() {
		ninthGroupData = indexPageData;
	}

	final void afterResponse() {
		finishLoading();
	}

	final void onListItemLongClick(int position) {
		currentGroup = position;
		sendRequest();
	}

	static void hideLoading() {
		dismissLoadingDialog();
	}

	static void finishLoading() {
		dismissLoadingDialog();
	}

	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		paused = false;
		super.onResume();
		showLoading(this);
		requestFirstGroupData();
		listView.expandGroup(0);
	}
}
