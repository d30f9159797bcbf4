/*
 * Selection listener that marks user activity through TradeTimeoutConfig and turns the shown
 * item's text black. When the spinner passes a null view, only the activity is marked.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDtsqNullableColorListener implements AdapterView.OnItemSelectedListener {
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

	FundDtsqNullableColorListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
