/*
 * Tracks price edits through focus changes. Gaining focus records the trimmed price in
 * lastPriceText. Losing focus only acts when stockInput exists, the stock code is six numeric
 * characters and the price is non-blank. In that case it logs the old and new values, and in buy
 * mode with a changed price it reloads order info and stores the new price.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

final class HKHQPriceFocusListener implements View.OnFocusChangeListener {
	final JY_RZRQ_HKHQTradeActivity activity;

	HKHQPriceFocusListener(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			if (this.activity.stockInput != null) {
				TradeTimeoutConfig.markRefresh();
				// For example, code "600000" with price "10.5" passes, while a five-character or
				// non-numeric code skips everything below.
				if ((!TextUtils2.isEmpty(this.activity.stockCode))
						&& (NumberUtils.isNumeric(this.activity.stockCode))
						&& (this.activity.stockCode.length() == 6)
						&& (!TextUtils2.isEmpty(this.activity.priceInput
								.getText().toString().trim()))) {
					Logger.getInstance().debug("Trade", String.format(
							"更改价格，焦点改变，原值：%s,新值:%s",

							new Object[] { this.activity.lastPriceText,
									this.activity.priceInput.getText()
											.toString().trim() }));
					// For example, old "10.00" and new "10.50" in buy mode reload; identical text
					// or sell mode does not.
					if ((this.activity.isBuyMode())
							&& (!this.activity.lastPriceText
									.equals(this.activity.priceInput.getText()
											.toString().trim()))) {
						this.activity.reloadOrderInfo(true);
						this.activity.lastPriceText = this.activity.priceInput
								.getText().toString();
					}
				}
			}
		} else {
			this.activity.lastPriceText = this.activity.priceInput.getText()
					.toString().trim();
		}
	}
}
