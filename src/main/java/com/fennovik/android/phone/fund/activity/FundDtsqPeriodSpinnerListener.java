/*
 * Selection listener for the period spinner of FundDTSQActivity. The chosen position becomes
 * selectedDay and decides which of the four input layouts is visible. FundDtsqSubmitClickListener
 * later uses selectedDay to choose the confirmation text.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDtsqPeriodSpinnerListener implements AdapterView.OnItemSelectedListener {
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		TradeTimeoutConfig.markActivity();

		TextView tv = (TextView) view;
		tv.setTextColor(Color.BLACK);
		// each choice shows only the input layouts that belong to it
		if (position == 0) {
			activity.selectedDay = 0;
			activity.layoutTwo.setVisibility(View.VISIBLE);
            activity.layoutOne.setVisibility(View.VISIBLE);
            activity.layoutThree.setVisibility(View.GONE);
            activity.layoutFour.setVisibility(View.GONE);
            // Only position 0 calls initToday(), and it does so after showing layouts one and two.
            activity.initToday();
		} else if (position == 1) {
			// Position 1 shows only layout three and position 2 shows only layout four. A position
			// above 2 changes neither selectedDay nor the layouts.
			activity.selectedDay = 1;
			activity.layoutTwo.setVisibility(View.GONE);
            activity.layoutOne.setVisibility(View.GONE);
            activity.layoutThree.setVisibility(View.VISIBLE);
            activity.layoutFour.setVisibility(View.GONE);
		} else if (position == 2) {
			activity.selectedDay = 2;
			activity.layoutTwo.setVisibility(View.GONE);
            activity.layoutOne.setVisibility(View.GONE);
            activity.layoutThree.setVisibility(View.GONE);
            activity.layoutFour.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

	FundDtsqPeriodSpinnerListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
