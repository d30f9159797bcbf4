/*
 * Shows a date-range entrust query screen titled for new-share number allotment: two date buttons
 * open a shared date picker, the query button sends the range, and results fill a scrolling list
 * whose rows can open a detail layout. updateBeginDisplay and updateEndDisplay take the date as
 * arguments and keep three forms in step: the yyyy-MM-dd button text, a yyyyMMdd key with its int
 * value, and a parsed Date. A pageState string selects between the list and detail layouts and
 * sets what the back and title actions do; onResume resets it to first and dates to today.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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

import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 【交易】【证券查询】
 * 
 */
public class JYZQCXActivity extends JYQueryActivity {
	private Button beginDateButton;
	private Button endDateButton;
	private Button queryButton;

	boolean isLoaded = false;
	boolean isSearching = false;
	/**
	 * Kept so updatePickerDate can move the picker; null until onCreateDialog builds it for id 0.
	 */
	DatePickerDialog datePickerDialog;
	/**
	 * Screen state compared with equals: first, click, reSearch or notfirst.
	 */
	String pageState = "first";
	RelativeLayout detailLayout;
	LinearLayout listLayout;
	private String beginDateText;
	private String endDateText;
	int beginDateNum;
	int endDateNum;
	/**
	 * Parsed forms of the two keys. initDefaultDates sets both to the current time first, so a
	 * later failed parse leaves the earlier value in place.
	 */
	Date beginDate;
	Date endDate;
	String beginDateKey;
	String endDateKey;

	/**
	 * Both cell tables start with zero rows, so the list binds empty. The pageIndex set here is
	 * replaced by 1070 in onResume.
	 */
	public JYZQCXActivity() {
		// 明细信息中每列都是要基于该Bean中的该数组来进行显示，请根据BsPayload来填充
		columnCount = 15;
		// 点击转入详细信息时，包含的内容行数，请根据BsPayload来填充
		rowCount = 13;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		pageIndex = 1072;
	}

	private static short daysInMonth[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30,
			31, 30, 31 };

	private static short daysInLeapYearMonth[] = { 31, 29, 31, 30, 31, 30, 31,
			31, 30, 31, 30, 31 };
	/**
	 * Date cursor with a one-based month that seeds the picker; initDefaultDates resets it to
	 * today.
	 */
	int year = 2012;
	int month = 2;
	int day = 15;
	BsPayload queryResult;

	private DatePickerDialog.OnDateSetListener dateSetListener = new JYZQCXDateSetListener(
			this);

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
	protected final int getLayoutId() {

		return R.layout.jy_zqcx;
	}

