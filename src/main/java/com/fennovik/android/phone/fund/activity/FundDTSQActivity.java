/*
 * Runs the fixed-investment application form: fund code, name, price, account, amount, share and
 * volume fields, start and end date buttons, and spinners for period, type, purpose and deduction
 * day. initViews finds every view, attaches watchers and listeners, and ends with initToday.
 * onResume calls initToday again, so the dates go back to today on each resume. queryFundInfo
 * sends a lookup for fundCode with spinnerListener as its reply handler, and fillFundInfo copies
 * an AccountInfoMessage into the name, price and account fields. buildSubmitParams combines a
 * reply with the current spinner positions into nine strings.
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.OrderRequest;
import com.fennovik.common.trade.config.LoginSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 * 类功能说明：
 * 定投申请
 */
@SuppressWarnings("static-access")
public class FundDTSQActivity extends FundBaseActivity {	
	private Button startDateButton;
	private Button endDateButton;
	String fundCode = "";
	EditText codeEdit;
	EditText nameEdit;
	EditText priceEdit;
	EditText accountEdit;
	EditText dateEdit;
	EditText amountEdit;
	private int startDateInt;//int(startDateString)
	private int endDateInt;
  /**
   * Parsed from the yyyyMMdd string; it keeps its previous value when parsing fails.
   */
  Date startDate;
  Date endDate;
  DatePickerDialog datePickerDialog;
	String startDateStr;
	String endDateStr;
	
    Spinner periodSpinner;
    String[] modeItems;
    String[] periodItems;
    Spinner dayOfSpinner;
    Spinner typeSpinner;
    String[] typeItems;
    LinearLayout layoutOne;
    LinearLayout layoutTwo;
    LinearLayout layoutThree;
    LinearLayout layoutFour;
    Spinner purposeSpinner;
    private Button submitButton;
    AccountInfoMessage submitRequest;
    OrderRequest submitParams;
    /** 确认框和委托用的申请内容，见 buildSubmitParams */
    String[] params;
    
	int selectedDay = 0;
	int selectedWeek = 0;
	/**
	 * Only days 1 to 28 are offered, which exist in every month; position p stands for day p+1.
	 */
	String[] dayOptions = {"1号", "2号", "3号", "4号", "5号", "6号",
				"7号", "8号", "9号", "10号", "11号", "12号", "13号",
				"14号", "15号", "16号","17号", "18号", "19号", "20号",
				"21号", "22号", "23号", "24号","25号", "26号", "27号", "28号"};
	String[] weekOptions = {"星期一", "星期二", "星期三", "星期四", "星期五"};
	String[] purposeItems =  {"幸福养老", "子女教育", "家庭置业","孝敬父母", "我爱我车"};
	
	boolean initialized = false;
	FundDtsqInitCallback spinnerListener;
	FundDtsqSubscribeCallback textWatcher;
	boolean hasChanged = false;
	public boolean checked = false;
	
	public FundDTSQActivity() {
		super();
		functionId = 2027;
		setLoginRequired(false);
		// Both callbacks are built in the constructor; queryFundInfo passes spinnerListener as the
		// handler for the fund lookup reply.
		spinnerListener = new FundDtsqInitCallback(this, this);
		textWatcher = new FundDtsqSubscribeCallback(this, this);
	}

	/**
	 * 清空所有输入项并重置下拉框
	 */
	static void clearInputs(FundDTSQActivity activity) {
		// Every view touched here is found in initViews. dayOfSpinner is assigned only in
		// setupDaySpinner, so that method must have run before this one.
		activity.codeEdit.setText("");
		activity.nameEdit.setText("");
		activity.priceEdit.setText("");
		activity.amountEdit.setText("");
		activity.volumeEdit.setText("");
		activity.shareEdit.setText("");
		activity.accountEdit.setText("");
		// Until a new code is set, queryFundInfo sends an empty code.
		activity.fundCode = "";
		activity.periodSpinner.setSelection(0, true);
		activity.typeSpinner.setSelection(0, true);
		activity.purposeSpinner.setSelection(0, true);
		activity.dayOfSpinner.setSelection(0, true);
	}

