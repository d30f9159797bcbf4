/*
 * Reacts to spinner selection on the trade screen. It restyles the selected item, rebuilds the
 * price type spinner and resets it to its first entry. Order info reloads only when the position
 * differs from quoteIndex and a stock code is set.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HKHQItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final JY_RZRQ_HKHQTradeActivity activity;

	HKHQItemSelectedListener(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		TradeTimeoutConfig.markRefresh();
		if (view != null) {
			((TextView) view).setTextColor(Color.BLACK);
			((TextView) view).setTextSize(15.0F);
		}
		this.activity.setupPriceTypeSpinner();
		// The second argument asks the spinner to animate the change.
		this.activity.priceTypeSpinner.setSelection(0, true);
		if ((this.activity.quoteIndex != position)
				&& (!this.activity.stockCode.equals(""))) {
			this.activity.reloadOrderInfo(true);
		}
		// Stored after the check, so picking the same position again does not reload.
		this.activity.quoteIndex = position;
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
