/*
 * Limits the price input to at most three decimal places as the user types. On each change it
 * reads the trimmed text. If the fractional part is longer than three digits, it rewrites the
 * field cut to three digits. Otherwise it resets the field's filters to a single 100-character
 * length limit.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HKHQPriceFilterWatcher implements TextWatcher {
	HKHQPriceFilterWatcher(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	final JY_RZRQ_HKHQTradeActivity activity;

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence text, int start,
			int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
		TradeTimeoutConfig.markRefresh();
		this.activity.priceInput.setFocusable(true);
		String price = this.activity.priceInput.getText().toString().trim();
		if (price.indexOf(".") == -1) {
			this.activity.priceInput.setFilters(((InputFilter[]) (new InputFilter[] { new android.text.InputFilter.LengthFilter(
					100) })));
		} else {
			// The dot is escaped because split takes a regex. "12." yields one part and takes the
			// else branch; "12.3456" yields "12" and "3456".
			String[] parts = price.split("\\.");
			if (parts.length > 1) {
				// keep at most three decimal places
				if (parts[1].length() > 3) {
					// "12.3456" becomes "12.345", with extra digits dropped, not rounded. setText
					// fires this watcher again, and the shorter text then takes the filter branch.
					this.activity.priceInput.setText((new StringBuilder(
							String.valueOf(parts[0]))).append(".").append(
							parts[1].substring(0, 3)).toString());
				} else {
					this.activity.priceInput
							.setFilters(((InputFilter[]) (new InputFilter[] { new android.text.InputFilter.LengthFilter(
									100) })));
				}
			} else {
				this.activity.priceInput.setFilters(((InputFilter[]) (new InputFilter[] { new android.text.InputFilter.LengthFilter(
						100) })));
			}
		}

	}
}
