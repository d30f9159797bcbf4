package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

//日期选择按钮进行的动作
final class DatePickerClickListener implements View.OnClickListener {
	
	final FundWTCXActivity activity;
	
	DatePickerClickListener(FundWTCXActivity activity){
		this.activity = activity;
	}

	@Override
	final public void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		int id = view.getId();
		
		Calendar calendar = Calendar.getInstance();
		if (id == R.id.start_date_btn) {
			// isLocal sends the next picked date to the start date. dateChanged below sends it to
			// the end date.
			activity.isLocal = true;
			//日期选择窗口里显示起始日期
			calendar.setTime(activity.startDateObj);
		} else if (id == R.id.end_date_btn) {
			//日期选择窗口里显示结束日期
			calendar.setTime(activity.endDateObj);
			activity.isLocal = false;
			activity.dateChanged = true;
		} else {
			// Taps from any other view set no flag and open no dialog.
			return;
		}
		
		//设置日期选择窗口的日期
		activity.setDialogDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		// The month passed above is Calendar's 0-based value, unchanged.
		activity.showDialog(0);
	}
}
