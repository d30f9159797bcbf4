/*
 * Ranking screen for request and board type 702 with nine expandable groups, all sent with
 * function 1 and sub 1. Responses arrive in the rank fields. access$500 copies the response for a
 * slot into the matching section field and refills that group, while updateScopeList redraws a
 * section that is already stored. The helpers send all groups, fixed pairs of groups, or only the
 * tapped group, either normally or forced.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.packet.StockPageData;

/**
 * 综合排名--深A：九组排名，每组五只股票
 */
public class SAGActivity extends ZHPMBaseActivity {
	StockPageData firstRankData, secondRankData, thirdRankData, fourthRankData, fifthRankData, sixthRankData,
			seventhRankData, eighthRankData, ninthRankData;
	// 各组当前显示的数据
	StockPageData section0, section1, section2, section3, section4, section5, section6, section7, section8;
	String[][] rankRows;

	StockListAdapter adapter;
	StockListAdapter rankAdapter;
	ExpandableListView expandableList;
	Handler handler;
	boolean stopped = false;
	private int tappedGroup = 0;

	/**
	 * Entry i listens for group i; sendAll0 and reSendAll0 walk the whole array, so its length
	 * sets how many groups they request.
	 */
	private final MessageListener[] callbacks = new MessageListener[] { new SAGSlotOneCallback(this, this),
			new SAGSlotTwoCallback(this, this), new SAGSlotThreeCallback(this, this),
			new SAGSlotFourCallback(this, this), new SAGSlotFiveCallback(this, this),
			new SAGSlotSixCallback(this, this), new SAGSlotSevenCallback(this, this),
			new SAGSlotEightCallback(this, this), new SAGSlotNineCallback(this, this) };

	public SAGActivity() {
		this.requestType = 702;
		this.boardType = 702;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		expandableList = (ExpandableListView) findViewById(R.id.zhpm_expandableListView);
		adapter = setupGroups(expandableList);
		rankAdapter = adapter;
		expandableList.setOnChildClickListener(new SagChildClickListener(this));
		expandableList.setOnGroupClickListener(new SagGroupClickListener(this, (byte) 0));
		expandableList.setOnItemLongClickListener(new SAGItemLongClickListener(this, (byte) 0));
		expandableList.setOnGroupExpandListener(new SagGroupExpandListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new SagMessageHandler(this);
	}

	private void request(int group, boolean force) {
		// force is passed on unchanged to requestGroup.
		requestGroup(1, 1, group, callbacks[group], force);
	}

	/** 所有组 */
	final void sendAll0() {
		for (int i = 0; i < callbacks.length; i++) {
			request(i, false);
		}
	}

	/** 所有组（强制刷新） */
	final void reSendAll0() {
		for (int i = 0; i < callbacks.length; i++) {
			request(i, true);
		}
	}

	/** 当前展开的组 */
	final void exSendAllPageData0() {
		// Forced request for the group tapped last; this is group 0 until the first tap.
		request(tappedGroup, true);
	}

	final void sendDynamic0() {
		// Groups 0 and 1; sendDynamic1, 2 and 3 cover groups 2 to 3, 4 to 5 and 6 to 8.
		request(0, false);
		request(1, false);
	}

	final void reSendDynamic0() {
		request(0, true);
		request(1, true);
	}

	final void sendDynamic1() {
		request(2, false);
		request(3, false);
	}

	final void sendDynamic2() {
		request(4, false);
		request(5, false);
	}

	final void sendDynamic3() {
		request(6, false);
		request(7, false);
		request(8, false);
	}

	/** 当前展开的组重新请求 */
	final void flush() {
		request(tappedGroup, false);
	}

	final void onGroupTapped(int group) {
		// Recorded before the request is sent, so flush and exSendAllPageData0 target this group
		// later.
		tappedGroup = group;
		request(group, false);
	}

	/** 展开第 section 组（1 起）时显示已有的数据 */
	final void updateScopeList(int section) {
		fillChildren(section - 1);
	}

	/** 第 slot 组（1 起）的应答到达 */
	static void access$500(SAGActivity activity, int slot) {
		// slot is 1-based, so slot 1 reads firstRankData; a slot outside 1 to 9 throws
		// ArrayIndexOutOfBoundsException here.
		StockPageData[] data = { activity.firstRankData, activity.secondRankData, activity.thirdRankData,
				activity.fourthRankData, activity.fifthRankData, activity.sixthRankData, activity.seventhRankData,
				activity.eighthRankData, activity.ninthRankData };
		StockPageData d = data[slot - 1];
		// The default branch handles slot 9.
		switch (slot) {
		case 1: activity.section0 = d; break;
		case 2: activity.section1 = d; break;
		case 3: activity.section2 = d; break;
		case 4: activity.section3 = d; break;
		case 5: activity.section4 = d; break;
		case 6: activity.section5 = d; break;
		case 7: activity.section6 = d; break;
		case 8: activity.section7 = d; break;
		default: activity.section8 = d; break;
		}
		activity.fillChildren(slot - 1);
	}

	/** 长按一组：重新请求该组 */
	static void access$200(SAGActivity activity, int position) {
		// A position past the last group title falls back to group 0; with nine titles, position 9
		// requests group 0.
		activity.onGroupTapped(position < GROUP_TITLES.length ? position : 0);
	}

	private void fillChildren(int group) {
		fillGroup(group, new StockPageData[] { section0, section1, section2, section3, section4, section5, section6,
				section7, section8 }[group]);
	}

	static void showTip(Context context) {
		showLoading(context);
	}

	static void refreshUi() {
		dismissLoadingDialog();
	}

	static void finishLoading() {
		dismissLoadingDialog();
	}

	@Override
	protected void onPause() {
		// Set before super.onPause; it is cleared again in onResume.
		stopped = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		stopped = false;
		super.onResume();
		showLoading(this);
		// Each resume requests all nine groups without forcing, then opens group 0.
		sendAll0();
		expandableList.expandGroup(0);
	}
}
