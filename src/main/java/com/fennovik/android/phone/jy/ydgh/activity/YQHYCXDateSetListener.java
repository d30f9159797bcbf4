/*
 * Stores the picked date on JY_YDGH_YQHYCXActivity and calls setStartDate or setEndDate, chosen by
 * the activity's dateChanged and queryPending flags.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/*日期选择回调，更新开始或结束日期*/
final class YQHYCXDateSetListener implements DatePickerDialog.OnDateSetListener {
	final JY_YDGH_YQHYCXActivity	activity;

	YQHYCXDateSetListener( JY_YDGH_YQHYCXActivity activity ) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDateSet( DatePicker view, int year, int monthOfYear, int dayOfMonth ) {
		TradeTimeoutConfig.markActivity();
		activity.year = year;
		// DatePicker gives zero-based months, so June arrives as 5 and is stored as 6.
		activity.month = monthOfYear + 1;
		activity.day = dayOfMonth;
		// dateChanged is tested first and wins if both flags are set. Each branch clears its own
		// flag, and with neither set no date changes.
		if( activity.dateChanged ) {
			System.out.println( "\nxxxxxxxxxxxxxxxxxxxxxxxxxxx" );
			activity.setStartDate( activity.year, activity.month, activity.day );
			activity.dateChanged = false;
		} else if( activity.queryPending ) {
			activity.setEndDate( activity.year, activity.month, activity.day );
			activity.queryPending = false;
		}
	}
}