	/**
	 * Left-pads one-digit values with a zero: 7 gives "07", while 12 gives "12".
	 */
	private static String padDigits(int _n) {
		if (_n < 10)
			return "0" + _n;
		return _n + "";		
	}
	private void setStartDate(int _year, int _month, int _dayOfMonth) {
		// The button shows month and day unpadded, but startDateStr pads them: month 3 and day 5
		// give button text ending in "-3-5" and a string ending in "0305".
		startDateButton.setText(new StringBuilder().append(_year).append("-").append(_month).append("-").append(_dayOfMonth));		
		// _month is 1-based here, because initToday passes the Calendar month plus one.
		startDateStr = _year + padDigits(_month) + padDigits(_dayOfMonth);
		// The 8-digit yyyyMMdd value is read as a number, so a later date gives a larger int.
		startDateInt = Integer.valueOf(startDateStr);
		
	    SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMdd" ); 
	    // A parse failure is swallowed and leaves startDate as it was.
	    try {
			startDate = sdf.parse(startDateStr);
		} catch (Exception e) {
		}
	}

	static void updateDatePicker(FundDTSQActivity activity, int _year, int _month, int _dayOfMonth) {
		// Does nothing until onCreateDialog has built the dialog for id 0.
		if (activity.datePickerDialog != null) {
			activity.datePickerDialog.updateDate(_year, _month, _dayOfMonth);
		}
	}

	/**
	 * 用查询到的基金信息填充名称、价格和账号
	 */
	static void fillFundInfo(FundDTSQActivity activity, ResponseData _data) {
		// _data must be an AccountInfoMessage with at least one entry in accounts; otherwise the
		// cast or the index fails.
		AccountInfoMessage info = (AccountInfoMessage) _data;
		activity.nameEdit.setText(info.holderId);
		activity.priceEdit.setText(info.holderType);
		activity.accountEdit.setText(info.accounts[0]);
	}
  
	final void setEndDate(int _year, int _month, int _dayOfMonth) {
		endDateButton.setText(new StringBuilder().append(_year).append("-").append(_month).append("-").append(_dayOfMonth));		
		endDateStr = _year + padDigits(_month) + padDigits(_dayOfMonth);
		endDateInt = Integer.valueOf(endDateStr);
		
	    SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMdd" ); 
	    try {
			endDate = sdf.parse(endDateStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 按扣款周期（0：按月，1：按周）设置扣款日下拉框
	 */
	static void setupDaySpinner(FundDTSQActivity activity, int _period) {
		// The spinner is looked up again on every call.
		activity.dayOfSpinner = (Spinner) activity.findViewById(2131361875);
		// _period 0 lists the 28 day labels and 1 lists the five weekday labels; any other value
		// leaves the spinner's adapter unchanged. buildSubmitParams indexes these same arrays by
		// this spinner's position, so it must receive the same _period.
		if (_period == 0) {
			ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
						activity.dayOptions);
			activity.dayOfSpinner.setAdapter(dayAdapter);
			dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.dayOfSpinner.setOnItemSelectedListener(new FundDtsqNullableColorListener(activity));
		} else if (_period == 1) {
			ArrayAdapter<String> weekAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item,
						activity.weekOptions);
			activity.dayOfSpinner.setAdapter(weekAdapter);
			weekAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.dayOfSpinner.setOnItemSelectedListener(new FundDtsqSpinnerTintListener(activity));
		}
	}

	static void applyStartDate(FundDTSQActivity activity, int _year, int _month, int _dayOfMonth) {
		activity.setStartDate(_year, _month, _dayOfMonth);
	}

	/**
	 * 按基金代码查询基金信息
	 */
	static void queryFundInfo(FundDTSQActivity activity) {
		ensureLogin(activity);
		// Looks up the fund in fundCode using the type-1 account and session key; the reply goes
		// to spinnerListener under the tag "fund_dtsq".
		TradeRequestBuilder.sendFiveFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
				LoginSession.getSessionKeyByType(1), "255", activity.spinnerListener, "fund_dtsq", 3);
	}
	
