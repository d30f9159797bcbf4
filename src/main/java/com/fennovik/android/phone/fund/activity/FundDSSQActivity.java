/*
 * Builds and sends a scheduled redemption application form. requestFundInfo sends the code held in
 * fundCodeValue, and fillFundInfo then shows the fund's name and share and refills the account,
 * mode and cycle spinners from the reply. The cycle type selects whether the day spinner lists
 * month days or weekdays. Start and end dates come from a DatePickerDialog and are kept as display
 * text, yyyyMMdd text, int and Date. buildSubmitParams gathers the nine confirmation values from
 * the form and the reply. refreshView clears the submitting flag.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.ConfigRequest;
import com.fennovik.common.trade.config.LoginSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundDSSQActivity extends FundBaseActivity {
	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;
	private Button startDateButton;
	private Button endDateButton;
	EditText startDateEdit;
	EditText amountEdit;
	/**
	 * The date as a yyyyMMdd integer, derived from startDateText.
	 */
	private int startDateInt;
	private int endDateInt;
	Date startDate;
	Date endDate;
	DatePickerDialog datePickerDialog;
	String startDateText;
	String endDateText;
	protected String fundCodeText;
	EditText codeEdit;
	EditText nameEdit;
	EditText shareEdit;
	Spinner accountSpinner;
	private Button submitButton;
	String[] cycleNames;
	Spinner cycleSpinner;
	Spinner modeSpinner;
	Spinner daySpinner;
	AccountInfoMessage fundInfo;
	ConfigRequest config;
	/**
	 * buildSubmitParams uses these indexes to pick the account code and the mode code and name
	 * from the reply arrays.
	 */
	int selectedAccountIndex = 0;
	String fundCodeValue = "";
	int selectedCycleIndex = 0;
	int selectedModeIndex = 0;
	String[] cycleItems = { "每月", "每周" };
	/**
	 * There are 28 entries; index i stands for day i+1.
	 */
	String[] dayOfMonthItems = new String[] { "1号", "2号", "3号", "4号",
			"5号", "6号", "7号", "8号", "9号", "10号", "11号", "12号", "13号", "14号",
			"15号", "16号", "17号", "18号", "19号", "20号", "21号", "22号", "23号",
			"24号", "25号", "26号", "27号", "28号" };
	String[] weekDayItems = new String[] { "星期一", "星期二", "星期三", "星期四",
			"星期五" };
	boolean checkedFlag = false;
	DssqQueryCallback queryCallback = new DssqQueryCallback(this, this);
	DssqRequestCallback requestCallback = new DssqRequestCallback(this, this);
	boolean visible = false;
	/** 正在选开始日期（visible：正在选结束日期） */
	boolean clickedFlag = false;
	int selectedDayIndex = 0;
	/**
	 * refreshView sets this back to false.
	 */
	public boolean submitting = false;
	/**
	 * initDates overwrites these defaults from the clock in initViews and on every resume.
	 * startMonth is 1-based.
	 */
	int startYear = 2012;
	int startMonth = 2;
	int startDay = 14;
	private DatePickerDialog.OnDateSetListener dateSetListener = new FundDSSQDatePickerListener(this);

	public FundDSSQActivity() {
		functionId = 2050;
		setOptionEnabled(false);
	}

	private static String formatTwoDigits(int i) {
		// Pads single digits to two places: 7 becomes "07", while 12 stays "12".
		if (i < 10) {
			String s = (new StringBuilder("0")).append(i).toString();
			return s;
		} else {
			String s1 = (new StringBuilder()).append(i).toString();
			return s1;
		}
	}

	private void setStartDate(int i, int j, int k) {
		Button button = startDateButton;
		// The button shows the unpadded form, while startDateText is padded. For month 3 and day 5
		// the button reads year-3-5 and the text is the year followed by 0305, which is also
		// parsed to an int.
		String s = (new StringBuilder()).append(i).append("-").append(j)
				.append("-").append(k).toString();
		button.setText(s);
		startDateText = (new StringBuilder()).append(i).toString()
				+ formatTwoDigits(j) + formatTwoDigits(k);
		startDateInt = Integer.valueOf(startDateText).intValue();
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd");
		try {
			// A parse failure is swallowed. startDate keeps its previous value even though the
			// text and int fields are already updated.
			startDate = simpledateformat.parse(startDateText);
		} catch (Exception e) {
			return;
		}
	}

	static void updateDialogDate(FundDSSQActivity activity, int year, int month, int day) {
		// This has an effect only after onCreateDialog has built dialog 0.
		if (activity.datePickerDialog != null) {
			activity.datePickerDialog.updateDate(year, month, day);
		}
	}

	/** Shows the queried fund data and fills the spinners from it. */
	static void fillFundInfo(FundDSSQActivity activity, ResponseData responsedata) {
		// The reply must be an AccountInfoMessage. The mode and cycle spinners are reset to their
		// first entry, but the account spinner keeps its default selection.
		AccountInfoMessage info = (AccountInfoMessage) responsedata;
		activity.nameEdit.setText(info.fundName);
		activity.shareEdit.setText(info.fundShare);
		ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, info.accountNames);
		activity.accountSpinner.setAdapter(accountAdapter);
		accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.accountSpinner.setOnItemSelectedListener(new FundDSSQTextColorListener(activity));
		ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, info.modeNames);
		activity.modeSpinner.setAdapter(modeAdapter);
		modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.modeSpinner.setOnItemSelectedListener(new FundDSSQKindSpinnerListener(activity));
		activity.modeSpinner.setSelection(0, true);
		ArrayAdapter<String> cycleAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, info.cycleNames);
		activity.cycleSpinner.setAdapter(cycleAdapter);
		cycleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.cycleSpinner.setOnItemSelectedListener(new FundDSSQOptionRefreshListener(activity));
		activity.cycleSpinner.setSelection(0, true);
	}

	/**
	 * Works like setStartDate but fills the end fields. It is package-visible, whereas
	 * setStartDate is reached through applyStartDate.
	 */
	final void setEndDate(int i, int j, int k) {
		Button button = endDateButton;
		String s = (new StringBuilder()).append(i).append("-").append(j)
				.append("-").append(k).toString();
		button.setText(s);
		endDateText = (new StringBuilder()).append(i).toString()
				+ formatTwoDigits(j) + formatTwoDigits(k);
		endDateInt = Integer.valueOf(endDateText).intValue();
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = simpledateformat.parse(endDateText);
		} catch (Exception e) {
			return;
		}
	}

	/** Fills the day spinner with month days (0) or week days (1). */
	static void setupDaySpinner(FundDSSQActivity activity, int cycleType) {
		// Each call looks the spinner up again. Type 0 gives the 28 month days and type 1 the five
		// weekdays, each with its own selection listener. Any other value leaves the adapter
		// unchanged.
		activity.daySpinner = (Spinner) activity.findViewById(2131361858);
		if (cycleType == 0) {
			ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(activity,
					android.R.layout.simple_spinner_item, activity.dayOfMonthItems);
			activity.daySpinner.setAdapter(dayAdapter);
			dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.daySpinner.setOnItemSelectedListener(new FundDSSQRangeSpinnerListener(activity));
		} else if (cycleType == 1) {
			ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(activity,
					android.R.layout.simple_spinner_item, activity.weekDayItems);
			activity.daySpinner.setAdapter(dayAdapter);
			dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.daySpinner.setOnItemSelectedListener(new FundDSSQTextColorSpinnerListener(activity));
		}
	}

	static void applyStartDate(FundDSSQActivity activity, int year, int month, int day) {
		activity.setStartDate(year, month, day);
	}

	static void requestFundInfo(FundDSSQActivity activity) {
		showProgress((Context) activity);
		// Sends the current fundCodeValue, which is "" after clearInputs.
		TradeRequestBuilder.sendFiveFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCodeValue, "0",
				LoginSession.getSessionKeyByType(1), "603", activity.queryCallback, "fund_dssq", 3);
	}

	private void initDates() {
		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		endDate = date;
		startDate = date;
		// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, hence
		// the +1. The end date is placed 30 years after today on the same month and day.
		startYear = calendar.get(1);
		startMonth = 1 + calendar.get(2);
		startDay = calendar.get(5);
		setEndDate(startYear + 30, startMonth, startDay);
		setStartDate(startYear, startMonth, startDay);
		// The text is unpadded, for example a day of 5 shows as 5 rather than 05.
		startDateEdit.setText((new StringBuilder()).append(startYear)
				.append("-").append(startMonth).append("-").append(startDay));
	}

	/** 委托发出或取消之后：可以再提交 */
	static void refreshView(FundDSSQActivity activity) {
		activity.submitting = false;
		dismissProgress();
	}

	/**
	 * daySpinner is assigned only in setupDaySpinner, so that method must have run before this
	 * one.
	 */
	static void clearInputs(FundDSSQActivity activity) {
		activity.codeEdit.setText("");
		activity.nameEdit.setText("");
		activity.shareEdit.setText("");
		activity.amountEdit.setText("");
		activity.accountSpinner.setSelection(0, true);
		activity.fundCodeValue = "";
		activity.daySpinner.setSelection(0, true);
		activity.cycleSpinner.setSelection(0, true);
		activity.modeSpinner.setSelection(0, true);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903058;
	}

	public final String[] buildSubmitParams(ResponseData responsedata,
			int paramInt) {
		// Element 4 stays null when paramInt is neither 0 nor 1. Each spinner position must lie
		// within the matching reply array, or an ArrayIndexOutOfBoundsException is thrown.
		String[] arrayOfString = new String[9];
		AccountInfoMessage info = (AccountInfoMessage) responsedata;
		arrayOfString[0] = info.fundCode;
		arrayOfString[1] = info.fundName;
		arrayOfString[2] = info.fundCompany;
		arrayOfString[3] = info.cycleNames[cycleSpinner.getSelectedItemPosition()];

		if (paramInt == 0)
			arrayOfString[4] = dayOfMonthItems[daySpinner
					.getSelectedItemPosition()];
		else if (paramInt == 1)
			arrayOfString[4] = weekDayItems[daySpinner
					.getSelectedItemPosition()];
		arrayOfString[5] = amountEdit.getText().toString();
		// Both dates are taken as the unpadded button text, not in yyyyMMdd form.
		arrayOfString[6] = startDateButton.getText().toString();
		arrayOfString[7] = endDateButton.getText().toString();
		// Joins the mode code and the mode name with one space between them.
		arrayOfString[8] = info.modeCodes[selectedModeIndex] + " "
				+ info.modeNames[selectedModeIndex];
		// As a side effect, fundCodeText is set to the account code at selectedAccountIndex.
		fundCodeText = info.accountCodes[selectedAccountIndex];
		return arrayOfString;
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		titleView.setText("定赎申请 ");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		codeEdit = (EditText) findViewById(2131361853);
		nameEdit = (EditText) findViewById(2131361854);
		shareEdit = (EditText) findViewById(2131361855);
		amountEdit = (EditText) findViewById(2131361859);
		amountEdit.addTextChangedListener(new AmountTextWatcher());
		startDateEdit = (EditText) findViewById(2131361860);
		submitButton = (Button) findViewById(2131361866);
		startDateLayout = (LinearLayout) findViewById(2131361862);
		endDateLayout = (LinearLayout) findViewById(2131361864);
		codeEdit.addTextChangedListener(new DssqFundCodeWatcher(this, (byte) 0));
		DssqDateClickListener dssqdateclicklistener = new DssqDateClickListener(
				this);
		// A single listener serves both date buttons.
		startDateButton = (Button) findViewById(2131361863);
		startDateButton.setOnClickListener(dssqdateclicklistener);
		endDateButton = (Button) findViewById(2131361865);
		endDateButton.setOnClickListener(dssqdateclicklistener);
		modeSpinner = (Spinner) findViewById(2131361861);
		accountSpinner = (Spinner) findViewById(2131361856);
		cycleSpinner = (Spinner) findViewById(2131361857);
		// These two local cycle labels apply only until fillFundInfo replaces the adapter with the
		// reply's cycle names.
		if (cycleSpinner != null) {
			ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, cycleItems);
			cycleSpinner.setAdapter(dateAdapter);
			dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			cycleSpinner.setOnItemSelectedListener(new FundDSSQOptionSpinnerListener(this));
			cycleSpinner.setSelection(0, true);
		}
		submitButton = (Button) findViewById(2131361866);
		DssqSubmitClickListener dssqsubmitclicklistener = new DssqSubmitClickListener(
				this);
		submitButton.setOnClickListener(dssqsubmitclicklistener);
		// initDates writes to the date buttons and startDateEdit, so it must run after they have
		// been looked up.
		initDates();
	}

	@Override
	protected Dialog onCreateDialog(int i) {
		Object obj = null;
		switch (i) {
		default:
			break;

		case 0:
			// DatePickerDialog expects a zero-based month, so 1 is taken off the stored 1-based
			// month. Only id 0 yields a dialog; any other id returns null.
			datePickerDialog = new DatePickerDialog(this, dateSetListener,
					startYear, startMonth - 1, startDay);
			obj = datePickerDialog;
			break;
		}
		return ((Dialog) (obj));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The dates are reset to today and thirty years ahead on every resume, so dates picked
		// earlier are discarded.
		initDates();
		super.onResume();
	}
}
