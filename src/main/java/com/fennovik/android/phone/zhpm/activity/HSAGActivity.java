package com.fennovik.android.phone.zhpm.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.packet.StockPageData;

/**
 * 综合排名--沪深A：九组排名，每组五只股票
 */
public class HSAGActivity extends ZHPMBaseActivity {
	private static final String[] GROUP_TITLES = new String[] { "今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名",
			"5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名" };
	// 各组请求的排序字段和方向（与沪A页面的沪深A请求相同）
	private static final int[] SORT_FIELDS = { 8, 8, 9, 14, 14, 13, 12, 12, 7 };
	private static final int[] SORT_ORDERS = { 1, 0, 1, 1, 0, 1, 1, 0, 1 };
	private static final int ROWS = 5;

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

	private final List groupList = new ArrayList();
	private final List childList = new ArrayList();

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
		for (int i = 0; i < GROUP_TITLES.length; i++) {
			Map group = new HashMap();
			group.put("List", GROUP_TITLES[i]);
			groupList.add(group);
			childList.add(new ArrayList());
		}
		listView = (ExpandableListView) findViewById(R.id.zhpm_expandableListView);
		adapter = new StockListAdapter(this, groupList, childList);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);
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
		RequestSender.sendRequestWithDefaults(3, 1, SORT_FIELDS[index], SORT_ORDERS[index], ROWS, callbacks[index],
				"hq_zhpm", false);
	}

	final void initByteBufMapIndex() {
		sendRequestByIndex(0);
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

	/** 第 group 组（1 起）显示 tableData 中的数据 */
	final void changeRequestState(int group) {
		fillChildren(group - 1, tableData);
	}

	/** 第 section 组（1 起）显示 rows 中的数据，并记下该组的应答 */
	final void updateScopeList(int section) {
		switch (section) {
		case 4: fourthPage = section3; break;
		case 5: fifthPage = section4; break;
		case 6: sixthPage = section5; break;
		case 7: seventhPage = section6; break;
		case 8: eighthPage = section7; break;
		case 9: ninthPage = section8; break;
		default: break;
		}
		fillChildren(section - 1, rows);
	}

	private void fillChildren(int group, String[][] data) {
		if (group < 0 || group >= childList.size() || data == null) return;
		List children = new ArrayList();
		for (int i = 0; i < data.length && i < ROWS; i++) {
			Map child = new HashMap();
			child.put("MC", data[i][1]);
			child.put("XJ", data[i][8]);
			child.put("PHZD", data[i][2].replace("%", ""));
			child.put("IMAGE", Integer.valueOf(R.drawable.icon_18));
			children.add(child);
		}
		childList.set(group, children);
		adapter.setData(this, groupList, childList, 0, null);
	}

	final void goToPage(int page, Bundle bundle, int requestCode, boolean finish) {
		openActivity(page, bundle, requestCode, finish);
	}

	/** 长按：选择要刷新的排名 */
	final void showHsagScopeListDialog(int position) {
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
		sendRequestByIndex(currentGroup);
		listView.expandGroup(0);
	}
}
