/*
 * Form with a type spinner, an amount, a remark, a date button and a submit button. initViews
 * wires the controls, sets the date one day ahead and sends a fund_xjcpsz query handled by
 * queryCallback. Picking a date runs through DatePickerClickListener, dialog 0 and setDateButton,
 * which keeps the button text, selectedDate and the shared JJ_XJB_PZXXSZ_BLQX value in step.
 * getSubmitParams then collects the form values for the submit flow.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundBaseActivity;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.utils.InputTextWatcher;
import com.fennovik.common.message.PreorderResponse;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundXJBYYQKActivity extends FundBaseActivity 
{
	private Button submitButton;
	EditText amountInput;
	Spinner typeSpinner;
	String[] typeOptions;
	EditText remarkInput;
	Button dateButton;
	boolean requesting = false;
	/** 确认框和委托用的预约内容，见 getSubmitParams */
	String[] submitParams;
	/** 预约取款日期（共享参数 JJ_XJB_PZXXSZ_BLQX） */
	String reserveDate;
	PreorderResponse preorderResponse;
	boolean orderP = false;
	DateQueryCallback requestCallback = new DateQueryCallback(this,this);
	private FundXJBYYQKQueryHandler queryCallback = new FundXJBYYQKQueryHandler(this,this);

	public FundXJBYYQKActivity() 
	{
		super();
		functionId = 2047;
		setLoginRequired(false);
		
	};

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_xjbyyqk_layout;
	}

	@Override
	protected final void initTitle() {
		super.initTitle();

		this.titleText.setText("现金宝预约取款");
	}

	String[] titlesE;

	String pendingText;

	private int dateValue;

	private String dateText;

	Date selectedDate;

	/**
	 * Pads 1 to 9 with a leading zero: 5 gives 05, while 12 stays 12.
	 */
	private static String padTwoDigits(int digit) {
		return digit < 10 ? ("0" + digit) : ("" + digit);
	}

	// 更改buttontext为新日期的方法
	void setDateButton(int year, int month, int day, Button dateButton) {
		// Example: 2012, 3, 5 shows 2012-3-5 on the button and gives dateText 20120305, dateValue
		// 20120305 and the matching selectedDate. A parse failure is swallowed and leaves
		// selectedDate as it was; the shared value is written either way.
		dateButton.setText(year + "-" + month + "-" + day);
		dateText = "" + year;
		dateText = dateText + padTwoDigits(month) + padTwoDigits(day);
		dateValue = Integer.valueOf(dateText);

		SimpleDateFormat format = new SimpleDateFormat(
				"yyyyMMdd");
		try {
			selectedDate = format.parse(dateText);
		} catch (Exception e) {
		}
		ExtraBundle.putString("JJ_XJB_PZXXSZ_BLQX", dateText);
	}

	@Override
	protected final void initViews() {
		super.initViews();

		typeSpinner = (Spinner) this
				.findViewById(R.id.type_spinner);
		amountInput = (EditText) this
				.findViewById(R.id.amount_et);

		DatePickerClickListener listener = new DatePickerClickListener(this);
		this.dateButton = (Button) this.findViewById(R.id.date_button);
		dateButton.setOnClickListener(listener);

		remarkInput = (EditText) this.findViewById(R.id.remark_et);
		remarkInput.addTextChangedListener(new InputTextWatcher());

		this.submitButton = (Button) this.findViewById(R.id.SubmitButton);
		this.submitButton.setOnClickListener(new PreorderClickListener(this));

		// default to tomorrow
		Calendar calendar = Calendar.getInstance();
		// Adds 86,400,000 ms to the current time; setDateButton then gets a 1-based month from the
		// 0-based Calendar.MONTH. dateButton must already be assigned above.
		Date date = new Date(calendar.getTime().getTime() + 24 * 60 * 60 * 1000);
		calendar.setTime(date);

		setDateButton(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
				dateButton);
		// Progress is shown while the fund_xjcpsz query is out; its reply goes to queryCallback.
		showProgress(this);
		TradeRequestBuilder.sendThreeFieldNullRequest(
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getSessionKeyByType(1),
				this.queryCallback, "fund_xjcpsz");

	}

	@Override
	public final void onRefresh() {
		super.onRefresh();
	}

	DatePickerDialog datePicker;

	/**
	 * These are defaults only: DatePickerClickListener overwrites all three from selectedDate
	 * before opening dialog 0. pickerMonth is 1-based.
	 */
	int pickerYear = 2012;
	int pickerMonth = 2;
	int pickerDay = 14;
	boolean dateChosen = false;
	private DatePickerDialog.OnDateSetListener dateSetListener = new PreorderDateListener(this);

	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dialog = null;
		switch (id) {
		case 0:
			// DatePickerDialog takes a 0-based month, so pickerMonth 2 opens on month index 1; ids
			// other than 0 return null.
			this.datePicker = new DatePickerDialog(this, dateSetListener,
					pickerYear, pickerMonth - 1, pickerDay);
			dialog = this.datePicker;
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();

		if (!finishing)
			ExtraBundle.putInt("GO", 5302);
		else
			ExtraBundle.putInt("GO", -1);

		hideProgress();

		super.onPause();
	}

	@Override
	protected void onResume() {
		// requesting is cleared on every resume, and initTitle runs again after super.onResume to
		// set the title text afresh.
		requesting = false;
		super.onResume();

		initTitle();
	}

	/**
	 * Needs typeOptions set and a spinner selection; with no selection getSelectedItemPosition
	 * returns -1 and the array access throws.
	 */
	public final String[] getSubmitParams()
	{
		return new String[] {
				"预约取款设置",
				FundXJBYYQKActivity.this.typeOptions[FundXJBYYQKActivity.this.typeSpinner.getSelectedItemPosition()],
				FundXJBYYQKActivity.this.amountInput.getText().toString(),
				FundXJBYYQKActivity.this.remarkInput.getText().toString() };
	}
}