	/**
	 * Placeholders until initToday overwrites them with the current date; onCreateDialog seeds the
	 * picker from these fields.
	 */
	int year = 2012;
	int month = 2;
	int day = 14;
	final void initToday() {
	    Calendar c = Calendar.getInstance();
	    // Both dates start at the current time, so they are set even if a parse below fails.
	    startDate = endDate = c.getTime();
	    year = c.get(Calendar.YEAR);
	    // Calendar months start at 0, so 1 is added to get the 1-based month that setStartDate,
	    // setEndDate and the date text expect; onCreateDialog subtracts it again.
	    month = c.get(Calendar.MONTH) + 1;
	    day = c.get(Calendar.DAY_OF_MONTH);
	    // The end date defaults to 30 years after today, on the same month and day.
	    setEndDate(year + 30, month, day);
	    setStartDate(year, month, day);
	    dateEdit.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));	    
	}

	@Override
	protected final int getLayoutResId() {
		return 2130903060;
	}
	
	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("定投申请");
	}	
	
	@Override
	protected final void initViews() {
		super.initViews();
		codeEdit = (EditText) findViewById(R.id.optioncontract_dtsq_text_code);
		nameEdit = (EditText) findViewById(R.id.optioncontract_dtsq_text_name);
		priceEdit = (EditText) findViewById(R.id.optioncontract_dtsq_text_price);
		accountEdit = (EditText) findViewById(R.id.optioncontract_dtsq_account);		
        amountEdit = (EditText)findViewById(R.id.optioncontract_dtsq_text_amount);
        // amountEdit is read as plain text into slot 4 by buildSubmitParams.
        amountEdit.addTextChangedListener(new AmountTextWatcher());
        dateEdit = (EditText)findViewById(R.id.optioncontract_dtsq_text_date);
        submitButton = (Button)findViewById(R.id.optioncontract_dtsq_btn_submit);
        shareEdit = (EditText) findViewById(R.id.optioncontract_dtsq_text_share);
        shareEdit.addTextChangedListener(new AmountTextWatcher());
        volumeEdit = (EditText)findViewById(R.id.optioncontract_dtsq_text_volume);
        // 加载相关布局
        layoutOne  = (LinearLayout) findViewById(R.id.optioncontract_dtsq_layout1);
        layoutTwo = (LinearLayout) findViewById(R.id.optioncontract_dtsq_layout2);
        layoutThree = (LinearLayout) findViewById(R.id.optioncontract_dtsq_layout3);
        layoutFour = (LinearLayout) findViewById(R.id.optioncontract_dtsq_layout4);
        // 添加基金代码编辑框监听器
        codeEdit.addTextChangedListener(new FundDtsqFundCodeWatcher(this, (byte) 0));
        // set date
		FundDtsqDateClickListener clickListener = new FundDtsqDateClickListener(this);
	    startDateButton = (Button)findViewById(R.id.optioncontract_dtsq_startdate);
	    startDateButton.setOnClickListener(clickListener);
	    endDateButton = (Button)findViewById(R.id.optioncontract_dtsq_enddate);
	    endDateButton.setOnClickListener(clickListener);
		
        // add mode
		this.periodSpinner = (Spinner)findViewById(R.id.optioncontract_dtsq_spinner_frequency);
		// The period labels come from a string array resource; buildSubmitParams reads the label
		// at this spinner's position.
		periodItems = ResourceHelper.getStringArray(2131230844);
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, 
        						periodItems);
        periodSpinner.setAdapter(periodAdapter);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setOnItemSelectedListener(new FundDtsqModeSpinnerListener(this));
        periodSpinner.setSelection(0, true);
		this.typeSpinner = (Spinner)findViewById(R.id.optioncontract_dtsq_spinner_frequency1);
		typeItems = ResourceHelper.getStringArray(2131230843);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, 
        						typeItems);
        typeSpinner.setAdapter(typeAdapter);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setOnItemSelectedListener(new FundDtsqPeriodSpinnerListener(this));
        typeSpinner.setSelection(0, true);
  	    	
        // add purpose
		purposeSpinner = (Spinner) findViewById(R.id.optioncontract_dtsq_spinner_purpose);
		
        ArrayAdapter<String> purposeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, purposeItems);
        purposeSpinner.setAdapter(purposeAdapter);
        purposeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        purposeSpinner.setOnItemSelectedListener(new FundDtsqSpinnerColorListener(this));
        purposeSpinner.setSelection(0, true);
	    
    submitButton = (Button)findViewById(R.id.optioncontract_dtsq_btn_submit);
    FundDtsqSubmitClickListener submitClickListener = new FundDtsqSubmitClickListener(this);
    submitButton.setOnClickListener(submitClickListener);
    
	    // This runs last because it writes to dateEdit and to both date buttons found above.
	    initToday();
	}		

	/**
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog = null;
	    // Only id 0 produces a dialog; every other id returns null.
	    switch(id) {
	    case 0:
	        // DatePickerDialog takes 0-based months, hence month-1. The dialog is kept in
	        // datePickerDialog so that updateDatePicker can change its date later.
	        datePickerDialog = new DatePickerDialog(this, this.dateSetListener, year, month-1, day);
	        dialog = this.datePickerDialog;
	        break;
	    }
	    return dialog;
	}
	
	/**
	 * As a field initializer it already exists when initViews and onCreateDialog run.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new FundDtsqDatePickerListener(this) ;
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * @see Activity#onResume()
	 */
	@Override
	protected void onResume() {    
		// 初始化
			initToday();
		// Runs after initToday, so any dates picked before the pause have already been reset to
		// today.
		super.onResume();
	}
	
	public final String[] buildSubmitParams(ResponseData _data, int _period, int _type) {
		// Nine slots filled by position: 0 holder name, 1 holder id, 2 period label, 3 day or
		// weekday label, 4 amount, 5 type label, 6 and 7 depending on _type, and 8 fund type.
		String[] params = new String[9];
		AccountInfoMessage resp = (AccountInfoMessage)_data;
		params[0] = resp.holderName;
		params[1] = resp.holderId;	
        params[2] = periodItems[periodSpinner.getSelectedItemPosition()];
        // _period 0 takes a day label and 1 a weekday label; for example, _period 1 with position
        // 2 gives "星期三". Any other value leaves slot 3 null.
        if(_period==0)
        params[3] = dayOptions[dayOfSpinner.getSelectedItemPosition()];
        if(_period==1)
        params[3] = weekOptions[dayOfSpinner.getSelectedItemPosition()];
        params[4] = amountEdit.getText().toString();
        params[5] = typeItems[typeSpinner.getSelectedItemPosition()];
        // _type 0 puts the start and end button texts into slots 6 and 7. _type 1 puts the volume
        // and _type 2 the share into slot 6 only, leaving slot 7 null.
        if(_type==0){
	        params[6] = startDateButton.getText().toString();
	        params[7] = endDateButton.getText().toString();
        }
        if(_type==1){
        	params[6] = volumeEdit.getText().toString();
        }
        if(_type==2){
        	params[6] = shareEdit.getText().toString();
        }
        params[8] = resp.fundType;	
		return params;
	}
	
    /**
     * Found in initViews and cleared by clearInputs; buildSubmitParams reads it for _type 1 and
     * the share field for _type 2.
     */
    EditText volumeEdit; 
    EditText shareEdit;
}
