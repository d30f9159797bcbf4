/*
 * Lets the user pick a start and end date and then run the query. loadSavedDates reads the saved
 * strings and falls back to today, then passes both dates through setEndDate and setStartDate.
 * Those methods build padded yyyyMMdd text, fill the Date and int fields and write the text back
 * to the extras. The picker fields keep the last date set and seed the dialog built in
 * onCreateDialog. The start and end buttons must be bound by initData before any date is set.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date range entry page. The chosen dates are kept in AppState.extras under JY_CJCX_START_DATE
 * and JY_CJCX_END_DATE, where the list page reads them.
 */
public class JYCJCXActivity extends JYQueryActivity {
	
	public JYCJCXActivity() {
		pageIndex = 1050; 
	}

	private DatePickerDialog.OnDateSetListener dateSetListener = new JycjcxDateSetListener(this);
	DatePickerDialog datePicker;
	protected boolean dateRangeIsToday = true;
	/**
	 * These fields hold a 1-based month, and loadSavedDates overwrites them before any dialog is
	 * built.
	 */
	int pickerYear = 2012;
	int pickerMonth = 2;
	int pickerDay = 14;
	int endDateInt;
	boolean pickingStartDate;
	private Button queryButton;
	int startDateInt;
	String endDateText;
	boolean pickingEndDate;
	Date endDate;
	String startDateText;
	Date startDate;
	private Button startDateButton;
	private Button endDateButton;

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_query_cjcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		
		titleText = TableFormatter.getTitle(6);
		titleLabel.setText(titleText + " ▼");		
		
		updateMenuOrder();
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.return_home));
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		
		queryButton = (Button) findViewById(R.id.queryBtn);
		queryButton.setOnClickListener(new CjcxQueryClickListener2(this));
		
		DatePickClickListener filterClickListener2 = new DatePickClickListener(this);
		startDateButton = (Button) findViewById(R.id.startDateBtn);
		startDateButton.setOnClickListener(filterClickListener2);
		endDateButton = (Button) findViewById(R.id.endDateBtn);
		endDateButton.setOnClickListener(filterClickListener2);
		
		loadSavedDates();
	}

	private void loadSavedDates() {
		endDateText = AppState.extras.getString("JY_CJCX_END_DATE");
		startDateText = AppState.extras.getString("JY_CJCX_START_DATE");
		
		Calendar c = Calendar.getInstance();
		// With no saved end date, the calendar stays on today and both Date fields take that date.
		// Otherwise the calendar moves to the saved end date.
		if (TextUtils2.isEmpty(endDateText)) {
			startDate = endDate = c.getTime();
		}
		else {
			endDate = DateUtils.parse(endDateText);
			c.setTime(endDate);
		}
		pickerYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so adding one gives the 1-based month that setEndDate pads.
		// For example, MONTH 2 becomes 3 and then the text 03.
		pickerMonth = c.get(Calendar.MONTH) + 1;
		pickerDay = c.get(Calendar.DAY_OF_MONTH);
		setEndDate(pickerYear, pickerMonth, pickerDay);
		
		// If no start date was saved, the picker fields still hold the end date, so the start is
		// set equal to it.
		if (!TextUtils2.isEmpty(startDateText)) {
			startDate = DateUtils.parse(startDateText);
			c.setTime(startDate);
			pickerYear = c.get(Calendar.YEAR);
			pickerMonth = c.get(Calendar.MONTH) + 1;
			pickerDay = c.get(Calendar.DAY_OF_MONTH);
		}
		setStartDate(pickerYear, pickerMonth, pickerDay);
	}

	static void updatePickerDate(JYCJCXActivity activity, int year, int month, int day) {
		// Only a dialog already created by onCreateDialog is updated. Before that, the call does
		// nothing.
		if (activity.datePicker != null) {
			activity.datePicker.updateDate(year, month, day);
		}
	}

	// 起止日期均为今天时为false
	static boolean checkDateRange(JYCJCXActivity activity, String startText, String endText) {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Month and day are padded to two digits so this string matches the yyyyMMdd text from
		// setStartDate and setEndDate. For example, month 3 and day 7 end in 0307.
		String today = "" + year + (month < 10 ? ("0" + month) : month) + (day < 10 ? ("0" + day) : day);
		// The result is stored in the field as well as returned.
		activity.dateRangeIsToday = !(startText.equals(endText) && startText.equals(today));
		return activity.dateRangeIsToday;
	}
	
	final void setStartDate(int year, int month, int day) {
		// The button shows unpadded values such as 3 and 7. The stored text pads them to 03 and
		// 07, so it parses as yyyyMMdd and its eight-digit integer orders by date.
		startDateButton.setText(year + "-" + month + "-" + day);
		String m = "" + month;
		String d = "" + day;
		if (month < 10) {
			m = "0" + m;
		}
		if (day < 10) {
			d = "0" + d;
		}
		startDateText = year + m + d;
		startDateInt = Integer.valueOf(startDateText);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			startDate = simpleDateFormat.parse(startDateText);
		} catch (Exception e) {
		}
		// Saving to AppState.extras lets the list page and the next loadSavedDates read the same
		// start date.
		AppState.extras.putString("JY_CJCX_START_DATE", startDateText);
	}
	
	final void setEndDate(int year, int month, int day) {
		endDateButton.setText(year + "-" + month + "-" + day);
		String m = "" + month;
		String d = "" + day;
		if (month < 10) {
			m = "0" + m;
		}
		if (day < 10) {
			d = "0" + d;
		}
		endDateText = year + m + d;
		endDateInt = Integer.valueOf(endDateText);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = simpleDateFormat.parse(endDateText);
		} catch (Exception e) {
		}
		// The end date is saved the same way, under its own key.
		AppState.extras.putString("JY_CJCX_END_DATE", endDateText);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			// pickerMonth is 1-based while DatePickerDialog takes a 0-based month, hence the minus
			// one.
			datePicker = new DatePickerDialog(this, dateSetListener, pickerYear, pickerMonth - 1, pickerDay);
			return datePicker;
		default:
			break;
		}
		return null;
	}
	
	@Override
	protected void onResume() {
		pageIndex = 1050;
		
		super.onResume();
		// Title and dates are reapplied on every resume, so dates changed in the extras while the
		// page was hidden show up here.
		initView();
		loadSavedDates();
	}
	
}
