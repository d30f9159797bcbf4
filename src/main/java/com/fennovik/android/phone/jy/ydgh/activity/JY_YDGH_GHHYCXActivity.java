/*
 * Lets the user choose a start and end date for the repurchased-contract query and keeps both
 * dates in AppState.extraBundle under the JY_YDGH_GHHYCX_START_DATE and JY_YDGH_GHHYCX_END_DATE
 * keys. initData attaches listeners to the submit button and both date buttons, each listener
 * built with this activity, and then calls loadSavedDates. loadSavedDates takes each date from the
 * bundle, or defaults to today and seven days from now. setStartDate and setEndDate keep four
 * forms of a date in step (button label, yyyyMMdd text, int and Date) and write the text back to
 * the bundle. onCreateDialog opens the date picker on the year, month and day fields.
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

public class JY_YDGH_GHHYCXActivity extends JYQueryActivity {

	DatePickerDialog datePickerDialog;
	private Button startDateButton, endDateButton;// 开始、结束日期
	private Button submitButton;// 查询按钮
	/** 日期值(int) */
	int startDateInt, endDateInt;
	/** 日期值(Date) */
	Date startDate, endDate;
	/** 日期值(yyyyMMdd) */
	private String startDateText;
	private String endDateText;

	boolean dateChanged = false;

	public boolean queryPending = false;

	int year = 2012;
	int month = 2;
	int day = 14;

	/**
	 * Created during field initialisation, so the listener receives this activity before the
	 * constructor body runs.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new GHHYCXDateSetListener(this);

	// 补充前导0
	private static String padTwoDigits(int number) {
		// Puts a leading zero before one-digit values so a month or day always takes two
		// characters: 7 gives "07" and 12 stays "12". The eight-character yyyyMMdd text depends on
		// this.
		return (number < 10) ? "0" + number : "" + number;
	}

	public JY_YDGH_GHHYCXActivity() {
		// Page index of this condition screen. The results list opens page 1127 to return here.
		pageIndex = 1127;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_ydgh_ghhycx;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("已购回合约查询");
		titlesQ2.setEnabled(false);
		// rightButton can be null here, so it is hidden only when present.
		if (rightButton != null) {
			rightButton.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();

		// 提交按钮
		submitButton = (Button) findViewById(R.id.jy_submitbutton);
		GHHYCXSearchClickListener viewClickListener = new GHHYCXSearchClickListener(this);
		submitButton.setOnClickListener(viewClickListener);
		
		// 日期设置按钮

		GHHYCXDatePickClickListener clickListener = new GHHYCXDatePickClickListener(this);

		startDateButton = (Button) findViewById(R.id.start_cal_image);
		startDateButton.setOnClickListener(clickListener);
		endDateButton = (Button) findViewById(R.id.end_cal_image);
		endDateButton.setOnClickListener(clickListener);

		// Must run after both buttons are found, because setStartDate and setEndDate write into
		// their labels.
		loadSavedDates();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 标题名
		initView();
		// Reads the bundle again on each resume, so the buttons show whatever the keys hold now.
		loadSavedDates();
	}

	@Override
	protected final void onBackClick(View v) {
		TradeTimeoutConfig.markActivity();
		// markActivity runs on both paths. Only a pageIndex of 1020 takes the base back behaviour.
		// Any other value opens page 1121, the index the home activity sets, and passes along the
		// shared extraBundle.
		if (pageIndex == 1020) {
			super.onBackClick(v);
		} else {
            // 返回约定购回首页
            openActivity(1121,AppState.extraBundle,-1,true);
		}
	}

	@Override
	public final void onBackKey() {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackKey();
		} else {
            // 返回约定购回首页
            openActivity(1121,AppState.extraBundle,-1,true);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only id 0 produces a dialog; any other id returns null.
		switch (id) {
		case 0:
			// 创建一个DatePickerDialog实例
			datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
			dialog = datePickerDialog;
			break;

		}
		return dialog;
	}

	/**
	 * 设置开始日期
	 */
	void setStartDate(int year, int month, int day) {
		// The label is not padded (month 3, day 5 show as "3" and "5"), while the stored text
		// below uses "03" and "05".
		startDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
		String dateTemp = year + "";
		dateTemp += padTwoDigits(month);
		dateTemp += padTwoDigits(day);
	
		startDateText = dateTemp;

		// Because the text is padded, the int orders the same way as the dates it encodes. A value
		// ending 0305 compares below one ending 1001.
		startDateInt = Integer.valueOf(dateTemp);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

		// If parsing throws, the exception is discarded and startDate keeps its previous value.
		try {
			startDate = format.parse(dateTemp);
		} catch (Exception e) {
		}
		// The results list reads this key to get its start date.
		AppState.extraBundle.putString("JY_YDGH_GHHYCX_START_DATE", startDateText);
	}

	/**
	 * 设置结束日期
	 * 
	 */
	final void setEndDate(int year, int month, int day) {
		// Builds the label, the text, the int and the Date the same way as setStartDate, but for
		// the end button, the end fields and the end key.
		endDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
		String dateTemp = year + "";
		dateTemp += padTwoDigits(month);
		dateTemp += padTwoDigits(day);
		endDateText = dateTemp;
		endDateInt = Integer.valueOf(dateTemp);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

		try {
			endDate = format.parse(dateTemp);
		} catch (Exception e) {
		}
		AppState.extraBundle.putString("JY_YDGH_GHHYCX_END_DATE", endDateText);
	}

	/**
	 * 同步日期选择对话框中显示的日期
	 */
	void updateDatePickerDialog(int year, int month, int day) {
		if (datePickerDialog != null) {
			// datePickerDialog exists only after onCreateDialog has run; before that, calls do
			// nothing. The month is passed through unchanged, so callers must already give a
			// zero-based month.
			datePickerDialog.updateDate(year, month, day);
		}
	}
	
	private void loadSavedDates() {
        // These are the keys written by setStartDate and setEndDate.
        endDateText = AppState.extraBundle
                .getString("JY_YDGH_GHHYCX_END_DATE");
        
        startDateText = AppState.extraBundle
                .getString("JY_YDGH_GHHYCX_START_DATE");

        Calendar calendar = Calendar.getInstance();

        // If the saved end date is empty or missing, the end date becomes now plus 604800000 ms,
        // which is 7 × 24 × 3600 × 1000, or seven days.
        if (!TextUtils2.isEmpty(endDateText)) {
            endDate = DateUtils.parseDate(endDateText);
        } else {
            endDate = calendar.getTime();
            // 默认结束日期为7天后
            endDate.setTime(endDate.getTime() + 604800000L);
        }
        // year, month and day are first set to the end date. The start date below overwrites them.
        calendar.setTime(endDate);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // setEndDate also stores the default in the bundle, so later loads find a saved value.
        setEndDate(year, month, day);

        // A new Calendar is needed because the old one now holds the end date. With no saved start
        // date it stays at the current time.
        calendar = Calendar.getInstance();

        if (!TextUtils2.isEmpty(startDateText)) {
            startDate = DateUtils.parseDate(startDateText);
            calendar.setTime(startDate);
        } else {
            startDate = calendar.getTime();
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Called last, so the start date is what the year, month and day fields keep for
        // onCreateDialog.
        setStartDate(year, month, day);

    }
}
