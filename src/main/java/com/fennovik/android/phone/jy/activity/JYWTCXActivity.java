/*
 * Lets the user choose a start and end date for the order query and keeps both in preferences.
 * initDates reads JY_WTCX_END_DATE and JY_WTCX_START_DATE, falls back to the current date, and
 * passes each through setEndDate or setStartDate. Those show the date on its button, build a
 * yyyyMMdd string, an int and a Date, and write the string back to preferences. onCreateDialog
 * builds the picker for id 0 from the year, month and day fields. onResume runs initView and
 * initDates again after super.onResume.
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

public class JYWTCXActivity extends JYQueryActivity// 委托查询
{
	/** 选择日期 */
	DatePickerDialog datePickerDialog;
	/** 查询范围按钮 */
	private Button startDateButton, endDateButton,rangeButton;

	/** 起止日期（日期对象、整数和字符串） */
	int startDateInt, endDateInt;
	Date startDate, endDate;
	private String startDateText, endDateText;

	boolean dateChanged = false;
    public boolean checked=false;
	/**
	 * Default picker values that initDates replaces; month is 1-based here, unlike in Calendar and
	 * DatePickerDialog.
	 */
	int year = 2012, month = 2, day = 14;

	 private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
	public JYWTCXActivity() {
		super();
		pageIndex = 1040;
	}
	/**
	 * 将给定的整数按照两位数输出（不足两位补0）
	 */
	private static String padTwoDigits(int value) {
		// Pads only values below 10: 5 gives "05" and 12 gives "12".
		return value < 10 ? ("0" + value) : ("" + value);
	}
	
	/** 设置起始日期 */
	final void setStartDate(int year, int month, int day) {
		// The button shows unpadded parts, such as "-3-5" for month 3 and day 5, while the stored
		// text uses "0305". A parse failure is caught and leaves startDate unchanged.
		startDateButton.setText( new StringBuilder().append(year).append("-") .append(month).append("-").append(day));
		startDateText = "" + year + padTwoDigits(month) + padTwoDigits(day);
		startDateInt = Integer.valueOf(startDateText);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			startDate = sdf.parse(startDateText);
		} catch (Exception e) {
		}
		AppState.preferences.putString("JY_WTCX_START_DATE", startDateText); // 查询日期起
	}

	/** 更新日期选择框的日期 */
	static void updatePickerDate(JYWTCXActivity activity, int year, int month, int day) {
		// Does nothing until onCreateDialog has built the picker. The arguments go to
		// DatePickerDialog.updateDate unchanged, so month must already be 0-based as that API
		// expects.
		if (activity.datePickerDialog != null) {
			activity.datePickerDialog.updateDate(year, month, day);
		}
	}

	/**
	 * Same steps as setStartDate, for the end of the range, stored under JY_WTCX_END_DATE.
	 */
	final void setEndDate(int year, int month, int day) {
		endDateButton.setText( new StringBuilder().append(year).append( "-").append(month).append("-").append(day));
		endDateText = "" + year + padTwoDigits(month) + padTwoDigits(day);
		endDateInt = Integer.valueOf(endDateText);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = sdf.parse(endDateText);
		} catch (Exception e) {}

		AppState.preferences.putString("JY_WTCX_END_DATE", endDateText); // 查询日期止
	}

	/** 从用户偏好设置中读取查询日期范围。 */
	private void initDates() {
		endDateText = AppState.preferences.getString("JY_WTCX_END_DATE");
		startDateText = AppState.preferences.getString("JY_WTCX_START_DATE");

		// One Calendar serves both ends. If no start date is stored, setStartDate gets the same
		// year, month and day as the end date, so the range is a single day; that day is today
		// when nothing is stored.
		Calendar calendar = Calendar.getInstance();
		if (TextUtils2.isEmpty(endDateText)) {
			endDate = calendar.getTime();
		} else {
			endDate = DateUtils.parseDate(endDateText);
			calendar.setTime(endDate);
		}
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based; adding 1 gives the 1-based month that the setters and the
		// month field use.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DATE);
		setEndDate(year, month, day);

		if (TextUtils2.isEmpty(startDateText)) {
			startDate = calendar.getTime();
		} else {
			startDate = DateUtils.parseDate(startDateText);
			calendar.setTime(startDate);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH) + 1;
			day = calendar.get(Calendar.DATE);
		}
		setStartDate(year, month, day);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903189;
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = TableFormatter.getTitle(5);
        
		titleLabel.setText(titleText + " ▼");
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(R.string.jy_title_exit));
		}
		updateMenuOrder();
		
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		rangeButton= (Button)findViewById(2131362037);
		rangeButton.setOnClickListener(new DateRangeClickListener(this));
		JYWTCXDateClickListener adb_listener = new JYWTCXDateClickListener(this);
		startDateButton = (Button) findViewById(2131361863);
		startDateButton.setOnClickListener(adb_listener);
		endDateButton = (Button) findViewById(2131361865);
		endDateButton.setOnClickListener(adb_listener);
		// The layout also holds the query and date buttons of the fund order query, which this page does not use.
		for (int id : new int[] { R.id.confirm_button, R.id.start_date_btn, R.id.end_date_btn })
			findViewById(id).setVisibility(android.view.View.GONE);
		initDates();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			// month - 1 converts the 1-based field to the picker's 0-based month; any other id
			// returns null.
			datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
			dialog = datePickerDialog;
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onResume() {

		// Each resume reapplies the title and the stored dates; initDates also writes both dates
		// back to preferences.
		super.onResume();
		initView();
		initDates();
	}
}
