/*
 * Watches focus on the price field: gaining focus remembers its text, and losing focus requests a
 * fresh trade query if a valid stock code is set and the text changed.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

final class PriceFocusChangeListener implements View.OnFocusChangeListener {

	final JY_TurnBackToSale_Activity activity;

	PriceFocusChangeListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// The snapshot is trimmed and serves as the baseline compared when focus leaves.
		if (hasFocus) {
			this.activity.lastInput = this.activity.amountInput.getText()
					.toString().trim();
			return;
		}
		if (this.activity.codeInput == null)
			return;
		TradeTimeoutConfig.markActivity();
		// Leaving the field does nothing unless stockCode is six numeric characters and
		// amountInput is not blank; for example "60001" or an empty price stops here.
		if ((TextUtils2.isEmpty(this.activity.stockCode))
				|| (!NumberUtils.isNumeric(this.activity.stockCode))
				|| (this.activity.stockCode.length() != 6)
				|| (TextUtils2.isEmpty(this.activity.amountInput.getText()
						.toString().trim())))
			return;
        Logger.getInstance()
		.debug(
				"Trade",
				String.format(
						"更改价格，焦点改变，原值：%s,新值:%s",
						new Object[] {
								this.activity.lastInput,
								this.activity.amountInput.getText().toString()
										.trim() }));
        // With lastInput "10.50" and the field now "10.55", the query runs and the new text
        // becomes the baseline; unchanged text sends nothing.
        if (!this.activity.lastInput.equals(this.activity.amountInput
				.getText().toString().trim())) {
			this.activity.submitTrade(true, false);
			this.activity.lastInput = this.activity.amountInput.getText()
					.toString();
		}
	}
}
