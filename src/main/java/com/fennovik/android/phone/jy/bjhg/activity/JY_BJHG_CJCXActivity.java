/*
 * Lets the user pick a start date and an end date for a trade query, and stores both as yyyyMMdd
 * strings in AppState.ExtraBundle, where the list screen reads them. loadSavedDates restores the
 * dates from the bundle, or uses today for both on first entry. It passes them through
 * setStartDate and setEndDate, which update the button text, the int and Date fields and the
 * bundle. initData wires the buttons and then loads the dates, and onResume runs initView and
 * loadSavedDates again. The picker dialog with id 0 opens on the current year, month and day
 * fields.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_BJHG_CJCXActivity extends JYQueryActivity {
	private Button startDateButton;
	private Button endDateButton;
	private Button queryButton;
	DatePickerDialog datePickerDialog;
	boolean startDateSet;
	boolean endDateSet;
	int startDateInt;
	int endDateInt;
	Date startDate;
	Date endDate;
	private String startDateText;
	private String endDateText;
	/**
	 * Pads a one-digit number with a leading zero: 3 gives "03" and 12 gives "12", so month and
	 * day always take two characters.
	 */
	private static String padZero(int inInt) {
		String outStr = "";
		if (inInt < 10) {
			outStr = "0" + inInt;
		} else {
			outStr = "" + inInt;
		}
		return outStr;
	}
	

	private void setStartDate(int year, int month, int day) {
		// The button shows the unpadded form, so month 3 and day 5 appear as "-3-5", while
		// startDateText gets "0305" after the year.
		startDateButton.setText(year+"-"+month+"-"+day);
		
		startDateText = ""+year+padZero(month)+padZero(day);
		// Because the text is yyyyMMdd, the eight-digit int sorts dates in time order when
		// compared as numbers.
		startDateInt =  Integer.valueOf(startDateText);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			startDate = simpleDateFormat.parse(startDateText);
		} catch (Exception e) {}
		// Storing the text in the shared bundle lets the list screen, and a later loadSavedDates,
		// see the same start date.
		AppState.ExtraBundle.putString(KEY_START_DATE, startDateText);
	}

	/**
	 * This only moves a picker that already exists. Before onCreateDialog has run,
	 * datePickerDialog is null and the call does nothing.
	 */
	static void updateDialogDate(JY_BJHG_CJCXActivity activity, int year, int month, int day) {
		if (activity.datePickerDialog != null) {
			activity.datePickerDialog.updateDate(year, month, day);
		}
	}

	/**
	 * 设置结束日期
	 */
	final void setEndDate(int year, int month, int day) {
		endDateButton.setText(year+"-"+month+"-"+day);
		
		
		endDateText = ""+year+padZero(month)+padZero(day);
		endDateInt =  Integer.valueOf(endDateText);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = simpleDateFormat.parse(endDateText);
		} catch (Exception e) {}
		AppState.ExtraBundle.putString(KEY_END_DATE, endDateText);
	}

	static void applyStartDate(JY_BJHG_CJCXActivity activity, int year, int month, int day) {
		activity.setStartDate(year, month, day);
	}
	

	private CJCXDateSetListener dateSetListener = new CJCXDateSetListener(this);
	public JY_BJHG_CJCXActivity() {
		pageIndex = 1107;
	}
	int year = 2012;
	int month = 2;
	int day = 14;
	private static final String KEY_END_DATE = "JY_BJHG_CJCX_END_DATE";
	private static final String KEY_START_DATE = "JY_BJHG_CJCX_START_DATE";
	
	private void loadSavedDates() {
		endDateText = AppState.ExtraBundle.getString(KEY_END_DATE);
		startDateText = AppState.ExtraBundle.getString(KEY_START_DATE);
		
		Calendar c = Calendar.getInstance();

		// With no saved end date the calendar stays at the current time, so both dates start at
		// today.
		if(TextUtils2.isEmpty(endDateText)) {
			// 第一次进入时
			endDate = c.getTime();
			startDate = endDate;
		}
		else {
			// 从其他窗口返回时
			endDate = DateUtils.parse(endDateText);
		
			c.setTime(endDate);
		}
		year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so adding 1 gives the 1–12 month the setters expect.
		// onCreateDialog subtracts it again for the picker.
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		setEndDate(year, month, day);
		
		// When no start date is saved, year, month and day still hold the end date's values, so
		// the start date is set equal to the end date.
		if(!TextUtils2.isEmpty(startDateText)) {
			startDate = DateUtils.parse(startDateText);
			c.setTime(startDate);
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH) + 1;
			day = c.get(Calendar.DAY_OF_MONTH);
		}
		setStartDate(year, month, day);

		
	}

	//步骤1
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_bjhg_cjcx_query;
	}
	
	@Override
	protected final void onBackClick(View v) {
		TradeTimeoutConfig.markActivity();
		// The constructor sets pageIndex to 1107, so back normally opens page 1101 with the
		// current bundle instead of returning to the parent screen.
		if (pageIndex == 1020) {
			super.onBackClick(v);
		} else {
			openActivity(1101, AppState.ExtraBundle, -1, true);
		}
	}
	//步骤2
	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("报价回购成交查询");
		titlesQ2.setEnabled(false);
		if(rightButton != null){
			rightButton.setText(ResourceHelper.getString(R.string.t_mainmenu));
		}
        this.setTitleView(titleView);
	}
	
	//步骤3
	@Override
	protected final void initData() {
		super.initData();
		
		queryButton = (Button) findViewById(R.id.bcp_idBtnQuery);
		queryButton.setOnClickListener(new CJCXQueryClickListener(this));
		CJCXDatePickClickListener dateButtonClick = new CJCXDatePickClickListener(this);
		startDateButton = (Button) findViewById(R.id.bcp_idBtnStartDate);
		startDateButton.setOnClickListener(dateButtonClick);
		
		endDateButton = (Button) findViewById(R.id.bcp_idBtnEndDate);
		endDateButton.setOnClickListener(dateButtonClick);
		
		loadSavedDates();
	}

	@Override
	public final void onBackKey() {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackKey(); //返回到父窗口。
		} else {
			//返回到报价回购主界面。
			openActivity(1101, AppState.ExtraBundle, -1, true);
		}
	}
	
    @Override  
    protected Dialog onCreateDialog(int id) {         
        Dialog dialog = null;         
        // Only id 0 builds a dialog; any other id returns null.
        switch (id) {         
        case 0:        	
        	datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month -1, day);
        	dialog = datePickerDialog;
            break;         
        }
        return dialog;         
    } 
    
    @Override  
    protected void onResume() {  
    	super.onResume();
		// initView runs again to reset the title and button text. The dates are then reloaded so
		// that values saved to the bundle while away are shown.
		this.initView();
		loadSavedDates();
    }  
}
