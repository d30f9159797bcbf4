/*
 * Lists the info services the logged-in user has subscribed to and lets the user unsubscribe from
 * checked rows. initViews binds the adapter over newsList, wires the list, the two select buttons
 * and both title buttons, and then calls reloadData. reloadData shows the loading dialog and sends
 * an info request whose reply goes to listCallback. Unsubscribing runs in order: setCheckedMap
 * records the checked row indexes, collectSelection maps them to column codes from newsPacket, and
 * submitSelection sends those codes with the item names to customCallback. newsPacket, checkedMap
 * and selectedColumns are the state shared by these steps.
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
 * 我已定制(4005)：列出已定制的资讯服务，点击查看，勾选后退订。
 */
public class MyCustomActivity extends KdsBaseActivity {

	/** 已定制的服务 */
	NewsArticlePacket newsPacket;
	/** 退订结果 */
	NewsMenuPacket unsubscribeResult;
	/**
	 * Rows shown by listAdapter, which receives this list when it is constructed in initViews.
	 */
	List newsList = new ArrayList();
	JinCaiRenShengEditableListAdapter listAdapter;
	/** 勾选的行 */
	List checkedMap = new ArrayList();
	/** 勾选行的栏目代码 */
	List selectedColumns = new ArrayList();
	Button selectAllButton;

	private ListView listView;
	/**
	 * Both callbacks are built once for each activity instance, so every reload reply and every
	 * unsubscribe reply comes back to this instance.
	 */
	private ActivityListCallback listCallback = new ActivityListCallback(this, this);
	private CustomCallback customCallback = new CustomCallback(this, this);

	/**
	 * Page 4005, with no title bar and no tab bar; the constructor sets these flags before any
	 * lifecycle method runs.
	 */
	public MyCustomActivity() {
		pageIndex = 4005;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.my_custom;
	}

	@Override
	protected final void initViews() {
		listView = (ListView) findViewById(R.id.jcrs_list);
		listAdapter = new JinCaiRenShengEditableListAdapter(this, newsList);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new CustomItemClickListener(this, (byte) 0));
		selectAllButton = (Button) findViewById(R.id.kid_8);
		CustomSelectClickListener listener = new CustomSelectClickListener(this, (byte) 0);
		selectAllButton.setOnClickListener(listener);
		findViewById(R.id.kid_9).setOnClickListener(listener);
		findViewById(R.id.title_left_button).setOnClickListener(new CustomClickListener(this));
		findViewById(R.id.title_right_button).setOnClickListener(new CustomActionClickListener(this));
		reloadData();
	}

	/** 请求已定制的服务 */
	final void reloadData() {
		showLoading(this);
		InfoRequestSender.sendInfoRequest(LoginSession.getLoginUser(), "wydz", listCallback);
	}

	/** 标题栏右按钮：刷新 */
	final void onTitleButtonClick() {
		reloadData();
	}

	static void hideProgress() {
		dismissLoadingDialog();
	}

	/** 记下勾选的行 */
	static void setCheckedMap(MyCustomActivity activity, HashMap map) {
		// Keeps only keys whose value is exactly Boolean.TRUE, so a null value counts as
		// unchecked; for {0=true, 2=false, 5=true} checkedMap becomes 0 and 5, in the map's
		// iteration order.
		activity.checkedMap.clear();
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (Boolean.TRUE.equals(entry.getValue())) {
				activity.checkedMap.add(entry.getKey());
			}
		}
	}

	/** 取出勾选行的栏目代码 */
	static void collectSelection(MyCustomActivity activity, List selected, NewsArticlePacket packet) {
		selected.clear();
		for (int i = 0; i < activity.checkedMap.size(); i++) {
			int row = ((Integer) activity.checkedMap.get(i)).intValue();
			// Rows at or past packet.count are skipped; with count 4, checked rows 1 and 6 yield
			// only columnCodes[1].
			if (row < packet.count) {
				selected.add(packet.columnCodes[row]);
			}
		}
	}

	/** 提交退订 */
	static void submitSelection(MyCustomActivity activity) {
		showLoading(activity);
		// Codes come from selectedColumns, so collectSelection must run first; names are filled by
		// checked-row position and the loop stops at codes.length, so the names array never
		// overruns.
		String[] codes = (String[]) activity.selectedColumns.toArray(new String[activity.selectedColumns.size()]);
		String[] names = new String[codes.length];
		for (int i = 0; i < activity.checkedMap.size() && i < names.length; i++) {
			names[i] = activity.newsPacket.items[((Integer) activity.checkedMap.get(i)).intValue()];
		}
		InfoRequestSender.sendAddressRequest(LoginSession.getLoginUser(), "wydz", "", "", (short) codes.length,
				codes, codes, names, activity.customCallback);
	}
}
