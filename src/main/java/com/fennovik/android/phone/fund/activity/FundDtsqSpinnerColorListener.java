/*
 * Selection listener that marks user activity through TradeTimeoutConfig and turns the selected
 * item's text black. A null view is skipped, so only the activity mark happens then.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDtsqSpinnerColorListener implements AdapterView.OnItemSelectedListener {
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		TradeTimeoutConfig.markActivity();
		TextView tv = (TextView) view;
		if (tv != null)
			tv.setTextColor(Color.BLACK);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

	FundDtsqSpinnerColorListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
