/*
 * Lets the user choose a start and end date for an order query. Both dates are kept as yyyyMMdd
 * strings in the shared ExtraBundle under JY_BJHG_WTCX_START_DATE and JY_BJHG_WTCX_END_DATE, and
 * the list page reads them from there. loadDates restores them in initData and again on each
 * resume, falling back to today. Both date buttons share one WtcxDateButtonListener and one picker
 * dialog with id 0, and the query button goes to DateRangeCheckClickListener.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 报价回购委托查询
 *
 */
public class JY_BJHG_WTCXActivity extends JYQueryActivity {
	
	
	public JY_BJHG_WTCXActivity() {
		pageIndex = 1106;
    }
	
	/**
	 * loadDates sets these, and onCreateDialog opens the picker on them with a 1-based month.
	 */
	int year = 2012;
	int month = 2;
	int day = 14;

	private Button queryButton;
	private Button startDateButton;
	private Button endDateButton;
	/**
	 * Created in onCreateDialog for id 0. updateDatePicker changes it only once it exists.
	 */
	DatePickerDialog datePicker;
	Date endDate;
	int endDateNumber;
	
	private String endDateText;
	Date startDate;
	int startDateNumber;
	
	private String startDateText;
	boolean dirty = false;
	public boolean needRefresh = false;
	
	/**
	 * Two-digit padding, so 7 gives "07" and 11 stays "11".
	 */
	private static String padNumber(int value)
	{
		return value < 10 ? "0" + value : "" + value;
	}
	
	/**
	 * 设置起始日期
	 * @param year 2012
	 * @param month 2
	 * @param day 14
	 */
	private void setStartDate(int year, int month, int day)
	{
		// The button shows the unpadded date, while the string and int use padded yyyyMMdd; month
		// 11 and day 2 give the year followed by "1102". If parsing fails, startDate keeps its old
		// value, and the string is still saved to ExtraBundle.
		startDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
		String tmpText = "" + year;
		tmpText = tmpText + padNumber(month) + padNumber(day);
		startDateText = tmpText;
		startDateNumber = Integer.valueOf(tmpText);
		SimpleDateFormat dateformat1=new SimpleDateFormat("yyyyMMdd");
		try {
			startDate = dateformat1.parse(startDateText);
		} catch (Exception e) {
		}
		ExtraBundle.putString("JY_BJHG_WTCX_START_DATE", startDateText);
	}

	//更新已创建的日期对话框
	static void updateDatePicker(JY_BJHG_WTCXActivity activity, int year, int month, int day) {
		// Does nothing before the dialog exists. updateDate takes a zero-based month, so a 1-based
		// month must be passed as month - 1.
		if (activity.datePicker != null) {
			activity.datePicker.updateDate(year, month, day);
		}
	}
	
	/**
	 * 设置终止日期
	 * @param year 2012
	 * @param month 2
	 * @param day 14
	 */
	final void setEndDate(int year, int month, int day)
	{
		// Same steps as setStartDate, for the end fields and the end-date key. It is
		// package-visible, so other classes in the package can call it directly.
		endDateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
		String tmpText = "" + year;
		tmpText = tmpText + padNumber(month) + padNumber(day);
		endDateText = tmpText;
		endDateNumber = Integer.valueOf(tmpText);
		SimpleDateFormat dateformat1=new SimpleDateFormat("yyyyMMdd");
		try {
			endDate = dateformat1.parse(endDateText);
		} catch (Exception e) {
		}
		ExtraBundle.putString("JY_BJHG_WTCX_END_DATE", endDateText);
	}

	//供日期监听器设置起始日期
	static void applyStartDate(JY_BJHG_WTCXActivity activity, int year, int month, int day) {
		activity.setStartDate(year, month, day);
	}
	
	//加载日期
	private void loadDates(){
		// With no stored end date, today is used. When the start is missing, calendar still holds
		// the end date, so the start copies the end; with nothing stored, both become today.
		endDateText = ExtraBundle.getString("JY_BJHG_WTCX_END_DATE");
		startDateText = ExtraBundle.getString("JY_BJHG_WTCX_START_DATE");
		Calendar calendar = Calendar.getInstance();
		if(TextUtils2.isEmpty(endDateText)){
			endDate = calendar.getTime();
		}else{
			endDate = DateUtils.parse(endDateText);
			calendar.setTime(endDate);
        }
        // These fields end up holding the end date; a stored start date overwrites them below, so
        // the picker opens on the start date.
        year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
        setEndDate(year, month, day);
        // Only startDate is set in this branch, and year, month and day keep the end date for
        // setStartDate.
        if(TextUtils2.isEmpty(startDateText))
        	startDate = calendar.getTime();
        else {
        	startDate = DateUtils.parse(startDateText);
        	calendar.setTime(startDate);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH) + 1;
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
        setStartDate(year, month, day);
	}
	
	private DatePickerDialog.OnDateSetListener dateSetListener = new WtcxDateSetListener(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_bjhg_wtcxlayout;
	}
    
    @Override
    protected final void onBackClick(View btn) {
    	TradeTimeoutConfig.markActivity();
    	if(pageIndex == 1020){
    		super.onBackClick(btn);
    	}else{
    		openActivity(1101, ExtraBundle, -1, true);
    	}
    }
    
    @Override
    protected final void initView() {
    	super.initView();
    	titlesQ2.setText("报价回购委托查询");
		titlesQ2.setEnabled(false);
		if(rightButton != null){
			rightButton.setText(ResourceHelper.getString(R.string.jy_query));
		}
		this.setTitleView(titleView);
    }

    @Override
	protected final void initData() {
		super.initData();
		queryButton = (Button) findViewById(R.id.jy_btn_query);
		queryButton.setOnClickListener(new DateRangeCheckClickListener(this));
		
		WtcxDateButtonListener dateButtonListener = new WtcxDateButtonListener(this);
		startDateButton = (Button) findViewById(R.id.jy_start_date);
		startDateButton.setOnClickListener(dateButtonListener);
		endDateButton = (Button) findViewById(R.id.jy_end_date);
		endDateButton.setOnClickListener(dateButtonListener);
		
		loadDates();
	}
    
    @Override
	public final void onBackKey(){
    	TradeTimeoutConfig.markActivity();
    	if(pageIndex == 1020){
    		super.onBackKey();
    	}else{
    		openActivity(1101, ExtraBundle, -1, true);
    	}
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
    	switch (id) {
    	case 0:
            // month - 1 turns the 1-based field into the zero-based month the dialog takes.
            datePicker = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
            dialog = datePicker;
            break;
        default:
            dialog = null;
            break;
        }
        return dialog;
    }
    
    /**
     * Reloading on resume shows any dates changed in ExtraBundle while this page was hidden.
     */
    @Override
	protected void onResume() {
		super.onResume();
		initView();
		loadDates();
	}
}
