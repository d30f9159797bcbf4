/*
 * Cuts the typed price to three decimal places and otherwise resets a 100-character length filter
 * on the field.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class PriceTextWatcher2 implements TextWatcher {

	final JY_TurnBackToSale_Activity activity;

	PriceTextWatcher2(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable editable) {
	}
	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}
	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
		TradeTimeoutConfig.markActivity();
		this.activity.amountInput.setFocusable(true);
		String price = this.activity.amountInput.getText().toString().trim();
		if (price.indexOf(".") != -1) {
			String[] parts = price.split("\\.");
			// split drops a trailing empty part, so "12." yields one part and takes the branch
			// below without any trimming.
			if (parts.length > 1) {
				// keep at most three decimal places
				if (parts[1].length() > 3) {
					String trimmedPrice = parts[0] + '.'
							+ parts[1].substring(0, 3);
					// setText fires this watcher again; for example "12.34567" becomes "12.345",
					// and the second pass sees three decimals and only sets the filter.
					this.activity.amountInput.setText(trimmedPrice);
				} else {
					this.activity.amountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							100) });
				}
				return;
			}
			this.activity.amountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					100) });
			return;
		}
		this.activity.amountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				100) });
	}
}