	@Override
	protected final void initView() {

		super.initView();
		titlesQ2.setText("新股配号");
		leftButton.setText(R.string.jy_common_back);

		// first and reSearch show a query button and click shows an order button; any other state,
		// such as notfirst, hides the right button.
		if (pageState.equals("first") || pageState.equals("reSearch")) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.menu_query);
		} else if (pageState.equals("click")) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.menu_order);
		} else {
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onBackClick(final View v) {
		TradeTimeoutConfig.markActivity();
		// From reSearch, back returns to the detail layout. initView still sees reSearch and shows
		// the query button, then notfirst makes the next back press leave through onBackKey.
		if (pageState.equals("reSearch")) {
			listLayout.setVisibility(View.GONE);
			detailLayout.setVisibility(detailLayout.VISIBLE);
			initView();
			pageState = "notfirst";

		} else if (pageState.equals("click") || pageState.equals("notfirst")
				|| pageState.equals("first")) {

			{
				onBackKey();
			}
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

		}

	}

	@Override
	protected final void initData() {
		super.initData();
		JYZQCXDateButtonListener listener = new JYZQCXDateButtonListener(this);
		JYZQCXQueryClickListener listener1 = new JYZQCXQueryClickListener(this);

		beginDateButton = (Button) findViewById(R.id.jy_zqcx_begindate);
		endDateButton = (Button) findViewById(R.id.jy_zqcx_enddate);
		queryButton = (Button) findViewById(R.id.jy_zqcx_query);

		beginDateButton.setOnClickListener(listener);
		endDateButton.setOnClickListener(listener);
		queryButton.setOnClickListener(listener1);

		resultListView = (ScrollListView) findViewById(R.id.jy_zqcx_listview);
		// Rows use the alternate BS column titles with the cellTexts and cellTypes tables; row
		// clicks go to JYZQCXItemClickListener with flag 0.
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getBsAltTitles(), cellTexts,
				cellTypes, rowCount, new JYZQCXItemClickListener(this, (byte) 0)); // TODO真的第2参数用的是list？
		resultListView.bindAdapter(resultAdapter);

		// Called after the buttons are found, since it writes their text.
		initDefaultDates();

	}

	/**
	 * private void initDefaultDates()
	 **/
	private void initDefaultDates() {
		Calendar c = Calendar.getInstance();
		// Both Date fields start at the current time, before the keys are rebuilt and reparsed
		// from today's date.
		beginDate = endDate = c.getTime();

		// 使用default end date
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DATE);
		updateEndDisplay(year, month, day);

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DATE);

		updateBeginDisplay(year, month, day);

	}

	private static String padTwoDigits(int num) {
		return (num < 10) ? ("0" + num) : ("" + num);
	}

	/**
	 * Expects a one-based month: 2012, 3, 5 gives key 20120305, text 2012-03-05 and a Date at
	 * local midnight of that day.
	 */
	void updateBeginDisplay(int mYear, int mMonth, int mDay) {
		beginDateKey = new StringBuffer().append(mYear).append(padTwoDigits(mMonth))
				.append(padTwoDigits(mDay)).toString();
		beginDateNum = Integer.valueOf(beginDateKey);

		beginDateText = new StringBuffer().append(mYear).append("-")
				.append(padTwoDigits(mMonth)).append("-").append(padTwoDigits(mDay)).toString();
		beginDateButton.setText(beginDateText);

		// using java.util.Date
		SimpleDateFormat timeFormatter1 = new SimpleDateFormat("yyyyMMdd");
		// A parse failure is swallowed, keeping the previous beginDate.
		try {
			beginDate = timeFormatter1.parse(beginDateKey);
		} catch (Exception e) {
		}

		beginDateButton.setText(beginDateText);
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
	 * Builds the same three forms as updateBeginDisplay for the end date; a parse failure keeps
	 * the previous endDate.
	 */
	final void updateEndDisplay(int mYear, int mMonth, int mDay) {
		endDateText = new StringBuffer().append(mYear).append("-")
				.append(padTwoDigits(mMonth)).append("-").append(padTwoDigits(mDay)).toString();
		endDateButton.setText(endDateText);

		endDateKey = new StringBuffer().append(mYear).append(padTwoDigits(mMonth))
				.append(padTwoDigits(mDay)).toString();
		endDateNum = Integer.valueOf(endDateKey);

		SimpleDateFormat timeFormatter1 = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = timeFormatter1.parse(endDateKey);
		} catch (Exception e) {
		}
	}

	void sendQuery() {
		showLoading((Context) this);
		// Sends the two yyyyMMdd keys with the type-1 account and session key from LoginSession;
		// the reply goes to JYZQCXResultHandler with the string jy_phcx.
		TradeRequests.sendEntrustQueryRequest("Z", LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1), "", "0", "", beginDateKey,
				endDateKey, "0", LoginSession.getSessionId(), "1",
				new JYZQCXResultHandler(this, this), "jy_phcx");
	}

	@Override
	protected void onResume() {
		// Layouts are bound here before any back or title tap uses them. Each resume returns to
		// the list in state first, then initView redraws the title bar for that state and the
		// dates reset to today.
		detailLayout = (RelativeLayout) findViewById(R.id.jy_zqcx_detail_layout);
		listLayout = (LinearLayout) findViewById(R.id.jy_zqcx_list_layout);
		listLayout.setVisibility(listLayout.VISIBLE);
		detailLayout.setVisibility(detailLayout.GONE);
		pageState = "first";
		super.onResume();
		pageIndex = 1070;
		initView();
		initDefaultDates();
	}
}
