/*
 * Form for a contract query: a date range, a contract status and a direction. The chosen dates are
 * written to AppState.ExtraBundle under JY_WTCX_START_DATE and JY_WTCX_END_DATE, and
 * loadSavedDates reads them back on initData and on every onResume. MyJY_RZRQ_HYCXListActivity
 * reads the same keys when it builds its request. toStatusCode and toDirectionCode turn the
 * displayed labels into the codes used by that request. year, month and day hold the date last
 * loaded, and onCreateDialog uses them to seed the date picker.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyJY_RZRQ_HYCXActivity extends JYQueryActivity {
	boolean dateSet;
	private String startDateText;
	private String endDateText;
	DatePickerDialog datePickerDialog;
	Button startDateButton;
	Button endDateButton;
	private Button searchButton;
	Button statusButton;
	Button directionButton;
	int startDateValue;
	int endDateValue;
	Date startDate;
	Date endDate;
	String[] statusLabels = { "\u672A\u5E73\u4ED3\u5408\u7EA6",
			"\u5DF2\u5E73\u4ED3\u5408\u7EA6" };
	String[] directionLabels = { "\u6240\u6709", "\u878D\u8D44\u4E70\u5165",
			"\u878D\u5238\u5356\u51FA" };
	public boolean queryEnabled;
	/**
	 * month is one-based here. loadSavedDates adds 1 to the Calendar month, and onCreateDialog
	 * subtracts 1 for the picker. These initial values are replaced by loadSavedDates.
	 */
	int year;
	int month;
	int day;
	String contractStatus;
	String directionText;
	/**
	 * Handed to the DatePickerDialog built in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener;
	int statusIndex;
	int directionIndex;

	{
		this.dateSet = false;
		this.queryEnabled = false;
		this.year = 2012;
		this.month = 2;
		this.day = 14;
		this.dateSetListener = new HycxDateSetListener2(this);
		this.statusIndex =0;
		this.directionIndex =0;
		pageIndex = 1241;
		setTabBarEnabled(false);
	}
	@Override
	protected final int getLayoutId() {
		return 2130903159;
	}
	private static String padTwoDigits(int i) {
		// Pads single digits for the yyyyMMdd text: 3 gives "03", 12 stays "12".
		return i < 10 ? "0" + i : "" + i;
	}
	/**
	 * Expects a one-based month. For month 3 and day 5, the button ends in "-3-5" (unpadded) while
	 * the stored text ends in "0305".
	 */
	private void setStartDate(int year, int month, int day) {
		startDateButton
				.setText(new StringBuilder().append(year).append("-").append(
						month).append("-").append(day));
		String _yearText = "" + year;
		this.startDateText = _yearText + padTwoDigits(month)
				+ padTwoDigits(day);
		// The padded yyyyMMdd text is also kept as an int for numeric comparison.
		startDateValue = Integer.valueOf(this.startDateText);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		try {
			this.startDate = df.parse(startDateText);
		} catch (Exception e) {}
		// Written on every call so loadSavedDates and the list screen see the latest start date.
		AppState.ExtraBundle.putString("JY_WTCX_START_DATE",
				this.startDateText);

	}

	static void updateDatePicker(MyJY_RZRQ_HYCXActivity activity, int year, int month, int day) {
		// Does nothing until onCreateDialog has built the dialog. DatePickerDialog.updateDate
		// takes a zero-based month, unlike setStartDate.
		if (activity.datePickerDialog != null) {
			activity.datePickerDialog.updateDate(year, month, day);
		}
	}

	final void setEndDate(int i, int j, int k) {
		endDateButton.setText((new StringBuilder())
				.append(i).append("-").append(j).append("-").append(k));
		endDateText = (new StringBuilder()).append(i).append(padTwoDigits(j))
				.append(padTwoDigits(k)).toString();
		endDateValue = Integer.valueOf(endDateText);

		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = dateformat.parse(endDateText);
		} catch (Exception exception) {}
		AppState.ExtraBundle.putString("JY_WTCX_END_DATE", endDateText);
	}

	/**
	 * Lets static callers reach the private setStartDate.
	 */
	static void applyStartDate(MyJY_RZRQ_HYCXActivity activity, int year, int month, int day) {
		activity.setStartDate(year, month, day);
	}

	static void showOptionDialog(MyJY_RZRQ_HYCXActivity activity, int viewId) {
		// The ids match statusButton and directionButton from initData; any other id shows
		// nothing.
		if (viewId == 2131362197) {
			new AlertDialog.Builder(activity).setTitle("\u5408\u7ea6\u7c7b\u522b")
					.setSingleChoiceItems(activity.statusLabels, activity.statusIndex,
							new HycxTypeDialogListener(activity))
					.setNegativeButton("\u786e\u5b9a", null).create().show();
		} else if (viewId == 2131362198) {
			new AlertDialog.Builder(activity).setTitle("\u5408\u7ea6\u65b9\u5411")
					.setSingleChoiceItems(activity.directionLabels, activity.directionIndex,
							new HycxItemDialogListener(activity))
					.setNegativeButton("\u786e\u5b9a", null).create().show();
		}
	}

	private void loadSavedDates() {
		endDateText = AppState.ExtraBundle.getString("JY_WTCX_END_DATE");
		startDateText = AppState.ExtraBundle.getString("JY_WTCX_START_DATE");
		Calendar calendar = Calendar.getInstance();
		// With no saved end date, both dates become today, and the start falls through to the same
		// calendar, so start equals end.
		if (TextUtils2.isEmpty(endDateText)) {
			startDate = endDate = calendar.getTime();
		} else {
			endDate = DateUtils.parseDate(endDateText);
			// The calendar now holds the end date. If no start date is saved, the start takes this
			// same day.
			calendar.setTime(endDate);
		}
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// setEndDate rewrites the bundle with the value it just read, normalised to the padded
		// format.
		setEndDate(year, month, day);
		if (TextUtils2.isEmpty(startDateText)) {
			startDate = calendar.getTime();
		} else {
			startDate = DateUtils.parseDate(startDateText);
			calendar.setTime(startDate);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH) + 1;
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
		setStartDate(year, month, day);
	}

	public final String toDirectionCode(String s) {
		// Index 0 maps to an empty code, 1 to "0" and 2 to "1". Unknown labels also give an empty
		// code. s must be non-null, since equals is called on it.
		if (s.equals(directionLabels[0]))
			return "";
		else if (s.equals(directionLabels[1]))
			return "0";
		else if (s.equals(directionLabels[2]))
			return "1";
		else
			return "";
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("\u5408\u7EA6\u67E5\u8BE2");
		if (rightButton != null) {
			rightButton.setText(ResourceHelper.getString(2131296351));
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		searchButton = (Button) findViewById(2131362037);
		searchButton.setOnClickListener(new HycxQueryClickListener(this));
		HycxDatePickClickListener hycxdatepickclicklistener = new HycxDatePickClickListener(
				this);
		startDateButton = (Button) findViewById(2131361863);
		startDateButton.setOnClickListener(hycxdatepickclicklistener);
		endDateButton = (Button) findViewById(2131361865);
		endDateButton.setOnClickListener(hycxdatepickclicklistener);
		statusButton = (Button) findViewById(2131362197);
		directionButton = (Button) findViewById(2131362198);
		contractStatus = statusLabels[0];
		directionText = directionLabels[0];
		// Disabled, so the shared date listener attached above gets no clicks until the buttons
		// are enabled again.
		startDateButton.setEnabled(false);
		endDateButton.setEnabled(false);
		directionButton.setText(directionText);
		statusButton.setText(contractStatus);
		directionButton.setOnClickListener(new HycxButtonClickListener2(this));
		statusButton.setOnClickListener(new HycxButtonClickListener2(this));
		// Must run after the date buttons are found, because setStartDate and setEndDate write
		// their labels.
		loadSavedDates();
	}

	public final String toStatusCode(String s) {
		// Label 0 maps to "02", which the list screen treats as the case for report headers. Label
		// 1 maps to "1", and anything else to "".
		if (s.equals(statusLabels[0]))
			return "02";
		else if (s.equals(statusLabels[1]))
			return "1";
		else
			return "";
	}

	@Override
	protected Dialog onCreateDialog(int i) {
		Dialog dialog = null;
		switch (i) {
		// Id 0 builds the date picker from the stored one-based month, minus 1, and keeps it for
		// updateDatePicker. Other ids return null.
		case 0:
			datePickerDialog = new DatePickerDialog(this, dateSetListener,
					year, month - 1, day);
			dialog = datePickerDialog;
			break;
		default:
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initView();
		// Reloads the dates from the bundle on each resume, so changes saved elsewhere show up
		// here.
		loadSavedDates();
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		// Same exit prompt as the other screens, with HycxBackClickListener on confirm.
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "\u4ea4\u6613\u63d0\u793a", "\u786e\u5b9a\u8981\u9000\u51fa\u878d\u8d44\u878d\u5238\u5417\uff1f",
				"\u786e\u5b9a", "\u53d6\u6d88", new HycxBackClickListener(this), null);
	}
}
