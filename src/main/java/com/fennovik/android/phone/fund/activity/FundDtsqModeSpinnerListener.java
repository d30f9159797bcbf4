/*
 * Selection listener for the spinner whose position sets selectedWeek in FundDTSQActivity. It
 * turns the chosen item black and rebuilds the day spinner for the new value.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDtsqModeSpinnerListener implements AdapterView.OnItemSelectedListener {
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		activity.selectedWeek = 0;
		TradeTimeoutConfig.markActivity();

		TextView tv = (TextView) view;
		tv.setTextColor(Color.BLACK);
		// Positions 0 and 1 map to selectedWeek 0 and 1; any other position keeps the reset value
		// 0.
		if (position == 0) {
			activity.selectedWeek = 0;
		} else if (position == 1) {
			activity.selectedWeek = 1;
		}
		FundDTSQActivity.setupDaySpinner(activity, activity.selectedWeek);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

	FundDtsqModeSpinnerListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
