/*
 * Collects the filters for a contract query: a contract status, a direction and a date range. The
 * date setters keep each date in several forms in step: the button text, a yyyyMMdd string, an int
 * and a parsed Date. They also write the string to ExtraBundle under the JY_WTCX keys, the same
 * keys JY_RZRQ_CJCXListActivity reads. loadSavedDates rebuilds the range from those keys in
 * initData and on every onResume, and it leaves defaultYear, defaultMonth and defaultDay on the
 * start date that onCreateDialog gives the date picker. statusToCode and directionToCode turn the
 * chosen labels into request codes.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_RZRQ_HYCXActivity extends JYQueryActivity {

	// 查询
	private Button searchButton;
	
	boolean hasDateFilter = false;

	String statusLabel;

	String directionLabel;

	// 日期列表
	DatePickerDialog datePickerDialog;
	private String startDateStr;
	private String endDateStr;
	
	Button startDateButton;
	Button endDateButton;
	public boolean autoRefresh2 = false;
	/**
	 * statusToCode and directionToCode match against these same arrays by equality, so the label
	 * texts and the mapping stay tied together.
	 */
	String[] statusOptions = { "未平仓合约", "已平仓合约" };
	String[] directionOptions = { "所有", "融资买入", "融券卖出" };

	int startYearMonthDay, endYearMonthDay;

	Date startDate, endDate;
	
	/**
	 * These use a 1-based month; loadSavedDates overwrites all three.
	 */
	int defaultYear = 2012;
	int defaultMonth = 2;
	int defaultDay = 14;

	Button statusButton;

	Button directionButton;

	// 当前选中的合约类别和合约方向
	int statusIndex = 0;
	int directionIndex = 0;

	public JY_RZRQ_HYCXActivity()
	{
		this.pageIndex = 1241;
		setTabBarEnabled(false);
	}

	/**
	 * Two-digit form for month and day: 7 becomes "07", while 12 stays "12".
	 */
	private static String padZero(int i) {
		if (i < 10)
			return "0" + i;
		else
			return "" + i;
	}

	void setStartDate(int year, int month, int day) {
		// The button shows the date without padding while startDateStr is padded, so for month 3
		// and day 5 the button text ends in "-3-5" and the string in "0305".
		startDateButton.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day));
		startDateStr = year + padZero(month) + padZero(day);
		// The int form allows numeric comparison of the two dates; month has to be 1-based here.
		startYearMonthDay = Integer.valueOf(startDateStr);
		SimpleDateFormat dateFormatl = new SimpleDateFormat("yyyyMMdd");
		// A parse failure is ignored and leaves the previous startDate in place.
		try {
			startDate = dateFormatl.parse(startDateStr);
		} catch (Exception e2) {
		}
		// Writing the key also lets loadSavedDates find this value on the next resume.
		ExtraBundle.putString("JY_WTCX_START_DATE", startDateStr);
	}

	void updateDatePicker(int year, int month, int day)
	{
		// Does nothing until onCreateDialog has built the picker; DatePickerDialog.updateDate
		// expects a zero-based month.
		if (datePickerDialog != null)
			datePickerDialog.updateDate(year, month, day);
	}

	final void setEndDate(int year, int month, int day) {
		endDateButton.setText(new StringBuilder().append(year).append("-")
				.append(month).append("-").append(day));
		endDateStr = year + padZero(month) + padZero(day);
		endYearMonthDay = Integer.valueOf(endDateStr);
		SimpleDateFormat dateFormatl = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = dateFormatl.parse(endDateStr);
		} catch (Exception e2) {
		}

		ExtraBundle.putString("JY_WTCX_END_DATE", endDateStr);
	}

	void showOptionDialog(int viewId)
	{
		if (viewId == R.id.jy_hycx_statusBtn)
		{
			new AlertDialog.Builder(this).setTitle("合约类别")
					.setSingleChoiceItems(statusOptions, statusIndex, new HycxTypeSelectListener(this))
					.setNegativeButton("确定", null).create().show();
		} else if (viewId == R.id.jy_hycx_directionBtn)
		{
			new AlertDialog.Builder(this).setTitle("合约方向")
					.setSingleChoiceItems(directionOptions, directionIndex, new HycxOptionSelectListener(this))
					.setNegativeButton("确定", null).create().show();
		}
	}
	
	private void loadSavedDates()
	{
		endDateStr = ExtraBundle.getString("JY_WTCX_END_DATE");
		startDateStr = ExtraBundle.getString("JY_WTCX_START_DATE");

		Calendar cal = Calendar.getInstance();
		// With no stored end date both dates become now, and cal stays at now.
		if (TextUtils2.isEmpty(endDateStr))
		{
			startDate = endDate = cal.getTime();
		}
		else
		{
			endDate = DateUtils.parse(endDateStr);
			cal.setTime(endDate);
		}

		// Converted to a 1-based month to match setEndDate and setStartDate.
		defaultYear = cal.get(Calendar.YEAR);
		defaultMonth = cal.get(Calendar.MONTH) + 1;
		defaultDay = cal.get(Calendar.DAY_OF_MONTH);

		setEndDate(defaultYear, defaultMonth, defaultDay);

		// With no stored start, the start takes cal's time, which is the end date at this point,
		// and the defaults stay on it, so the range becomes a single day.
		if (TextUtils2.isEmpty(startDateStr))
		{
			startDate = cal.getTime();
		}
		else
		{
			startDate = DateUtils.parse(startDateStr);
			cal.setTime(startDate);

			defaultYear = cal.get(Calendar.YEAR);
			defaultMonth = cal.get(Calendar.MONTH) + 1;
			defaultDay = cal.get(Calendar.DAY_OF_MONTH);
		}

		// After this call the defaults hold the start date, which is where the date picker opens.
		setStartDate(defaultYear, defaultMonth, defaultDay);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.jy_hycx_activity;
	}

	public final String statusToCode(String text)
	{
		String code = "";

		// Any other label gives an empty code.
		if (text.equals(statusOptions[0]))
		{
			code = "02";
		} else if (text.equals(statusOptions[1]))
		{
			code = "1";
		}

		return code;
	}

	public final String directionToCode(String text)
	{
		String code = "";
		// The first option maps to the empty string, the same result as an unknown label.
		if (text.equals(directionOptions[0]))
		{
			code = "";
		} else if (text.equals(directionOptions[1]))
		{
			code = "0";
		} else if (text.equals(directionOptions[2]))
		{
			code = "1";
		}

		return code;
	}

	@Override
	protected final void initView()
	{
		super.initView();

		titlesQ2.setText("合约查询");
		if (rightButton != null)
			rightButton.setText(ResourceHelper.getString(R.string.jy_trade));
	}

	@Override
	protected final void initData()
	{
		super.initData();

		// 查询
		searchButton = (Button) findViewById(R.id.jy_search);
		searchButton.setOnClickListener(new DateRangeClickListener2(this));

		// 日期
		HycxDateButtonListener dateClickListener = new HycxDateButtonListener(this);

		startDateButton = (Button) findViewById(R.id.startDate);
		startDateButton.setOnClickListener(dateClickListener);

		endDateButton = (Button) findViewById(R.id.endDate);
		endDateButton.setOnClickListener(dateClickListener);

		statusButton = (Button) findViewById(R.id.jy_hycx_statusBtn);

		directionButton = (Button) findViewById(R.id.jy_hycx_directionBtn);

		statusLabel = statusOptions[0];
		directionLabel = directionOptions[0];

		// Both date buttons are disabled, so clicks do not reach dateClickListener while they stay
		// in this state.
		startDateButton.setEnabled(false);

		endDateButton.setEnabled(false);

		// 方向
		directionButton.setText(directionLabel);
		statusButton.setText(statusLabel);
		directionButton.setOnClickListener(new HycxButtonClickListener(this));
		statusButton.setOnClickListener(new HycxButtonClickListener(this));
		
		// Has to run after the buttons are found, because the date setters write to
		// startDateButton and endDateButton.
		loadSavedDates();
	}
	
	
	private DatePickerDialog.OnDateSetListener dateSetListener = new HycxDateSetListener(this);

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dia = null;
		switch (id)
		{
		case 0:
			// DatePickerDialog takes a zero-based month, so one is subtracted from the 1-based
			// default. Only id 0 is handled, and any other id returns null.
			this.datePickerDialog = new DatePickerDialog(this, dateSetListener, this.defaultYear, this.defaultMonth - 1,
				this.defaultDay);
			dia = this.datePickerDialog;
		}

		return dia;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Resetting the title and reloading the dates on each resume picks up any dates stored in
		// ExtraBundle while this screen was in the background.
		initView();
		
		loadSavedDates();
	}


	@Override
	protected final void ensureLoggedIn()
	{
	}

	@Override
	protected final void confirmExit()
	{
		// Marks activity before asking whether to leave; HycxExitDialogListener handles the
		// confirm button.
		TradeTimeoutConfig.markActivity();
		String title = "交易提示";
		String message = "确定要退出融资融券吗？";

		DialogUtils.showSimpleDialog(this, title, message, "确定", "取消",
				new HycxExitDialogListener(this), null);

	}
}
