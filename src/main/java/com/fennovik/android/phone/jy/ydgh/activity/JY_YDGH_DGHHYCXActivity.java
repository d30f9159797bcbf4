/*
 * Lets the user pick a start and end date and keeps both in AppState.extraBundle under the
 * JY_YDGH_DGHHYCX date keys, which JY_YDGH_DGHHYCXListActivity reads. initData connects the date
 * buttons and the query button to listeners in this package, then calls loadSavedDates; onResume
 * calls it again. loadSavedDates restores the saved dates or falls back to today and one week
 * ahead. The two date setters update a date's label, yyyyMMdd text, int value, Date and bundle
 * entry in one step. Dialog 0 opens a DatePickerDialog on the default date fields.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_YDGH_DGHHYCXActivity extends JYQueryActivity
{
	boolean dateChanged = false;
	public boolean pendingRefresh = false;
	/**
	 * loadSavedDates replaces these values. The month here is 1-based, while the picker dialog
	 * uses a 0-based month.
	 */
	int defaultYear = 2012;
	int defaultMonth = 2;
	int defaultDay = 14;
	DatePickerDialog datePickerDialog;

	private DatePickerDialog.OnDateSetListener dateSetListener = new DghhyDateSetListener(
			this);

	private static String padTwoDigits(int i)
	{
		// Adds a leading zero below 10, so 3 gives "03" and 11 gives "11".
		return (i < 10) ? ("0" + i) : ("" + i);
	}

	int startDateValue;
	int endDateValue;
	private String startDateText;
	private String endDateText;

	Date startDate;
	Date endDate;

	@Override
	protected final int getLayoutId()
	{

		return 2130903178;
	}

	private Button startDateButton;
	private Button endDateButton;

	public JY_YDGH_DGHHYCXActivity()
	{
		super();

		pageIndex = 1122;
	}

	private void setStartDate(int year, int month, int day)
	{
		// The label is unpadded and the stored text is padded. For example, (2013, 11, 4) shows
		// "2013-11-4", stores "20131104" and sets startDateValue to 20131104.
		startDateButton.setText(year + "-" + month + "-" + day);
		startDateText = year + "";
		startDateText += padTwoDigits(month);
		startDateText += padTwoDigits(day);
		startDateValue = Integer.valueOf(startDateText).intValue();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try
		{
			// A failed parse is swallowed, so startDate keeps its earlier value while the text and
			// the bundle still change.
			startDate = sdf.parse(startDateText);
		} catch (Exception e)
		{

		}
		// Writing to the shared bundle is how the list page gets the start date and how
		// loadSavedDates restores it later.
		AppState.extraBundle.putString("JY_YDGH_DGHHYCX_START_DATE", startDateText);
	}

	// Moves the date picker, if it was already created, to the given date.
	static void updateDatePicker(JY_YDGH_DGHHYCXActivity activity, int year, int month, int day)
	{
		if (activity.datePickerDialog != null)
		{
			activity.datePickerDialog.updateDate(year, month, day);
		}
	}

	final void setEndDate(int year, int month, int day)
	{
		// Mirrors setStartDate for the end date, storing under the END_DATE key.
		endDateButton.setText(year + "-" + month + "-" + day);
		endDateText = year + "";
		endDateText += padTwoDigits(month);
		endDateText += padTwoDigits(day);
		endDateValue = Integer.valueOf(endDateText).intValue();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try
		{
			endDate = sdf.parse(endDateText);
		} catch (Exception e)
		{

		}
		AppState.extraBundle.putString("JY_YDGH_DGHHYCX_END_DATE", endDateText);
	}

	// Lets the listeners in this package set the start date.
	static void applyStartDate(JY_YDGH_DGHHYCXActivity activity, int year, int month, int day)
	{
		activity.setStartDate(year, month, day);
	}

	private void loadSavedDates()
	{

		// Null or empty when no date has been saved, which chooses the defaults below.
		endDateText = AppState.extraBundle.getString("JY_YDGH_DGHHYCX_END_DATE");
		startDateText = AppState.extraBundle.getString("JY_YDGH_DGHHYCX_START_DATE");

		Calendar calendar = Calendar.getInstance();
		if (TextUtils2.isEmpty(endDateText))
		{
			endDate = calendar.getTime();
			// Adds 604,800,000 ms (seven days), which fits in an int, so the default end date is
			// one week after now.
			endDate.setTime(endDate.getTime() + 1000 * 60 * 60 * 24 * 7);
		}
		else
		{
			endDate = DateUtils.parseDate(endDateText);
		}
		calendar.setTime(endDate);
		defaultYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so +1 makes it the 1-based month the setters take.
		defaultMonth = calendar.get(Calendar.MONTH) + 1;
		defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
		setEndDate(defaultYear, defaultMonth, defaultDay);

		// Processing the start date last leaves it in the default fields, so the picker opens on
		// the start date. With nothing saved, that is today.
		calendar = Calendar.getInstance();
		if (TextUtils2.isEmpty(startDateText))
		{
			startDate = calendar.getTime();
		}
		else
		{
			startDate = DateUtils.parseDate(startDateText);
			calendar.setTime(startDate);
		}
		defaultYear = calendar.get(Calendar.YEAR);
		defaultMonth = calendar.get(Calendar.MONTH) + 1;
		defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
		setStartDate(defaultYear, defaultMonth, defaultDay);
	}

	@Override
	protected final void onBackClick(View view)
	{
		// Goes to page 1121 with the shared bundle unless pageIndex is 1020; the constructor sets
		// it to 1122.
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020)
		{

			super.onBackClick(view);
		}
		else
		{

			openActivity(1121, AppState.extraBundle, -1, true);
		}
	}

	@Override
	protected final void initView()
	{
		super.initView();
		titlesQ2.setText("待购回合约查询");
		titlesQ2.setEnabled(false);
		if (rightButton != null)
		{
			rightButton.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	private Button queryButton;

	@Override
	protected final void initData()
	{
		super.initData();

		queryButton = (Button) findViewById(R.id.Button03);
		// The query button has its own listener, while one DghhyDateFieldClickListener instance
		// serves both date buttons.
		queryButton.setOnClickListener(new DghhyConfirmClickListener(this));

		DghhyDateFieldClickListener dateFieldListener = new DghhyDateFieldClickListener(
				this);

		startDateButton = (Button) findViewById(R.id.Button01);
		startDateButton.setOnClickListener(dateFieldListener);

		endDateButton = (Button) findViewById(R.id.Button02);
		endDateButton.setOnClickListener(dateFieldListener);

		// Runs after both buttons are found, because the setters write to their labels.
		loadSavedDates();
	}

	@Override
	public final void onBackKey()
	{
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020)
		{

			super.onBackKey();
		}
		else
		{

			openActivity(1121, AppState.extraBundle, -1, true);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case 0:
			// The stored month is 1-based, so it is lowered by one for DatePickerDialog.
			datePickerDialog = new DatePickerDialog(this, dateSetListener, defaultYear,
					defaultMonth - 1, defaultDay);
			return datePickerDialog;
		}
		// Only id 0 creates a dialog.
		return null;
	}

	@Override
	protected void onResume()
	{
		// After the base resume, the title is set again and the saved dates are reloaded, so the
		// form shows the current bundle values.
		super.onResume();

		initView();
		loadSavedDates();
	}
}
