/*
 * Counts every completed edit of the watched field as user activity for the trade timeout and does
 * nothing else with the text.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class StatsTextWatcher implements TextWatcher {

	final JY_TurnBackToSale_Activity activity;

	private StatsTextWatcher(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}
	/**
	 * The byte argument is ignored; this package-level constructor only forwards to the private
	 * one.
	 */
	StatsTextWatcher(JY_TurnBackToSale_Activity activity,
			byte unused) {
		this(activity);
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
