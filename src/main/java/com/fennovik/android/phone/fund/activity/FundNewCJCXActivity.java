/*
 * Lets the user pick a start and end date for a fund trade query and keeps both in the shared
 * ExtraBundle under JY_WTCX_START_DATE and JY_WTCX_END_DATE, where FundNewCJCXListActivity reads
 * them. initDates loads the saved pair, falling back to today, and passes each date to
 * setStartDate or setEndDate. Those methods update the button label, the yyyyMMdd text and its int
 * and Date forms, then write the text back to the bundle. The picker built in onCreateDialog opens
 * on the year, month and day fields, which hold a month counted from 1. Static helpers let other
 * classes in the package, such as the listeners built here, reach the private state.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundNewCJCXActivity extends FundQueryActivity
{
	private Button startDateButton;
	private Button endDateButton;
	DatePickerDialog datePicker;
	int startDateInt;
	int endDateInt;
	Date startDate;
	Date endDate;
	private String startDateText;
	private String endDateText;
	boolean dateChanged;
	public boolean initialized;
	/**
	 * year, month and day hold the date the picker opens on, with month counted from 1; initDates
	 * replaces these starting values.
	 */
	int year;
	int month;
	int day;
	private Button queryButton;
	private DatePickerDialog.OnDateSetListener dateSetListener;

	public FundNewCJCXActivity()
	{
		dateChanged = false;
		initialized = false;
		year = 2012;
		month = 2;
		day = 14;
		dateSetListener = new FundNewCJCXDateSetListener(this);
		// Screen id 2029; FundNewCJCXListActivity returns here through goTo(2029, ...).
		activityId = 2029;
		setFeatureEnabled(false);
	}
	
	/**
	 * Left-pads single digits so the yyyyMMdd text stays eight characters long: 7 gives "07",
	 * while 12 stays "12".
	 */
	private static String padTwo(int paramInt)
	{
		if (paramInt < 10)
		{
			return "0" + paramInt;
		}
		return "" + paramInt;
	}

	private void setStartDate(int paramInt1, int paramInt2, int paramInt3)
	{
		// The label is unpadded, so month 3 and day 7 show as year-3-7, while the stored text
		// below becomes the year followed by "0307".
		this.startDateButton.setText(paramInt1 + "-" + paramInt2 + "-" + paramInt3);
		this.startDateText = ("" + paramInt1 + padTwo(paramInt2) + padTwo(paramInt3));
		this.startDateInt = Integer.valueOf(this.startDateText);
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		// A parse failure is swallowed and leaves startDate at its previous value; the bundle is
		// still updated below.
		try
		{
			this.startDate = localSimpleDateFormat.parse(this.startDateText);
		}
		catch (Exception localException)
		{
		}
		ExtraBundle.putString("JY_WTCX_START_DATE", this.startDateText);
	}

	/**
	 * Does nothing until onCreateDialog has built the picker. pickerMonth goes to
	 * DatePickerDialog.updateDate unchanged, and that method counts months from 0.
	 */
	static void updatePickerDate(FundNewCJCXActivity activity, int pickerYear, int pickerMonth, int pickerDay)
	{
		if (activity.datePicker != null)
		{
			activity.datePicker.updateDate(pickerYear, pickerMonth, pickerDay);
		}
	}

	final void setEndDate(int paramInt1, int paramInt2, int paramInt3)
	{
		this.endDateButton.setText(paramInt1 + "-" + paramInt2 + "-" + paramInt3);
		this.endDateText = ("" + paramInt1 + padTwo(paramInt2) + padTwo(paramInt3));
		this.endDateInt = Integer.valueOf(this.endDateText);
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		try
		{
			this.endDate = localSimpleDateFormat.parse(this.endDateText);
		}
		catch (Exception localException)
		{
		}
		ExtraBundle.putString("JY_WTCX_END_DATE", this.endDateText);
	}

	/**
	 * Package-level way for other classes to call the private setStartDate.
	 */
	static void applyStartDate(FundNewCJCXActivity activity, int pickerYear, int pickerMonth, int pickerDay)
	{
		activity.setStartDate(pickerYear, pickerMonth, pickerDay);
	}

	/**
	 * With no saved end date, both dates become now; otherwise the calendar moves to the saved end
	 * date.
	 */
	private void initDates()
	{
		this.endDateText = ExtraBundle.getString("JY_WTCX_END_DATE");
		this.startDateText = ExtraBundle.getString("JY_WTCX_START_DATE");
		Calendar localCalendar = Calendar.getInstance();
		if (TextUtils2.isEmpty(this.endDateText))
		{
			Date localDate = localCalendar.getTime();
			this.startDate = localDate;
			this.endDate = localDate;
		}
		else
		{
			this.endDate = DateUtils.parseDate(this.endDateText);
			localCalendar.setTime(this.endDate);
		}
		this.year = localCalendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to give the 1-based month that setEndDate
		// and setStartDate expect.
		this.month = (1 + localCalendar.get(Calendar.MONTH));
		this.day = localCalendar.get(Calendar.DAY_OF_MONTH);
		setEndDate(this.year, this.month, this.day);
		// When no start date is saved, year, month and day still hold the end date's values, so
		// the start is set to the same day.
		if (TextUtils2.isEmpty(this.startDateText))
		{
			Date localDate = localCalendar.getTime();
			this.startDate = localDate;
		}
		else
		{
			this.startDate = DateUtils.parseDate(this.startDateText);
			localCalendar.setTime(this.startDate);
			this.year = localCalendar.get(Calendar.YEAR);
			this.month = (1 + localCalendar.get(Calendar.MONTH));
			this.day = localCalendar.get(Calendar.DAY_OF_MONTH);
		}
		setStartDate(this.year, this.month, this.day);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fund_new_cjcx;
	}

	@Override
	protected final void setupTitle()
	{
		super.setupTitle();
		this.titleView.setText("基金成交查询");
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		this.queryButton = ((Button) findViewById(R.id.query));
		this.queryButton.setOnClickListener(new FundNewCJCXSearchClickListener(this));
		FundNewCJCXDatePickClickListener localFundNewCJCXDatePickClickListener = new FundNewCJCXDatePickClickListener(this);
		this.startDateButton = ((Button) findViewById(R.id.start_date));
		// When dates are not selectable, both buttons are disabled and the loaded dates stay as
		// they are; otherwise both share one click listener.
		if (AppConfig.dateSelectable)
		{
			this.startDateButton.setOnClickListener(localFundNewCJCXDatePickClickListener);
		}
		else
		{
			this.startDateButton.setEnabled(false);
		}
		this.endDateButton = ((Button) findViewById(R.id.end_date));
		if (AppConfig.dateSelectable)
		{
			this.endDateButton.setOnClickListener(localFundNewCJCXDatePickClickListener);
		}
		else
		{
			this.endDateButton.setEnabled(false);
		}
		initDates();
	}

	@Override
	protected Dialog onCreateDialog(int paramInt)
	{
		DatePickerDialog localDatePickerDialog = null;
		switch (paramInt)
		{
		default:
			break;
		case 0:
			// Only dialog id 0 is handled, and any other id returns null. The month is reduced by
			// 1 because DatePickerDialog counts months from 0. The dialog is kept in datePicker so
			// updatePickerDate can move it later.
			this.datePicker = new DatePickerDialog(this, dateSetListener, this.year, -1 + this.month, this.day);
			localDatePickerDialog = this.datePicker;
		}
		return localDatePickerDialog;
	}

	@Override
	protected void onResume()
	{
		// Reloads the title and dates each time the screen resumes, picking up whatever the bundle
		// holds then, including values setStartDate and setEndDate wrote earlier.
		super.onResume();
		setupTitle();
		initDates();
	}
}
