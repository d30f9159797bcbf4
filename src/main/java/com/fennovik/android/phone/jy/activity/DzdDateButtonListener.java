/*
 * Click handler for the statement screen. Only the start-date button acts: it seeds the date
 * picker from the activity's current date and opens dialog 0.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class DzdDateButtonListener implements View.OnClickListener
{
	final JY_DZD_Activity	    activity;

	DzdDateButtonListener(final JY_DZD_Activity _activity)
	{
		this.activity = _activity;
	}

	@Override
	public final void onClick(final View v)
	{
		TradeTimeoutConfig.markActivity();
		final int id = v.getId();
		final Calendar cal = Calendar.getInstance();

		if (id == R.id.jy_dzd_start_btn){
			// This flag tells DzdDateSetListener to apply the next picked date to the display.
			activity.datePickPending = true;
			cal.setTime(activity.currentDate);
			// Calendar.MONTH is zero-based and is passed on unchanged.
			activity.setPickerDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
					cal.get(Calendar.DAY_OF_MONTH));
			activity.showDialog(0);
		}
	}
}
