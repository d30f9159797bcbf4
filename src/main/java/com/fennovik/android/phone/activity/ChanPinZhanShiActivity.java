/*
 * Product display page. It loads the product list and submits the choice through
 * InfoRequestSender, with separate callback objects for each. applyCheckedMap and filterItems turn
 * a row-to-checked map into row numbers and then column codes. submitSelection sends those codes
 * together with the titles of the checked rows.
 */
package com.fennovik.android.phone.activity;

import android.widget.Button;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengEditableListAdapter;
import com.fennovik.common.protocol.news.NewsArticlePacket;
import com.fennovik.common.protocol.news.NewsMenuPacket;
import com.fennovik.common.trade.config.LoginSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 产品展示(4004)：列出可定制的资讯产品，勾选后提交定制。
 */
public class ChanPinZhanShiActivity extends KdsBaseActivity {

	/** 产品列表 */
	NewsArticlePacket articlePacket;
	/** 定制结果 */
	NewsMenuPacket menuPacket;
	/** 列表显示的产品名称 */
	List itemList = new ArrayList();
	JinCaiRenShengEditableListAdapter listAdapter;
	/** 勾选的行 */
	List checkedMap = new ArrayList();
	/** 勾选行的栏目代码 */
	List selectedColumns = new ArrayList();
	Button selectAllButton;

	private ListView listView;
	private ChanPinLoadCallback loadCallback = new ChanPinLoadCallback(this, this);
	private ChanPinZhanShiCallback submitCallback = new ChanPinZhanShiCallback(this, this);

	public ChanPinZhanShiActivity() {
		pageIndex = 4004;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.chanpin_zhanshi;
	}

	@Override
	protected final void initViews() {
		listView = (ListView) findViewById(R.id.jcrs_list);
		listAdapter = new JinCaiRenShengEditableListAdapter(this, itemList);
		listView.setAdapter(listAdapter);
		selectAllButton = (Button) findViewById(R.id.jincai_select_checkall);
		// One listener instance handles both the select-all and the done button.
		ChanPinSelectClickListener listener = new ChanPinSelectClickListener(this, (byte) 0);
		selectAllButton.setOnClickListener(listener);
		findViewById(R.id.jingcai_select_done).setOnClickListener(listener);
		findViewById(R.id.title_left_button).setOnClickListener(new ChanPinClickListener(this));
		findViewById(R.id.title_right_button).setOnClickListener(new ChanPinZhanShiRefreshClickListener(this));
		// The first load starts only once the list and buttons are in place.
		refresh();
	}

	/** 请求产品列表 */
	final void refresh() {
		// The loading dialog shown here is closed by hideProgress.
		showLoading(this);
		InfoRequestSender.sendInfoRequest(LoginSession.getLoginUser(), "cpzs", loadCallback);
	}

	/** 记下勾选的行 */
	final void applyCheckedMap(HashMap map) {
		// Keeps only keys whose value is Boolean.TRUE, in the map's iteration order; for example
		// {0=true, 1=false, 2=true} leaves rows 0 and 2. The keys are later cast to Integer.
		checkedMap.clear();
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (Boolean.TRUE.equals(entry.getValue())) {
				checkedMap.add(entry.getKey());
			}
		}
	}

	/** 取出勾选行的栏目代码 */
	final void filterItems(List selected, NewsArticlePacket packet) {
		selected.clear();
		for (int i = 0; i < checkedMap.size(); i++) {
			// Rows at or past packet.count are skipped; with count 3 and checked rows 0 and 5,
			// only columnCodes[0] is added.
			int row = ((Integer) checkedMap.get(i)).intValue();
			if (row < packet.count) {
				selected.add(packet.columnCodes[row]);
			}
		}
	}

	/** 提交定制 */
	final void submitSelection() {
		showLoading(this);
		String[] codes = (String[]) selectedColumns.toArray(new String[selectedColumns.size()]);
		// Names are filled up to the shorter of the checked rows and the codes, each taken from
		// articlePacket.titles at the checked row number; three checked rows but two codes give
		// two names. With nothing selected, a count of 0 and empty arrays are sent.
		String[] names = new String[codes.length];
		for (int i = 0; i < checkedMap.size() && i < names.length; i++) {
			names[i] = articlePacket.titles[((Integer) checkedMap.get(i)).intValue()];
		}
		InfoRequestSender.sendAddressRequest(LoginSession.getLoginUser(), "cpzs", "", "", (short) codes.length,
				codes, codes, names, submitCallback);
	}

	final void hideProgress() {
		dismissLoadingDialog();
	}
}
