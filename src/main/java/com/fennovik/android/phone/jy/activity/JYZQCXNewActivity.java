/*
 * Shows a two-tab entrust query screen. The date buttons open a shared date picker, and the query
 * button sends the chosen range, with results in a scrolling list that can open a detail layout.
 * updateBeginDate and updateEndDate take a one-based date and keep the button text, the yyyyMMdd
 * key, its int value and a parsed Date in step. initDefaultDates sets both to today. pageState
 * picks the layout and the title behaviour, and in reSearch initView also resets the dates and
 * moves the picker, once created, to today. initSwitchMenu selects the first tab for pageIndex
 * 1070 and the second for any other value.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.packet.BsPayload;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JYZQCXNewActivity extends JYQueryActivity {
	/**
	 * Tab buttons; both share clickListener, and their selection comes from pageIndex in initData
	 * and initSwitchMenu.
	 */
	Button firstTabButton;
	Button secondTabButton;
	private Button beginDateButton;
	private Button endDateButton;
	private Button queryButton;

	boolean isLoaded = false;
	boolean isSearching = false;
	DatePickerDialog datePickerDialog;
	/**
	 * Screen state compared with equals; onResume resets it to first and onTitleViewReady moves
	 * click or notfirst to reSearch.
	 */
	String pageState = "first";
	RelativeLayout detailLayout;
	LinearLayout listLayout;
	private String beginDateText;
	private String endDateText;
	int beginDateNum;
	int endDateNum;
	/**
	 * Parsed forms of the keys; initDefaultDates sets both to the current time first, so a failed
	 * parse keeps the earlier value.
	 */
	Date beginDate;
	Date endDate;

	String beginDateKey;
	String endDateKey;

	/**
	 * pageIndex starts at 1072, so initData selects the second tab unless the value changes before
	 * it runs. Both cell tables start with zero rows.
	 */
	public JYZQCXNewActivity() {
		pageIndex = 1072;
		// 明细信息中每列都是要基于该Bean中的该数组来进行显示，请根据BsPayload来填充
		columnCount = 15;
		// 点击转入详细信息时，包含的内容行数，请根据BsPayload来填充
		rowCount = 13;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];

	}

	private static short daysInMonth[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30,
			31, 30, 31 };

	private static short daysInLeapYearMonth[] = { 31, 29, 31, 30, 31, 30, 31,
			31, 30, 31, 30, 31 };

	BsPayload queryResult;
	/**
	 * Date cursor with a one-based month that seeds the picker.
	 */
	int year = 2012;
	int month = 2;
	int day = 15;

	/**
	 * Both listeners are built at field initialization with this activity.
	 */
	private View.OnClickListener clickListener = new JYZQCXNewTabClickListener(this);
	private DatePickerDialog.OnDateSetListener dateSetListener = new JYZQCXNewDateSetListener(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_zqcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		// Title text is TableFormatter entry 8 with a down-arrow marker appended.
		titleText = TableFormatter.getTitle(8);
		titlesQ2.setText(titleText + " ▼");
		this.updateMenuOrder();
		this.setTitleView(titleView);
		leftButton.setText(R.string.jy_common_back);
		// first shows a query button and click an order button; any unlisted state, such as
		// notfirst, hides the right button.
		if (pageState.equals("first")) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.menu_query);
		} else if (pageState.equals("click")) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.menu_order);
		} else if (pageState.equals("reSearch")) {
			// reSearch resets both dates to today, then moves the picker there; month - 1 converts
			// the one-based field to the picker's zero-based month.
			initDefaultDates();
			updatePickerDate(year, month - 1, day);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.menu_query);
		} else {
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onTitleViewReady(final View v) {
		// In first and reSearch the base title handling runs; otherwise a title tap refreshes the
		// trade timeout mark, returns to the list layout and enters reSearch.
		if (pageState.equals("first") || pageState.equals("reSearch")) {
			super.onTitleViewReady(v);
		} else {
			TradeTimeoutConfig.markActivity();
			listLayout.setVisibility(View.VISIBLE);
			detailLayout.setVisibility(detailLayout.GONE);
			pageState = "reSearch";
			rightButton.setText(R.string.menu_query);
			ToastUtil.cancel();
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		// 查询按钮
		{
			firstTabButton = (Button) findViewById(R.id.jy_common_tab_l);
			// Selected only when pageIndex is exactly 1070; 1072 selects the second tab below, and
			// any other value leaves both tabs unselected.
			if(pageIndex == 1070){
				firstTabButton.setSelected(true);
			}
			firstTabButton.setOnClickListener(clickListener);
		}
		{
			// 结果按钮
			secondTabButton = (Button) findViewById(R.id.jy_common_tab_r);
			if(pageIndex == 1072){
				secondTabButton.setSelected(true);
			}
			secondTabButton.setOnClickListener(clickListener);
		}
		
		// 查询列表
		JYZQCXNewDateButtonListener listener = new JYZQCXNewDateButtonListener(this);
		// The query button goes to JYZQCXDateRangeClickListener, while both date buttons share one
		// JYZQCXNewDateButtonListener.
		JYZQCXDateRangeClickListener listener1 = new JYZQCXDateRangeClickListener(this);
		beginDateButton = (Button) findViewById(R.id.jy_zqcx_begindate);
		beginDateButton.setOnClickListener(listener);
		endDateButton = (Button) findViewById(R.id.jy_zqcx_enddate);
		endDateButton.setOnClickListener(listener);
		queryButton = (Button) findViewById(R.id.jy_zqcx_query);
		queryButton.setOnClickListener(listener1);

		resultListView = (ScrollListView) findViewById(R.id.jy_zqcx_listview);
		// Rows use the alternate BS column titles with the cellTexts and cellTypes tables; row
		// clicks go to JYZQCXItemClickListener2 with flag 0.
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getBsAltTitles(), cellTexts,
				cellTypes, rowCount, new JYZQCXItemClickListener2(this, (byte) 0));
		resultListView.bindAdapter(resultAdapter);

		// Called after the date buttons are found, since it writes their text.
		initDefaultDates();

	}

	/**
	 * dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialogToShow = null;
		// Only id 0 yields a dialog and other ids return null; the picker takes a zero-based
		// month, hence month - 1.
		switch (id) {
		case 0:
			// Create a new dialog and return it:
			datePickerDialog = new DatePickerDialog(this, dateSetListener,
					year, month - 1, day); // 显示自己的日期控件
			dialogToShow = datePickerDialog;
			break;

		}
		return dialogToShow;
	}

	@Override
	protected void onResume() {
		// Layouts are bound here before a title tap or tab switch can use them; each resume
		// returns to the list in state first.
		detailLayout = (RelativeLayout) findViewById(R.id.jy_zqcx_detail_layout);
		listLayout = (LinearLayout) findViewById(R.id.jy_zqcx_list_layout);
		listLayout.setVisibility(listLayout.VISIBLE);
		detailLayout.setVisibility(detailLayout.GONE);
		pageState = "first";
		super.onResume();
		// Dates reset to today on each resume; pageIndex is left as it is, so tab selection keeps
		// its value.
		initDefaultDates();
		ToastUtil.cancel();
	}

	/**
	 * end date display
	 */
	final void updateEndDate(int mYear, int mMonth, int mDay) {
		// Expects a one-based month: 2012, 12, 31 gives text 2012-12-31, key 20121231, its int
		// value, and a Date at local midnight.
		endDateText = new StringBuffer().append(mYear).append("-")
				.append(padTwoDigits(mMonth)).append("-")
				.append(padTwoDigits(mDay)).toString();
		endDateButton.setText(endDateText);

		// YYYYMMDD format
		endDateKey = new StringBuffer().append(mYear)
				.append(padTwoDigits(mMonth)).append(padTwoDigits(mDay))
				.toString();
		endDateNum = Integer.valueOf(endDateKey);

		// format
		SimpleDateFormat timeFormatter1 = new SimpleDateFormat("yyyyMMdd");
		// A parse failure is swallowed, keeping the previous endDate.
		try {
			endDate = timeFormatter1.parse(endDateKey);
		} catch (Exception e) {
		}
		System.out.println("updateEndDisplay()" + endDateKey);
	}

	private static String padTwoDigits(int num) {
		return (num < 10) ? ("0" + num) : ("" + num);
	}

	/**
	 * Takes a zero-based month, as DatePickerDialog.updateDate does; does nothing until the dialog
	 * exists.
	 */
	void updatePickerDate(int mYear, int mMonth, int mDay) {
		if (datePickerDialog != null) {
			System.out.println(String.format(
					"updateDatePickerDate(int year:%s,int month:%s,int d:%s)",
					mYear, mMonth, mDay));
			datePickerDialog.updateDate(mYear, mMonth, mDay);
		}
	}

	/**
	 * Begin-date counterpart of updateEndDate, with the same one-based month and the same three
	 * forms; a parse failure keeps the previous beginDate.
	 */
	final void updateBeginDate(int mYear, int mMonth, int mDay) {
		// YYYYMMDD display
		beginDateKey = new StringBuffer().append(mYear)
				.append(padTwoDigits(mMonth)).append(padTwoDigits(mDay))
				.toString();
		beginDateNum = Integer.valueOf(beginDateKey);

		// 正常显示 format
		beginDateText = new StringBuffer().append(mYear).append("-")
				.append(padTwoDigits(mMonth)).append("-")
				.append(padTwoDigits(mDay)).toString();
		beginDateButton.setText(beginDateText);

		SimpleDateFormat timeFormatter1 = new SimpleDateFormat("yyyyMMdd");
		try {
			beginDate = timeFormatter1.parse(beginDateKey);
		} catch (Exception e) {
		}
	}

	private void initDefaultDates() {
		Calendar c = Calendar.getInstance();
		// Both Date fields start at the current time. The fields are set again before
		// updateBeginDate, and they stay at today for the next picker.
		beginDate = endDate = c.getTime();

		// 使用default end date
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DATE);

		updateEndDate(year, month, day);

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DATE);

		updateBeginDate(year, month, day);
	}

	/** 切到明细页: 隐藏列表, 显示明细 */
	final void showDetailTab() {
		listLayout.setVisibility(View.GONE);
		detailLayout.setVisibility(View.VISIBLE);
	}

	/** 切到列表页: 显示列表, 隐藏明细 */
	final void showListTab() {
		listLayout.setVisibility(View.VISIBLE);
		detailLayout.setVisibility(View.GONE);
	}

	/** 两个页签按当前页面选中: 1070 选第一个, 其余选第二个 */
	final void initSwitchMenu() {
		firstTabButton.setSelected(pageIndex == 1070);
		secondTabButton.setSelected(pageIndex != 1070);
	}

	void sendQuery() {
		showLoading((Context) this);
		Log.i("YYY---", "" + LoginSession.getLoginUser());
		// Account and session key are the type-1 values from LoginSession.
		String account = LoginSession.getAccountByType(1);
		String accountType = LoginSession.getSessionKeyByType(1);
		LoginSession.getFirstExtraFlag();
		// Sends the two yyyyMMdd keys with the session id; the reply goes to
		// JYZQCXNewResponseHandler with the string jy_phcx.
		TradeRequests.sendEntrustQueryRequest("Z", account, accountType, "", "0", "",
				beginDateKey, endDateKey, null, LoginSession.getSessionId(),
				"1", new JYZQCXNewResponseHandler(this, this), "jy_phcx");
	}

}
