/*
 * Stores the date picked in the activity's date dialog and applies it when the date button opened
 * that dialog.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class MrDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    MrDateSetListener2(JY_BJHG_MRActivity activity) {
        mrActivity = activity;
    }

    @Override
	public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
        TradeTimeoutConfig.markActivity();
        mrActivity.year = i;
        // DatePicker months count from 0, so j = 2 is stored as 3.
        mrActivity.month = j + 1;
        mrActivity.day = k;
        // The date is applied only after the date button set dateChosen, and the flag is cleared
        // so the next pick needs another press.
        if (mrActivity.dateChosen) {
        	JY_BJHG_MRActivity.applyDate(mrActivity,mrActivity. year, mrActivity.month, mrActivity.day);
            mrActivity.dateChosen = false;
        }
    }

    final JY_BJHG_MRActivity mrActivity;

}
