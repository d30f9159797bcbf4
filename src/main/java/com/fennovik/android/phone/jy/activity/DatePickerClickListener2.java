/*
 * Handles the start and end date buttons. It records on the activity which date is being picked,
 * seeds a Calendar from the stored date, then builds and shows the date picker with that year,
 * month and day. DateSetListener3 reads the pickingStart and pickingEnd flags set here and clears
 * them when the user confirms a date.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 开始/结束日期设置按钮的事件处理器。
 */
final class DatePickerClickListener2 implements View.OnClickListener{

	final JY_RZRQ_ZJLSActivity activity;
	DatePickerClickListener2(JY_RZRQ_ZJLSActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v){
		
		TradeTimeoutConfig.markRefresh();
		
		//指出设置的是开始或结束日期
		int id = v.getId();
		
		Calendar calendar =  Calendar.getInstance();
        
        // A start date of zero or less counts as unset, so the picker opens on the current date.
        if(id == R.id.jy_start_date_button){
        	activity.pickingStart = true;
        	
        	if( activity.startDate > 0 ){
        		Date date = DateUtils.parse(""+ activity.startDate);
        		calendar.setTime(date);
        	}
        	
        }
        else if(id == R.id.jy_end_date_button){
        	activity.pickingStart = false;
        	activity.pickingEnd = true;

        	// The end date is parsed without the positive-value check that the start date gets.
        	Date date = DateUtils.parse(""+ activity.endDate);
        	calendar.setTime(date);
        }
        
		//取出日期，用于构造日期选择器
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, which is also what DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        activity.createDataPickerDialog(year, month, day);
        
		activity.showDialog(0);
	}
};
