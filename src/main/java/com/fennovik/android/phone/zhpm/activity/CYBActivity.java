/*
 * Ranking screen for request and board type 705 with nine expandable groups of five stocks each.
 * Each group index 0 to 8 has its own response callback, created once with this activity.
 * sendRequest picks which request to send from currentGroup. updateGroup puts a group's stored
 * response into the list. The schedule methods queue a repeat ten seconds later unless the screen
 * is paused or autoRefresh is off.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.common.packet.StockPageData;

/**
 * 综合排名--创业板：九组排名，每组五只股票
 */
public class CYBActivity extends ZHPMBaseActivity {
	StockPageData firstGroupData, secondGroupData, thirdGroupData, fourthGroupData, fifthGroupData, sixthGroupData,
			seventhGroupData, eighthGroupData, ninthGroupData;
	StockPageData indexPageData;
	StockPageData stockPageData;

	String[][] tableData;
	String[][] rowData;

	StockListAdapter adapter;
	StockListAdapter listAdapter;
	ExpandableListView listView;

	Handler handler;
	Handler uiHandler;

	boolean refreshEnabled = true;
	/**
	 * Set in onPause and cleared in onResume; while true, schedule queues nothing.
	 */
	boolean paused = false;
	private int currentGroup = 0;

	private final FirstGroupDataCallback firstCallback = new FirstGroupDataCallback(this, this);
	private final SecondGroupDataCallback secondCallback = new SecondGroupDataCallback(this, this);
	private final ThirdGroupDataCallback thirdCallback = new ThirdGroupDataCallback(this, this);
	private final FourthGroupDataCallback fourthCallback = new FourthGroupDataCallback(this, this);
	private final FifthGroupDataCallback fifthCallback = new FifthGroupDataCallback(this, this);
	private final SixthGroupDataCallback sixthCallback = new SixthGroupDataCallback(this, this);
	private final SeventhGroupDataCallback seventhCallback = new SeventhGroupDataCallback(this, this);
	private final CybStockCallback stockCallback = new CybStockCallback(this, this);
	private final CybIndexCallback indexCallback = new CybIndexCallback(this, this);

	/**
	 * Entry i is the repeat task for group i and is used only by schedule; the seven entries cover
	 * groups 0 to 6.
	 */
	private final Runnable[] groupRefreshers = new Runnable[] { new DelayedRefreshRunnable2(this),
			new RefreshRunnableA(this), new RefreshRunnableB(this), new RefreshRunnableC(this),
			new RefreshRunnableD(this), new RefreshRunnableE(this), new CybRefreshRunnable(this) };

	public CYBActivity() {
		// Set in the constructor, before initViews, so the base class selects the matching tab.
		this.requestType = 705;
		this.boardType = 705;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ExpandableListView) findViewById(R.id.zhpm_expandableListView);
		// setupGroups creates the nine groups with empty child lists; adapter and listAdapter end
		// up as the same object.
		adapter = setupGroups(listView);
		listAdapter = adapter;
		listView.setOnChildClickListener(new ChildClickListener(this));
		listView.setOnGroupClickListener(new GroupClickListener2(this, (byte) 0));
		listView.setOnItemLongClickListener(new CybItemLongClickListener(this, (byte) 0));
		listView.setOnGroupExpandListener(new ExpandOtherGroupsListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handler and uiHandler refer to the same handler instance.
		handler = new CYBMessageHandler(this);
		uiHandler = handler;
	}

	private void request(int group, com.fennovik.common.net.receive.MessageListener callback, boolean force) {
		// Every group uses function 7 and sub 128; group only selects the sort field and order
		// from the base tables.
		requestGroup(7, 128, group, callback, force);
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
		// Groups 7 and 8 have no request method of their own; any value other than 0 to 7 falls
		// through to the group 8 request.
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
			// Removing the pending task first keeps at most one queued repeat per group, so
			// repeated scheduling does not stack timers.
			listView.removeCallbacks(groupRefreshers[index]);
			// Posting on the list view runs the repeat on the UI thread after 10000 ms.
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

	/** 第 section 组（1 起）显示该组的应答 */
	final void updateGroup(int section) {
		// Picks the stored response by 1-based section; for example, section 8 uses stockPageData
		// and section 9 uses indexPageData. A null entry empties that group, and a section outside
		// 1 to 9 throws ArrayIndexOutOfBoundsException.
		fillGroup(section - 1, new StockPageData[] { firstGroupData, secondGroupData, thirdGroupData, fourthGroupData,
				fifthGroupData, sixthGroupData, seventhGroupData, stockPageData, indexPageData }[section - 1]);
	}

	final void updateList(int section) {
		updateGroup(section);
	}

	final void onStockDataLoaded() {
		// Only keeps another reference to the latest stock response; updateGroup reads
		// stockPageData directly.
		eighthGroupData = stockPageData;
	}

	final void onIndexDataLoaded() {
		ninthGroupData = indexPageData;
	}

	final void afterResponse() {
		finishLoading();
	}

	/**
	 * position is used directly as the group index for sendRequest.
	 */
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
		// Set before super.onPause, so no new repeat is scheduled from this point on.
		paused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		paused = false;
		super.onResume();
		// Every resume shows the loading dialog, fetches group 0 again and expands it.
		showLoading(this);
		requestFirstGroupData();
		listView.expandGroup(0);
	}
}
