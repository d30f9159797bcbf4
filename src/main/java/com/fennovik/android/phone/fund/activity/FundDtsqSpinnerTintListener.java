/*
 * Selection listener that marks user activity through TradeTimeoutConfig and turns the selected
 * item's text black. Unlike the null-checking listeners, it casts and uses the view directly, so
 * the view must be a non-null TextView.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDtsqSpinnerTintListener implements AdapterView.OnItemSelectedListener {
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		TradeTimeoutConfig.markActivity();

		TextView tv = (TextView) view;
		tv.setTextColor(Color.BLACK);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

	FundDtsqSpinnerTintListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
