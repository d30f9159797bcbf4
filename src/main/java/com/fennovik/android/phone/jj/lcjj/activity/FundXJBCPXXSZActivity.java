/*
 * Settings form titled 现金类产品信息(设置) with product code, name, amount, an option spinner and two
 * dates. Each date is written to AppState.ExtraBundle under JJ_XJB_PZXXSZ_BLQX or
 * JJ_XJB_PZXXSZ_ZTQX, and initViews reads those keys back when building the views. onResume sends
 * a fund_cppzxx query answered through queryCallback. The shared year, month and day fields seed
 * the one date picker dialog, whose picks go to FundXJBCPXXSZDateSetListener.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundBaseActivity;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.StockInfoRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FundXJBCPXXSZActivity extends FundBaseActivity{
	
	private EditText productCodeEdit;
	private EditText productNameEdit;
	EditText amountEdit;
	Spinner spinner;
	private Button blDateButton;
	Button ztDateButton;
	private Button saveButton;
	
	/**
	 * Each date is held as a button label, a yyyyMMdd string, an int and a Date; setBlDate and
	 * setZtDate update all four together.
	 */
	Date ztDate, blDate;
	private int ztDateInt, blDateInt;
	String ztDateStr, blDateStr;
	String[] items;
	StockInfoRecord config;
	boolean requesting = false;
	private boolean flag = false;
	FundXJBCPXXSZSaveCallback resultListener 
		= new FundXJBCPXXSZSaveCallback(this, this);
	private ProductSpinnerCallback queryCallback = new ProductSpinnerCallback(this, this);
	
	/**
	 * Zero-pads to two digits for the yyyyMMdd string: 5 gives "05", 12 stays "12".
	 */
	private static String padTwo(int num){
		return num<10?("0"+num):(""+num);
	}
	
	/**
	 * Takes a one-based month. The label is unpadded while the stored string is padded, so month 3
	 * and day 7 show as "-3-7" but are stored as "0307". A parse failure is ignored and leaves
	 * ztDate unchanged, and the string is still stored in the bundle.
	 */
	private void setZtDate(int year, int month, int day){
		ztDateButton.setText(""+year+"-"+month+"-"+day);
		ztDateStr = ""+year+padTwo(month)+padTwo(day);
		ztDateInt =Integer.valueOf(ztDateStr);
		SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd"); 
		try {
			ztDate = formater.parse(ztDateStr);
		} catch (Exception e) {}
		AppState.ExtraBundle.putString("JJ_XJB_PZXXSZ_ZTQX",ztDateStr);
	}

	/**
	 * DatePickerDialog.updateDate takes a zero-based month, and this does nothing until
	 * onCreateDialog has created the dialog.
	 */
	static void updateDatePicker(FundXJBCPXXSZActivity activity, int year, int month, int day){
		if (activity.datePickerDialog != null) {
			activity.datePickerDialog.updateDate(year, month, day);
		}
	}

	/**
	 * Same steps as setZtDate, applied to the other date and stored under JJ_XJB_PZXXSZ_BLQX.
	 */
	final void setBlDate(int year, int month, int day){
		blDateButton.setText(""+year+"-"+month+"-"+day);
		blDateStr = ""+year+padTwo(month)+padTwo(day);
		blDateInt = Integer.valueOf(blDateStr);
		SimpleDateFormat formater = new SimpleDateFormat("yyyyMMdd"); 
		try {
			blDate = formater.parse(blDateStr);
		} catch (Exception e) {}
		AppState.ExtraBundle.putString("JJ_XJB_PZXXSZ_BLQX",blDateStr);
	}

	static void applyZtDate(FundXJBCPXXSZActivity activity, int year, int month, int day){
		activity.setZtDate(year, month, day);
	}

	/**
	 * Restores both dates from the saved strings, falling back to today.
	 */
	/** 不设暂停期限：清掉暂停日期 */
	static void clearInputs(FundXJBCPXXSZActivity activity){
		// Only the string and the label are cleared; ztDate, ztDateInt and the bundle entry keep
		// their previous values.
		activity.ztDateStr = "";
		activity.ztDateButton.setText("");
	}

	/**
	 * A missing, empty or "0" stored value falls back to the current date. Calendar months are
	 * zero-based, hence the +1 before the one-based setters. Because the zt date is handled
	 * second, year, month and day end up holding its parts.
	 */
	static void loadSavedDates(FundXJBCPXXSZActivity activity){
		activity.blDateStr = AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX");
		activity.ztDateStr = AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX");
		Calendar blCalendar = Calendar.getInstance();
		if (!TextUtils2.isEmpty(activity.blDateStr) && !activity.blDateStr.equals("0")) {
			activity.blDate = DateUtils.parseDate(activity.blDateStr);
			blCalendar.setTime(activity.blDate);
		} else {
			activity.blDate = blCalendar.getTime();
		}
		activity.year = blCalendar.get(Calendar.YEAR);
		activity.month = blCalendar.get(Calendar.MONTH) + 1;
		activity.day = blCalendar.get(Calendar.DAY_OF_MONTH);
		activity.setBlDate(activity.year, activity.month, activity.day);
		Calendar ztCalendar = Calendar.getInstance();
		if (!TextUtils2.isEmpty(activity.ztDateStr) && !activity.ztDateStr.equals("0")) {
			activity.ztDate = DateUtils.parseDate(activity.ztDateStr);
			ztCalendar.setTime(activity.ztDate);
		} else {
			activity.ztDate = ztCalendar.getTime();
		}
		activity.year = ztCalendar.get(Calendar.YEAR);
		activity.month = ztCalendar.get(Calendar.MONTH) + 1;
		activity.day = ztCalendar.get(Calendar.DAY_OF_MONTH);
		activity.setZtDate(activity.year, activity.month, activity.day);
	}
	
	/**
	 * Returns a fixed label, the code and name texts, and the config value at the spinner's
	 * position; config must already be set or this throws NullPointerException.
	 */
	public final String[] getAgreementInfo(){
		return new String[] { "协议状态设置",
				productCodeEdit.getText().toString(),
				productNameEdit.getText().toString(),
				config.values[spinner.getSelectedItemPosition()]};
	}
	
	DatePickerDialog datePickerDialog;

	/**
	 * One-based month seed for the picker; onCreateDialog subtracts one when building it.
	 */
	int year = 2012;
	int month = 2;
	int day = 14;
	boolean pickingBlDate = false;
	boolean pickingZtDate = false;
	
	private DatePickerDialog.OnDateSetListener dateSetListener 
		= new FundXJBCPXXSZDateSetListener(this);
	
	public FundXJBCPXXSZActivity(){
		pageIndex=2047;
		this.setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId(){
		return 2130903091;
	}

	@Override
	protected final void initTitle(){
		super.initTitle();
		titleText.setText("现金类产品信息(设置)");
		if (actionButton != null) {
			actionButton.setText(ResourceHelper.getString(2131296351));
		}
	}

	@Override
	protected final void initViews(){
		super.initViews();
		productCodeEdit = (EditText) findViewById(R.id.result_rate_box1);
		productNameEdit = (EditText) findViewById(R.id.result_rate_box2);
		amountEdit = (EditText) findViewById(R.id.result_rate_box3);
		spinner = (Spinner) findViewById(R.id.press_spinner_1);
		blDateButton = (Button) findViewById(R.id.result_rate_box4_button_1);
		blDateButton.setOnClickListener(new DateButtonClickListener(this));
		ztDateButton = (Button) findViewById(R.id.result_rate_box4_button_2);
		ztDateButton.setOnClickListener(new DateButtonClickListener(this));
		saveButton = (Button) findViewById(R.id.submit_btn);
		saveButton.setOnClickListener(new FundXJBCPXXSZSaveClickListener(this));
		
		productCodeEdit.setText(AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_PROCODE"));
		productNameEdit.setText(AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_PRONAME"));
		amountEdit.setText(AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLJE"));
		amountEdit.addTextChangedListener(new AmountTextWatcher());
		// The buttons first show the raw stored strings, and the blocks below replace them with
		// formatted labels when the value is usable.
		blDateButton.setText(AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX"));
		ztDateButton.setText(AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX"));
		
		protocolState = AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_XYZT");
		
		// A usable value is non-null, non-empty and not "0". It is split at characters 4 and 6
		// into year, month and day, so it needs at least eight digits or substring or parseInt
		// throws. A month part "03" parses to 3, which fits the one-based setter.
		if(AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX") != null
				&& !AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX").equals("")
				&& !AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX").equals("0")){
			setBlDate(Integer.parseInt((String) AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX").subSequence(0, 4)), 
					Integer.parseInt((String) AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX").subSequence(4, 6)), 
					Integer.parseInt((String) AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX").subSequence(6, 8)));
		}
		
		if(AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX") != null
				&& !AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX").equals("")
				&& !AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX").equals("0")){
			setZtDate(Integer.parseInt((String) AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX").subSequence(0, 4)), 
					Integer.parseInt((String) AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX").subSequence(4, 6)), 
					Integer.parseInt((String) AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX").subSequence(6, 8)));
		}
		
	}

	@Override
	public final void refreshData(){
		super.refreshData();
	}

	@Override
	protected Dialog onCreateDialog(int id){
		// Only id 0 builds a dialog; other ids return null. A managed dialog is reused after its
		// first creation, so a later change of year, month or day does not reach it unless
		// updateDatePicker is called.
		Dialog dialog = null;
		switch (id) {
			case 0:
				datePickerDialog = new DatePickerDialog(this, 
						dateSetListener,
						year, month - 1, day);
				dialog = datePickerDialog;
				break;
		}
		return dialog;
	}

	String 				protocolState;
	
	@Override
	protected void onPause(){
		ToastUtil.cancelToast();
		// GO is 5302 while only pausing and -1 when finishing; the toast and loading dialog are
		// closed before super.onPause.
		if(!finishing){
			AppState.ExtraBundle.putInt("GO", 5302);
		}else{
			AppState.ExtraBundle.putInt("GO", -1);
		}
		dismissLoadingDialog();
		super.onPause();
	}//onPause

	@Override
	protected void onResume(){
		// The loading indicator is shown before the query is dispatched, and the response goes to
		// queryCallback.
		showLoading((Context) this);
		String account = LoginSession.getAccountByType(1);
		String exchangeCode = LoginSession.getFirstExtraFlag();
		String tradePass = LoginSession.getSessionKeyByType(1);
		ProductSpinnerCallback listener = queryCallback;
		 Priority priority = Priority.normal;
		 StockInfoRecord configRequest = new StockInfoRecord("fund_cppzxx");
		 // The request carries its values in StockInfoRecord fields: a fixed "Z" in stockCode, the
		 // type-1 account in stockName, the first extra flag in marketCode and the type-1 session
		 // key in stockType.
		 configRequest.stockCode = "Z";
		 configRequest.stockName = account;
		 configRequest.marketCode = exchangeCode;
		 configRequest.stockType = tradePass;
		 ConnectionConfig connectionConfig = ConnectionConfig.createByIndex(8);
		 PacketRequest listConfigPacketRequest = new PacketRequest("fund_cppzxx",
		            priority, configRequest, connectionConfig, false, listener);
		ConnectionListenerRegistry.getInstance()
		.dispatch(listConfigPacketRequest);
		// requesting is reset as soon as the request is handed off, not when a reply arrives.
		requesting = false;
		super.onResume();
		// initTitle runs again after super.onResume, re-applying the title and action-button text.
		initTitle();
	}//onResume
	
}
