/*
 * Shows asset figures for one of three currencies and a chart of the chosen row. loadData shows
 * loading and sends a column query with the session account and key, replying to
 * JYZCCXResultHandler; it runs in initData and again in each onResume. showCurrencyRow copies
 * field7 to field11 at one index of queryResult into five text views and the AccountAssetView,
 * colouring the last one by sign. resetValues puts "0" in the five views, and clearRowSelected
 * clears the selection flag.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.view.AccountAssetView;
import com.fennovik.android.phone.view.ChartTheme;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.trade.config.LoginSession;

public class JYZCCXActivity extends JYQueryActivity {

	/**
	 * 币种选择 Spinner
	 */
	Spinner currencySpinner;

	/**
	 * 币种选择监听.
	 */
	private AdapterView.OnItemSelectedListener currencySelectListener = new JYZCCXSpinnerListener(this);

	public JYZCCXActivity() {
		pageIndex = 1010;
	}

	int selectedIndex;
	/**
	 * 币种名称.
	 */
	String currencyNames[] = new String[] {"\u4eba\u6c11\u5e01","\u6e2f\u5e01","\u7f8e\u5143" };
	/**
	 * 币种代码.
	 */
	String currencyCodes[] = new String[] { "0", "1", "2" };

	AccountAssetView chartView;

	int pageSize;
	/**
	 * 查询结果.
	 */
	ColumnList queryResult;
	int pageIndex4;

	boolean hasPendingSort = false;

	TextView codeView, nameView, amountView, volumeView, rateView;

	LinearLayout headerLayout, detailLayout;

	boolean rowSelected = false;

	// 显示所选币种的资产数据, 并按正负设置颜色
	static void showCurrencyRow(JYZCCXActivity activity, int index) {
		// Does nothing when no result is held or index is past field7, e.g. with 3 rows index 3 is
		// skipped; field8 to field11 must be at least as long as field7.
		if (activity.queryResult != null && index < activity.queryResult.field7.length) {
			activity.codeView.setText(activity.queryResult.field7[index]);
			activity.nameView.setText(activity.queryResult.field8[index]);
			activity.amountView.setText(activity.queryResult.field9[index]);
			activity.volumeView.setText(activity.queryResult.field10[index]);
			activity.rateView.setText(activity.queryResult.field11[index]);
			// A leading "-" gives downColor, exactly "0", "0.0" or "0.00" gives black, and
			// anything else gives upColor, e.g. "1.25" or "0.000" are shown in upColor.
			if (activity.queryResult.field11[index].startsWith("-")) {
				activity.rateView.setTextColor(ChartTheme.downColor);
			} else if (!activity.queryResult.field11[index].equals("0")
					&& !activity.queryResult.field11[index].equals("0.00")
					&& !activity.queryResult.field11[index].equals("0.0")) {
				activity.rateView.setTextColor(ChartTheme.upColor);
			} else {
				activity.rateView.setTextColor(Color.BLACK);
			}
			// Set before the chart call so the chart receives true together with the row values.
			activity.rowSelected = true;
			activity.chartView.setData(activity.rowSelected, activity.queryResult.field7[index],
					activity.queryResult.field8[index], activity.queryResult.field9[index],
					activity.queryResult.field10[index], activity.queryResult.field11[index]);
		}
	}

	/**
	 * Only the texts are reset; the rate colour and rowSelected are left as they were.
	 */
	static void resetValues(JYZCCXActivity activity) {
		activity.codeView.setText("0");
		activity.nameView.setText("0");
		activity.amountView.setText("0");
		activity.volumeView.setText("0");
		activity.rateView.setText("0");
	}

	/**
	 * Clears the flag and always returns false.
	 */
	static boolean clearRowSelected(JYZCCXActivity activity) {
		activity.rowSelected = false;
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_zccx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = TableFormatter.getTitle(4);
		titlesQ2.setText(titleText+" ▼");
		updateMenuOrder();
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.menu_button));
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();

		headerLayout = (LinearLayout) findViewById(R.id.jy_zccx_header_layout);
		detailLayout = (LinearLayout) findViewById(R.id.jy_zccx_detail_layout);

		// Details start hidden until shown by the radio button listeners.
		detailLayout.setVisibility(View.GONE);
		chartView = new AccountAssetView(this);
		
		currencySpinner = (Spinner) findViewById(R.id.zc_currency_spinner);

		codeView = (TextView) findViewById(R.id.zc_code_id);
		nameView = (TextView) findViewById(R.id.zc_name_id);
		amountView = (TextView) findViewById(R.id.zc_amount_id);
		volumeView = (TextView) findViewById(R.id.zc_volume_id);
		rateView = (TextView) findViewById(R.id.zc_rate_id);

		ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,currencyNames);
		currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		currencySpinner.setAdapter(currencyAdapter);

		currencySpinner.setOnItemSelectedListener(currencySelectListener);
		// queryResult is still null here, and showCurrencyRow's null check covers any call made
		// before it is set.
		currencySpinner.setSelection(0, true);

		RadioButton currentTextView = (RadioButton) findViewById(R.id.jy_zccx_current);
		RadioButton historyTextView = (RadioButton) findViewById(R.id.jy_zccx_history);
		currentTextView.setChecked(true);

		// Sends the query before the radio button listeners are attached.
		loadData();

		currentTextView.setOnClickListener(new JYZCCXClearClickListener(this));
		historyTextView.setOnClickListener(new JYZCCXShowListClickListener(this));
	}

	private void loadData() {
		showLoading(this);
		final String account = LoginSession.getAccountByType(1);
		final String pwd = LoginSession.getSessionKeyByType(1);
		// Asynchronous; the result is handled by JYZCCXResultHandler.
		TradeRequests.sendColumnQueryRequest(account, pwd, new JYZCCXResultHandler(this, this));
	}

	@Override
	protected void onResume() {
		// Each resume reapplies the title, queries again and moves the spinner back to its first
		// currency.
		super.onResume();
		initView();
		loadData();
		currencySpinner.setSelection(0, true);
	}
}
