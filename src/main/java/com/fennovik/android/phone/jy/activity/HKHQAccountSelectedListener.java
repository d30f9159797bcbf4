/*
 * Reacts to spinner selection on the trade screen. It restyles the chosen item and rebuilds the
 * price type spinner. Position 0 enables price entry, shows the price label and reloads order info
 * with false. Any other position clears and disables the price input and hides its label.
 * quoteIndex keeps the last position, so the reload with true runs only on a real change.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class HKHQAccountSelectedListener implements AdapterView.OnItemSelectedListener {
	final JY_RZRQ_HKHQTradeActivity activity;

	HKHQAccountSelectedListener(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		TradeTimeoutConfig.markRefresh();
		// The selected view can be null, and it is cast to TextView, so styling is skipped in that
		// case.
		if (view != null) {
			((TextView) view).setTextColor(Color.BLACK);
			((TextView) view).setTextSize(15.0F);
		}
		this.activity.setupPriceTypeSpinner();
		if (this.activity.priceInput != null) {
			if (position == 0) {
				this.activity.priceInput.setHint(ResourceHelper
						.getString(2131296514));
				this.activity.priceInput.setEnabled(true);
				this.activity.reloadOrderInfo(false);
			} else {
				this.activity.priceInput.setText("");
				this.activity.priceInput.setHint(ResourceHelper
						.getString(2131296515));
				this.activity.priceInput.setEnabled(false);
			}
		}

		if (this.activity.priceLabel != null) {
			if (position == 0) {
				// 0 and 8 are View.VISIBLE and View.GONE.
				this.activity.priceLabel.setVisibility(0);
			} else {
				this.activity.priceLabel.setVisibility(8);
			}
		}

		// When the selection changes to position 0 with a stock code set, reloadOrderInfo runs twice:
		// first with false above, then with true here.
		if ((this.activity.quoteIndex != position)
				&& (!this.activity.stockCode.equals(""))) {
			this.activity.reloadOrderInfo(true);
		}

		// Stored last, so the comparison above sees the previous position.
		this.activity.quoteIndex = position;
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
