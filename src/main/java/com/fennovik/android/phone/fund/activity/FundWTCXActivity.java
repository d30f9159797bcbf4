/*
 * Lets the user pick a start and end date for the fund order query and keeps each in three forms:
 * button text, a yyyyMMdd string with its int value, and a parsed Date. Both strings are also
 * written to ExtraBundle under JY_WTCX_START_DATE and JY_WTCX_END_DATE, which FundWTCXListActivity
 * reads back. initDates restores the dates from that bundle, or falls back to today, when the
 * views are built and on every resume; the picker dialog with id 0 starts from the year, month and
 * day fields it leaves behind.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundWTCXActivity extends FundQueryActivity
{

	private Button endDateButton;
	private Button startDateButton;
	private Button queryButton;

	int startDateInt, endDateInt;
	Date startDateObj, endDateObj;
	private String startDateText, endDateText;
	boolean isLocal = false;
	public boolean dateChanged = false;
	DatePickerDialog datePicker;
	/**
	 * Starting values only; initDates overwrites year, month and day with the end or start date it
	 * applies.
	 */
	int year = 2012;
	int month = 2;
	int day = 14;

	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickedListener(this);

	private static String padTwoDigits(int x)
	{
		// Example: 7 becomes "07" and 12 stays "12", which keeps the yyyyMMdd strings eight digits
		// long.
		return x < 10 ? "0" + x : "" + x;
	}

	void updateStartDate(int year, int month, int day)
	{
		// Button text is not padded, so month 3 and day 5 show as -3-5, while startDateText gets
		// 0305 and startDateInt the same eight digits as a number.
		startDateButton.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day));
		startDateText = "" + year;
		startDateText += padTwoDigits(month);
		startDateText += padTwoDigits(day);
		startDateInt = Integer.valueOf(startDateText);

		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
		try
		{
			// A parse failure is swallowed and leaves startDateObj at its previous value.
			startDateObj = dateformat.parse(startDateText);
		}
		catch (Exception e)
		{
		}
		ExtraBundle.putString("JY_WTCX_START_DATE", startDateText);
	}

	// Moves the open date picker, if one was created, to the given date
	void updateDialogDate(int year, int month, int day)
	{
		if (datePicker != null)
		{
			datePicker.updateDate(year, month, day);
		}
	}

	/** 日期选择框显示的日期，month 从 0 起 */
	final void setDialogDate(int year, int month, int day)
	{
		if (datePicker != null)
			datePicker.updateDate(year, month, day);
	}

	final void updateEndDate(int year, int month, int day)
	{
		endDateButton.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day));
		endDateText = "" + year;
		endDateText += padTwoDigits(month);
		endDateText += padTwoDigits(day);
		endDateInt = Integer.valueOf(endDateText);

		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
		try
		{
			endDateObj = dateformat.parse(endDateText);
		}
		catch (Exception e)
		{
		}
		ExtraBundle.putString("JY_WTCX_END_DATE", endDateText);
	}

	private void initDates()
	{

		endDateText = ExtraBundle.getString("JY_WTCX_END_DATE");
		startDateText = ExtraBundle.getString("JY_WTCX_START_DATE");
		Calendar localTime = Calendar.getInstance();
		// With no saved end date both dates default to today, and localTime stays at today for the
		// start date below.
		if (TextUtils2.isEmpty(endDateText))
		{
			endDateObj = localTime.getTime();
			startDateObj = endDateObj;
		}
		else
		{

			// Otherwise localTime moves to the saved end date, so if the start date below is
			// missing it falls back to the end date rather than to today.
			endDateObj = DateUtils.parseDate(endDateText);
			localTime.setTime(endDateObj);
		}
		// Calendar.MONTH is 0-based, hence the +1 for the text and yyyyMMdd strings.
		year = localTime.get(Calendar.YEAR);
		month = localTime.get(Calendar.MONTH) + 1;
		day = localTime.get(Calendar.DAY_OF_MONTH);
		updateEndDate(year, month, day);

		if (TextUtils2.isEmpty(startDateText))
		{
			startDateObj = localTime.getTime();
		}
		else
		{
			startDateObj = DateUtils.parseDate(startDateText);
			localTime.setTime(startDateObj);
			year = localTime.get(Calendar.YEAR);
			month = localTime.get(Calendar.MONTH) + 1;
			day = localTime.get(Calendar.DAY_OF_MONTH);
		}
		// If the start string was empty, year, month and day still hold the end date's values, so
		// the start is set equal to the end.
		updateStartDate(year, month, day);

	}

	@Override
	protected final int getLayoutId()
	{
		return 2130903189;
	}

	public FundWTCXActivity()
	{
		// 2020 is the same number FundWTCXListActivity.onRequery passes to startPage.
		super.pageId = 2020;
		super.setAutoRefresh(false);
	}

	@Override
	protected final void setupTitle()
	{
		super.setupTitle();
		super.titleView.setText("基金委托查询");
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		// The layout also holds the date buttons of the trade order queries, which this page does not use.
		for (int id : new int[] { R.id.date_range_button, R.id.startDate, R.id.endDate })
			findViewById(id).setVisibility(View.GONE);
		queryButton = (Button) findViewById(R.id.confirm_button);
		queryButton.setOnClickListener(new DateRangeQueryListener(this));

		DatePickerClickListener listener = new DatePickerClickListener(this);
		startDateButton = (Button) findViewById(R.id.start_date_btn);
		// With date selection turned off in AppConfig both buttons are disabled, so the dates come
		// only from ExtraBundle or today.
		if (AppConfig.DATE_SELECT_ENABLED)
			startDateButton.setOnClickListener(listener);
		else startDateButton.setEnabled(false);
		endDateButton = (Button) findViewById(R.id.end_date_btn);
		if (AppConfig.DATE_SELECT_ENABLED)
			endDateButton.setOnClickListener(listener);
		else endDateButton.setEnabled(false);
		// initDates must run after both buttons are found, because updateEndDate and
		// updateStartDate set their text.
		initDates();

	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		DatePickerDialog dialog = null;
		switch (id)
		{
		case 0:
			// month is 1-based in these fields, so one is subtracted for the picker; only id 0
			// builds a dialog and any other id returns null.
			datePicker = new DatePickerDialog(this, dateSetListener, year,
					month - 1, day);
			dialog = datePicker;
			break;
		}
		return dialog;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		setupTitle();
		// Rereading the dates on each resume picks up values another page has since written to
		// ExtraBundle.
		initDates();

	}
}
