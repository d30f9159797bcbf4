/*
 * Opens the date picker for the start or end date of JYWTCXActivity, seeding it from the date
 * currently stored for that field.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import java.util.Calendar;

final class JYWTCXDateClickListener implements View.OnClickListener {
final JYWTCXActivity activity;

JYWTCXDateClickListener(JYWTCXActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(View v) {
	TradeTimeoutConfig.markActivity();
	// Only the two date views proceed; any other view returns without touching activity state.
	int resId = v.getId();
	Calendar date = Calendar.getInstance();
	if(resId == R.id.startDate){
		// dateChanged marks which date is being edited: true for the start date, false for the end
		// date.
		activity.dateChanged = true;
		date.setTime(activity.startDate);
	}else if(resId == R.id.endDate){
		date.setTime(activity.endDate);
		activity.dateChanged = false;
		activity.checked = true;
	}else{
		return;
	}
	activity.year = date.get(Calendar.YEAR);
	// Calendar.MONTH is zero-based, so the stored month runs 1 to 12; the -1 below converts it
	// back for the picker, e.g. March is stored as 3 and passed as 2.
	activity.month = date.get(Calendar.MONTH) + 1;
	activity.day = date.get(Calendar.DAY_OF_MONTH);
	JYWTCXActivity.updatePickerDate(activity, activity.year, activity.month - 1, activity.day); 
	activity.showDialog(0);
}
}
