/*
 * Lets the user pick start and end dates for a margin trade-fill query (page 1234). Both dates go
 * through setStartDate and setEndDate, which update the button text, an int and a Date, and write
 * the yyyyMMdd text to AppState.ExtraBundle. Saved dates are reloaded there on the next visit.
 * selectedYear, selectedMonth and selectedDay seed date dialog 0. The access$ helpers let the
 * listener classes sync an open picker and set the start date.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 融资融券 成交查询(1234): 选择起止日期, 查询后打开成交列表(1235). 日期以 yyyyMMdd 存在
 * AppState.ExtraBundle 中, 列表页从那里读取.
 */
public class JY_RZRQ_CJCXActivity extends JYQueryActivity {
	/**
	 * Flags for which date button opened the picker; the listener classes set and read them.
	 */
	boolean pickingStartDate = false;
	boolean pickingEndDate = false;
	Date startDate;
	Date endDate;
	int startDateNum;
	int endDateNum;
	// 月份从 1 开始
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	private Button startDateButton;
	private Button endDateButton;
	private DatePickerDialog datePicker;

	public JY_RZRQ_CJCXActivity() {
		pageIndex = 1234;
		setTabBarEnabled(false);
	}

	private static String padTwoDigits(int number) {
		// Pads to two digits, so 7 becomes "07" and 12 stays "12", and a four-digit year always
		// gives eight characters.
		return number < 10 ? "0" + number : "" + number;
	}

	private void setStartDate(int year, int month, int day) {
		startDateButton.setText(year + "-" + month + "-" + day);
		// Month 3 and day 7 give the year followed by "0307"; the same text feeds the int, the
		// Date and the bundle.
		String text = year + padTwoDigits(month) + padTwoDigits(day);
		startDateNum = Integer.parseInt(text);
		try {
			// If parsing fails, the exception is ignored, startDate keeps its earlier value, and
			// the text is still saved.
			startDate = new SimpleDateFormat("yyyyMMdd").parse(text);
		} catch (Exception e) {
		}
		// Kept in the shared bundle, so the list page and the next visit to this page read the
		// same start date.
		AppState.ExtraBundle.putString("JY_WTCX_START_DATE", text);
	}

	final void setEndDate(int year, int month, int day) {
		endDateButton.setText(year + "-" + month + "-" + day);
		String text = year + padTwoDigits(month) + padTwoDigits(day);
		endDateNum = Integer.parseInt(text);
		try {
			endDate = new SimpleDateFormat("yyyyMMdd").parse(text);
		} catch (Exception e) {
		}
		AppState.ExtraBundle.putString("JY_WTCX_END_DATE", text);
	}

	// 日期对话框已建立时同步其日期(月份从 0 开始)
	static void access$300(JY_RZRQ_CJCXActivity activity, int year, int month, int day) {
		// Takes a 0-based month, as DatePickerDialog does, and does nothing until onCreateDialog
		// has built the picker.
		if (activity.datePicker != null) {
			activity.datePicker.updateDate(year, month, day);
		}
	}

	static void access$800(JY_RZRQ_CJCXActivity activity, int year, int month, int day) {
		activity.setStartDate(year, month, day);
	}

	// 没有保存的日期时起止日期都取今天
	private void loadSavedDates() {
		String endText = AppState.ExtraBundle.getString("JY_WTCX_END_DATE");
		String startText = AppState.ExtraBundle.getString("JY_WTCX_START_DATE");
		Calendar calendar = Calendar.getInstance();
		// One Calendar is reused: with a saved end date and no saved start date, the calendar is
		// still on the end date, so the start date becomes equal to the end date.
		if (!TextUtils2.isEmpty(endText)) {
			calendar.setTime(DateUtils.parse(endText));
		}
		// The end date is set before the start text moves the calendar; doing it the other way
		// round would give the end the start's value.
		setEndDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
		if (!TextUtils2.isEmpty(startText)) {
			calendar.setTime(DateUtils.parse(startText));
		}
		// The start date also becomes the picker's initial date.
		selectedYear = calendar.get(Calendar.YEAR);
		selectedMonth = calendar.get(Calendar.MONTH) + 1;
		selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
		setStartDate(selectedYear, selectedMonth, selectedDay);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_cjcx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("成交查询");
	}

	@Override
	protected final void initData() {
		super.initData();
		CjcxDatePickClickListener dateListener = new CjcxDatePickClickListener(this);
		startDateButton = (Button) findViewById(R.id.jy_btn_cjcx_startdate);
		startDateButton.setOnClickListener(dateListener);
		endDateButton = (Button) findViewById(R.id.jy_btn_cjcx_enddate);
		endDateButton.setOnClickListener(dateListener);
		((Button) findViewById(R.id.jy_btn_cjcx_query)).setOnClickListener(new CjcxQueryClickListener(this));
		loadSavedDates();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			// Built from the start-date fields, with the 1-based month turned back to 0-based for
			// the picker.
			datePicker = new DatePickerDialog(this, new CjcxDateSetListener(this), selectedYear, selectedMonth - 1,
					selectedDay);
			return datePicker;
		}
		return null;
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
				new CjcxExitDialogListener(this), null);
	}
}
