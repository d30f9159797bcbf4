/*
 * Lets the user pick a statement date and then opens the statement list page (1083) for that date.
 * initData shows today through updateDateDisplay, which keeps year, month and day with a 1-based
 * month. onCreateDialog builds date dialog 0 from those same fields, turning the month back into
 * the 0-based form the picker expects. The query button writes dateKey() into the shared
 * AppState.extras under JY_DZD_DATE before opening page 1083, and the list page reads the date
 * back from there.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;
import java.util.Date;

/**
 * 对账单: 选择日期后打开对账单列表 (1083), 日期经 AppState.extras 的 "JY_DZD_DATE" 传过去.
 */
public class JY_DZD_Activity extends JYBaseActivity {

	// 由日期按钮打开选择框时为 true, 选定后刷新显示
	boolean datePickPending = false;
	Date currentDate;
	int year;
	int month;
	int day;
	private Button startButton;
	private DatePickerDialog datePicker;

	public JY_DZD_Activity() {
		pageIndex = 1082;
		setTabBarEnabled(false);
		// Starts at the current moment, so currentDate already holds a value before initData runs.
		currentDate = Calendar.getInstance().getTime();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dzd;
	}

	@Override
	protected final void initView() {
		super.initView();
		titleText = "对账单";
		titleLabel.setText(titleText);
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		startButton = (Button) findViewById(R.id.jy_dzd_start_btn);
		startButton.setOnClickListener(new DzdDateButtonListener(this));
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH is 0-based, so the +1 gives the 1-based month that updateDateDisplay
		// expects; January (0) is shown as 1.
		updateDateDisplay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
		findViewById(R.id.jy_dzd_query_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TradeTimeoutConfig.markActivity();
				// The date has to be in the shared bundle before openActivity runs, because the
				// list page reads it from AppState.extras when it resumes.
				AppState.extras.putString("JY_DZD_DATE", dateKey());
				openActivity(1083, AppState.extras, -1, false);
			}
		});
	}

	/** 选择框的初始日期, month 从 0 起 */
	final void setPickerDate(int year, int month, int day) {
		this.year = year;
		// The picker's month is 0-based and is stored 1-based; a picker month of 2 is stored as 3,
		// and onCreateDialog's month - 1 turns it back into 2.
		this.month = month + 1;
		this.day = day;
		if (datePicker != null) {
			// Only the picker that already exists needs syncing, because a newly built dialog
			// takes its start date from these fields.
			datePicker.updateDate(year, month, day);
		}
	}

	/** 显示所选日期, month 从 1 起 */
	final void updateDateDisplay(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		Calendar cal = Calendar.getInstance();
		// Month goes back to 0-based for Calendar.set, so a displayed month of 3 sets Calendar
		// month 2.
		cal.set(year, month - 1, day);
		currentDate = cal.getTime();
		startButton.setText(year + "-" + month + "-" + day);
	}

	// yyyyMMdd
	final String dateKey() {
		// Each field is zero-padded, so month 3 and day 7 become "03" and "07" and a four-digit
		// year gives an eight-digit key.
		return String.format("%04d%02d%02d", year, month, day);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			// Built from the last stored date, with the 1-based month turned back to 0-based; the
			// instance is kept so setPickerDate can update it later.
			datePicker = new DatePickerDialog(this, new DzdDateSetListener(this), year, month - 1, day);
			return datePicker;
		}
		return null;
	}
}
