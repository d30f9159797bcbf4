/*
 * Ranking screen for request and board type 703 with nine expandable groups. sendRequestByIndex
 * records the group and sends it with function 3, sub 1 and that group's entry in callbacks.
 * changeRequestState and updateScopeList put a stored response into the list; updateScopeList
 * first copies sections 4 to 9 from section3 to section8 into the page fields. onResume requests
 * again whichever group was chosen last.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.packet.StockPageData;

/**
 * 综合排名--沪深A：九组排名，每组五只股票
 */
public class HSAGActivity extends ZHPMBaseActivity {
	StockPageData firstPage, secondPage, thirdPage, fourthPage, fifthPage, sixthPage, seventhPage, eighthPage,
			ninthPage;
	StockPageData section3, section4, section5, section6, section7, section8;
	String[][] tableData;
	String[][] rows;

	StockListAdapter adapter;
	ExpandableListView listView;
	Handler handler;
	boolean mapInitFlag = false;
	private int currentGroup = 0;

	/**
	 * Entry i is the response listener for group i; the order must match GROUP_TITLES, since the
	 * scope dialog index is used as the group index.
	 */
	private final MessageListener[] callbacks = new MessageListener[] { new HSAGPageOneCallback(this, this),
			new HSAGPageTwoCallback(this, this), new HSAGPageThreeCallback(this, this),
			new HsagSectionFirstLoader(this, this), new HsagSectionSecondLoader(this, this),
			new HsagSectionThirdLoader(this, this), new HsagSectionFourthLoader(this, this),
			new HsagSectionFifthLoader(this, this), new HsagSectionSixthLoader(this, this) };

	public HSAGActivity() {
		this.requestType = 703;
		this.boardType = 703;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ExpandableListView) findViewById(R.id.zhpm_expandableListView);
		adapter = setupGroups(listView);
		listView.setOnChildClickListener(new HSAGChildClickListener(this));
		listView.setOnGroupClickListener(new HSAGGroupClickListener(this, (byte) 0));
		listView.setOnItemLongClickListener(new HsagItemLongClickListener(this, (byte) 0));
		listView.setOnGroupExpandListener(new HSAGGroupExpandListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new HSAGMessageHandler(this);
	}

	/** 请求第 index 组（0 起） */
	final void sendRequestByIndex(int index) {
		currentGroup = index;
		// An index outside 0 to 8 throws ArrayIndexOutOfBoundsException when callbacks is read.
		requestGroup(3, 1, index, callbacks[index], false);
	}

	final void initByteBufMapIndex() {
		sendRequestByIndex(0);
		// The flag is set only after the first group's request has been sent.
		mapInitFlag = true;
	}

	final void filterIndexSort() { sendRequestByIndex(1); }

	final void groupIndexSort() { sendRequestByIndex(2); }

	final void indexDataSort() { sendRequestByIndex(3); }

	final void priceIndexSort() { sendRequestByIndex(4); }

	final void quoteIndexSort() { sendRequestByIndex(5); }

	final void rankIndexSort() { sendRequestByIndex(6); }

	final void selectIndexSort() { sendRequestByIndex(7); }

	final void summaryIndexSort() { sendRequestByIndex(8); }

	/** 第 group 组（1 起）显示该组的应答 */
	final void changeRequestState(int group) {
		fillChildren(group - 1);
	}

	/** 第 section 组（1 起）记下并显示该组的应答 */
	final void updateScopeList(int section) {
		// Sections 1 to 3 keep their page fields as they are; for 4 to 9 the section value
		// replaces the page, so section 4 copies section3 into fourthPage and then fills group 4 -
		// 1 = 3.
		switch (section) {
		case 4: fourthPage = section3; break;
		case 5: fifthPage = section4; break;
		case 6: sixthPage = section5; break;
		case 7: seventhPage = section6; break;
		case 8: eighthPage = section7; break;
		case 9: ninthPage = section8; break;
		default: break;
		}
		fillChildren(section - 1);
	}

	/** 第 group 组（0 起）显示该组的应答 */
	private void fillChildren(int group) {
		// A null page clears that group's rows.
		fillGroup(group, new StockPageData[] { firstPage, secondPage, thirdPage, fourthPage, fifthPage, sixthPage,
				seventhPage, eighthPage, ninthPage }[group]);
	}

	final void goToPage(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	/** 长按：选择要刷新的排名 */
	final void showHsagScopeListDialog(int position) {
		// Items are GROUP_TITLES in order, so the chosen item index is the group to request;
		// position is not used.
		new AlertDialog.Builder(this).setTitle("刷新排名").setItems(GROUP_TITLES, new HsagScopeChoice()).show();
	}

	private final class HsagScopeChoice implements android.content.DialogInterface.OnClickListener {
		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			sendRequestByIndex(which);
		}
	}

	final void refreshUi() {
		adapter.notifyDataSetChanged();
		dismissLoadingDialog();
	}

	static void rebindAdapter(HSAGActivity activity) {
		activity.adapter.notifyDataSetChanged();
	}

	static void DismissDialog() {
		dismissLoadingDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		showLoading(this);
		// currentGroup survives pauses, so a resume refreshes the last chosen group while always
		// expanding group 0.
		sendRequestByIndex(currentGroup);
		listView.expandGroup(0);
	}
}
