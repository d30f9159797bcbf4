/*
 * Shows a date-range query screen for indexed records: two date buttons open a shared date picker,
 * a query button sends the range, and results fill a scrolling list whose rows can open a detail
 * layout. The year, month and day fields act as one shared cursor. The picker is seeded from them,
 * and updateBeginDate and updateEndDate read them to build both the yyyy-MM-dd button text and the
 * yyyyMMdd request key. A pageState string (first, click, reSearch, notfirst) decides which of the
 * list and detail layouts is shown and what the back and title actions do. sendQuery posts the two
 * keys with login session values and hands the reply to a result handler.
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
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.Calendar;
import java.util.Vector;

public class JYZJLSActivity extends JYQueryActivity {
	private Button beginDateButton;
	private Button endDateButton;
	private Button queryButton;

	boolean isLoaded = false;
	boolean isSearching = false;
	/**
	 * Kept so updatePickerDate can move the picker; stays null until onCreateDialog first builds
	 * it for id 0.
	 */
	DatePickerDialog datePickerDialog;
	/**
	 * Screen state compared with equals. onResume resets it to first, onTitleViewReady moves click
	 * or notfirst to reSearch, and onBackClick moves reSearch to notfirst.
	 */
	String pageState = "first";
	/**
	 * Both layouts are looked up in onResume, not initData, so onBackClick and onTitleViewReady
	 * dereference them only after a resume has bound them.
	 */
	RelativeLayout detailLayout;
	IndexedRecord indexedRecord;
	LinearLayout listLayout;
	String beginDateText;
	String endDateText;
	/**
	 * Int form of beginDateKey, e.g. 20120305; since the key is a four-digit year then zero-padded
	 * month and day, a larger number is a later date.
	 */
	int beginDateNum;
	int endDateNum;
	String beginDateKey;
	String endDateKey;

	/**
	 * Day counts indexed by zero-based month; the leap table differs only in February (29).
	 */
	static short daysInMonth[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31,
			30, 31 };

	static short daysInLeapYearMonth[] = { 31, 29, 31, 30, 31, 30, 31, 31, 30,
			31, 30, 31 };
	/**
	 * Shared date cursor with a one-based month; initData and onResume replace these starting
	 * values with today through initDefaultDates.
	 */
	int year = 2012;
	int month = 2;
	int day = 13;

	/**
	 * Both cell tables start with zero rows, so the list binds with no entries. rowCount is also
	 * handed to the adapter in initData, and pageIndex is set to the same value again in onResume.
	 */
	public JYZJLSActivity() {
		columnCount = 15;
		rowCount = 14;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		pageIndex = 1060;

	}

	/**
	 * Built at field initialization with this activity, so it is ready when onCreateDialog passes
	 * it to the picker.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new JYZJLSDateSetListener(
			this);

	/**
	 * dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialogToShow = null;
		// Only id 0 builds a dialog; any other id returns null. DatePickerDialog takes a
		// zero-based month, so the one-based field goes in as month - 1, e.g. March (3) opens at
		// index 2.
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

		return R.layout.jy_zjls_new;
	}

	@Override
	protected final void initView() {

		super.initView();
		// Title text is TableFormatter entry 7 with a down-arrow marker appended.
		titleText = TableFormatter.getTitle(7);
		titlesQ2.setText(titleText + " ▼");
		this.updateMenuOrder();
		this.setTitleView(titleView);
		leftButton.setText(R.string.jy_common_back);
		// first and reSearch show a query button and click shows an order button; notfirst matches
		// no branch, so the right button keeps its previous text and visibility.
		if (pageState.equals("first") || pageState.equals("reSearch")) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.menu_query);
		} else if (pageState.equals("click")) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(R.string.menu_order);
		} else if (pageState.equals("reSearch")) {
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onBackClick(final View v) {
		TradeTimeoutConfig.markActivity();
		// Leaving reSearch returns to the detail layout. initView runs while pageState is still
		// reSearch, so the right button reads query, and only then does the state become notfirst,
		// so the next back press leaves the screen.
		if (pageState.equals("reSearch")) {
			listLayout.setVisibility(View.GONE);
			detailLayout.setVisibility(detailLayout.VISIBLE);
			initView();
			pageState = "notfirst";
			ToastUtil.cancel();
		} else if (pageState.equals("click") || pageState.equals("notfirst")
				|| pageState.equals("first")) {
			// In the other named states back dismisses any toast and leaves through onBackKey; a
			// state not listed here does nothing.
			ToastUtil.cancel();
			onBackKey();
		}
	}

	@Override
	protected final void onTitleViewReady(final View v) {
		// In first and reSearch the base title handling runs; in any other state a title tap
		// switches to the list layout and enters reSearch.
		if (pageState.equals("first") || pageState.equals("reSearch")) {
			super.onTitleViewReady(v);
		} else {
			// Refreshes the trade timeout mark before changing the view, as onBackClick also does.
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
		// Both date buttons share one listener; the query button has its own.
		JYZJLSDateButtonListener listener = new JYZJLSDateButtonListener(this);
		JYZJLSQueryClickListener listener1 = new JYZJLSQueryClickListener(this);

		beginDateButton = (Button) findViewById(R.id.jy_zjls_begindate);
		beginDateButton.setOnClickListener(listener);
		endDateButton = (Button) findViewById(R.id.jy_zjls_enddate);
		endDateButton.setOnClickListener(listener);
		queryButton = (Button) findViewById(R.id.jy_zjls_query);
		queryButton.setOnClickListener(listener1);

		resultListView = (ScrollListView) findViewById(R.id.jy_zjls_resultlist);
		// The adapter is handed the indexed-record column titles, the cellTexts and cellTypes
		// tables and rowCount; row clicks go to JYZJLSItemClickListener with flag 0.
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getIndexedRecordTitles(), cellTexts,
				cellTypes, rowCount, new JYZJLSItemClickListener(this, (byte) 0));
		resultListView.bindAdapter(resultAdapter);
		// Runs last because it writes text to the date buttons found above.
		initDefaultDates();
	}

	/**
	 * Zero-pads to two digits: 5 gives 05, 12 stays 12.
	 */
	private static String padTwoDigits(int num) {
		return (num < 10) ? ("0" + num) : ("" + num);
	}

	/**
	 * private static boolean isLeapYear(int year)
	 **/
	private static boolean isLeapYear(int year) {
		// Gregorian rule: 2000 and 2012 are leap years, 1900 and 2011 are not.
		if (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0))
			return true;
		return false;
	}

	/**
	 * Reads the shared year, month and day fields, so callers set them first. For 2012, 3, 5 the
	 * button shows 2012-03-05, endDateKey becomes 20120305 and endDateNum holds that as an int.
	 */
	final void updateEndDate() {
		endDateText = new StringBuffer().append(year).append("-")
				.append(padTwoDigits(month)).append("-")
				.append(padTwoDigits(day)).toString();
		endDateButton.setText(endDateText);

		endDateKey = new StringBuffer().append(year)
				.append(padTwoDigits(month)).append(padTwoDigits(day))
				.toString();
		endDateNum = Integer.valueOf(endDateKey);
	}

	/**
	 * Same formatting as updateEndDate, for the begin date; it also reads the shared fields rather
	 * than taking arguments.
	 */
	final void updateBeginDate() {
		beginDateKey = new StringBuffer().append(year)
				.append(padTwoDigits(month)).append(padTwoDigits(day))
				.toString();
		beginDateNum = Integer.valueOf(beginDateKey);

		beginDateText = new StringBuffer().append(year).append("-")
				.append(padTwoDigits(month)).append("-")
				.append(padTwoDigits(day)).toString();
		beginDateButton.setText(beginDateText);
	}

	/**
	 * private void initDefaultDates()
	 **/
	private void initDefaultDates() {
		// Both dates start at today: end first, then the fields are set again for begin. They stay
		// at today, so the next picker opens on today.
		Calendar c = Calendar.getInstance();

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DATE);
		updateEndDate();

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DATE);

		updateBeginDate();
	}

	@Override
	protected void onResume() {
		Log.i("", "----------onResume-----");
		ToastUtil.cancel();
		// Each resume returns to the list layout in state first, with both dates reset to today.
		detailLayout = (RelativeLayout) findViewById(R.id.jy_zjls_detail_layout);
		listLayout = (LinearLayout) findViewById(R.id.jy_zjls_list_layout);
		listLayout.setVisibility(listLayout.VISIBLE);
		detailLayout.setVisibility(detailLayout.GONE);
		pageState = "first";
		super.onResume();
		pageIndex = 1060;
		initDefaultDates();
	}

	@Override
	protected void onPause() {
		Log.i("", "----------onPause-----");
		ToastUtil.cancel();
		super.onPause();
	}

	/**
	 * Splits on each occurrence of seperator. Empty pieces between adjacent separators are kept,
	 * but one after a trailing separator is dropped: a--b gives [a, , b], a- gives [a], and an
	 * empty string gives an empty array. 2012-03-05 with - gives [2012, 03, 05].
	 */
	static String[] splitString(String string, String seperator) {
		Vector vect = new Vector();
		int prePos = 0;
		int curPos = string.indexOf(seperator);
		while ((curPos <= string.length() - 1) && (curPos != -1)) {
			String tmpLeft = string.substring(prePos, curPos);
			vect.addElement(tmpLeft);
			prePos = curPos + seperator.length();
			curPos = string.indexOf(seperator, prePos);
		}

		if (prePos < string.length()) {
			String tmpLeft = string.substring(prePos);
			vect.addElement(tmpLeft);
		}

		int retLength = vect.size();
		String[] retStr = new String[retLength];
		for (int i = 0; i < retLength; i++) {
			retStr[i] = (String) vect.elementAt(i);
		}
		return retStr;
	}

	/**
	 * Counts the days from the begin date to the end date, both included.
	 * Dates are given as yyyy-MM-dd.
	 */
	static int getDaysBetween(String beginDate, String endDate) {
		// Needs three numeric parts per date: a missing part throws ArrayIndexOutOfBoundsException
		// and a non-number throws NumberFormatException.
		String[] begin = splitString(beginDate, "-");
		String[] end = splitString(endDate, "-");
		short[] beginParts = { Short.parseShort(begin[0]),
				Short.parseShort(begin[1]), Short.parseShort(begin[2]) };
		short[] endParts = { Short.parseShort(end[0]),
				Short.parseShort(end[1]), Short.parseShort(end[2]) };
		int days;
		// Same month: 2012-03-05 to 2012-03-09 gives 9 - 5 + 1 = 5.
		if (beginParts[0] == endParts[0] && beginParts[1] == endParts[1]) {
			days = endParts[2] - beginParts[2] + 1;
		} else if (beginParts[0] == endParts[0]) {
			// Same year: the rest of the begin month, the whole months between, then the end
			// month's days. For 2012-01-30 to 2012-03-02 that is 31 - 30 + 1, plus 29 for
			// February, plus 2, giving 33.
			boolean leap = isLeapYear(endParts[0]);
			short firstMonthDays = leap ? daysInLeapYearMonth[beginParts[1] - 1]
					: daysInMonth[beginParts[1] - 1];
			int middleDays = 0;
			// Runs endMonth - beginMonth - 1 times; beginParts[1] + i is the zero-based index of
			// each month after the begin month.
			for (int i = 0; i < endParts[1] - beginParts[1] - 1; i++) {
				middleDays += leap ? daysInLeapYearMonth[beginParts[1] + i]
						: daysInMonth[beginParts[1] + i];
			}
			days = firstMonthDays - beginParts[2] + 1 + endParts[2] + middleDays;
		} else {
			// Different years: the full years between, the begin year's months after the begin
			// month, the end year's months before the end month, then the partial begin and end
			// months. 2011-12-30 to 2012-01-02 adds no whole months and gives 31 - 30 + 2 + 1 = 4.
			int middleDays = 0;
			// whole years between the two dates
			for (int i = 0; i < endParts[0] - beginParts[0] - 1; i++) {
				middleDays += isLeapYear(beginParts[0] + i + 1) ? 366 : 365;
			}
			// months after the begin month in the begin year
			for (int i = 0; i < 12 - beginParts[1]; i++) {
				middleDays += isLeapYear(beginParts[0]) ? daysInLeapYearMonth[beginParts[1] + i]
						: daysInMonth[beginParts[1] + i];
			}
			// months before the end month in the end year
			for (int i = 0; i < endParts[1] - 1; i++) {
				middleDays += isLeapYear(endParts[0]) ? daysInLeapYearMonth[i]
						: daysInMonth[i];
			}
			short firstMonthDays;
			if (isLeapYear(beginParts[0])) {
				firstMonthDays = daysInLeapYearMonth[beginParts[1] - 1];
			} else {
				firstMonthDays = daysInMonth[beginParts[1] - 1];
			}
			System.out.println(firstMonthDays - beginParts[2] + endParts[2] + 1
					+ middleDays);
			days = firstMonthDays - beginParts[2] + endParts[2] + 1 + middleDays;
		}
		return days;
	}

	/**
	 * DatePickerDialog.updateDate takes a zero-based month, so callers pass month - 1; nothing
	 * happens before the dialog has been created.
	 */
	void updatePickerDate(int mYear, int mMonth, int mDay) {
		if (datePickerDialog != null) {
			datePickerDialog.updateDate(mYear, mMonth, mDay);
		}
	}

	void sendQuery() {
		// Both keys are the yyyyMMdd strings built by updateBeginDate and updateEndDate.
		Log.i("---tiem---", "-----" + beginDateKey + "end:" + endDateKey);
		showLoading((Context) this);
		// Account, session key and extra flag are the type-1 values from LoginSession, along with
		// the session id; the reply goes to JYZJLSResultHandler with the string jy_zjls.
		TradeRequests.sendIndexedRecordRequest("Z", LoginSession.getAccountByType(1),
				beginDateKey, endDateKey, "0", LoginSession.getSessionKeyByType(1),
				LoginSession.getFirstExtraFlag(), LoginSession.getSessionId(),
				new JYZJLSResultHandler(this, this), "jy_zjls");
	}
}
