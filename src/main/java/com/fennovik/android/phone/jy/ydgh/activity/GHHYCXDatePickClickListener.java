/*
 * Opens the date picker of JY_YDGH_GHHYCXActivity on the current start or end date, and sets the
 * flags that GHHYCXDateSetListener reads to decide which date to update.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

/*获取开始时间与结束时间*/
final class GHHYCXDatePickClickListener implements android.view.View.OnClickListener {
	final JY_YDGH_GHHYCXActivity	activity;

	GHHYCXDatePickClickListener( JY_YDGH_GHHYCXActivity activity ) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick( View v ) {
		TradeTimeoutConfig.markActivity();
		int id = v.getId();
		Calendar c = Calendar.getInstance();
		// Start sets dateChanged, while end clears it and sets queryPending. The set listener
		// tests dateChanged first, so it writes the right field. Any other view returns before the
		// dialog.
		if( id == R.id.start_cal_image ) {
			activity.dateChanged = true;
			c.setTime( activity.startDate );
		} else if( id == R.id.end_cal_image ) {
			c.setTime( activity.endDate );
			activity.dateChanged = false;
			activity.queryPending = true;
		} else
			return;

		activity.showDialog( 0 );
		activity.updateDatePickerDialog( c.get( Calendar.YEAR ), c.get( Calendar.MONTH ), c.get( Calendar.DAY_OF_MONTH ) );
	}
}
