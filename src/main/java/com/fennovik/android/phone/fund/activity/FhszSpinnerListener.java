/*
 * Spinner selection handler for FundFHSZActivity. Both callbacks record the interaction with
 * TradeTimeoutConfig. A selection turns the chosen item's text black, which requires the item view
 * to be a TextView.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FhszSpinnerListener implements AdapterView.OnItemSelectedListener {
	final FundFHSZActivity activity;
	FhszSpinnerListener(final FundFHSZActivity activity1) {
		this.activity = activity1;
	}
	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		TradeTimeoutConfig.markActivity();
		((TextView) view).setTextColor(Color.BLACK);
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
		TradeTimeoutConfig.markActivity();
	}
}
