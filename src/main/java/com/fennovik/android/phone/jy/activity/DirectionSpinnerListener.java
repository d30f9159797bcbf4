/*
 * Switches the screen between its two trade types when the spinner selection changes. Position 0
 * sets tradeType "G" and position 1 sets "H"; each also retitles the quantity fields and, if
 * quoteReady is false, reloads through onLoad. After that, any selection re-enables amountInput,
 * may show priceLabel, requests a new trade query when a stock code is present and not forced, and
 * clears the row highlighting.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

final class DirectionSpinnerListener implements
		AdapterView.OnItemSelectedListener {

	final JY_TurnBackToSale_Activity activity;

	DirectionSpinnerListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
		TradeTimeoutConfig.markActivity();
		if (view != null) {
			((TextView) view).setTextColor(Color.BLACK);
			((TextView) view).setTextSize(15.0F);
		}
		TextView titleView = (TextView) this.activity
				.findViewById(R.id.JY_TurnBackToSale_HomeLayout_TradeQuantityTitleTextView);
		// A position other than 0 or 1 leaves tradeType and isConvertToStock unchanged but still
		// runs every step after this block.
		if (position == 0) {
			this.activity.isConvertToStock = true;
			titleView.setText("最大可转:");
			this.activity.quantityInput.setHint("转股数量");
			this.activity.tradeType = "G";
			if (!this.activity.quoteReady)
				this.activity.onLoad();
		} else if (position == 1) {
			this.activity.isConvertToStock = false;
			titleView.setText("最大可回:");
			this.activity.quantityInput.setHint("回售数量");
			this.activity.tradeType = "H";
			if (!this.activity.quoteReady)
				this.activity.onLoad();
		}
		if (this.activity.amountInput != null) {
			this.activity.amountInput.setHint(ResourceHelper
					.getString(R.string.Trade_Amount));
			this.activity.amountInput.setEnabled(true);
		}
		// priceLabel is made visible for position 0 but never hidden here, so it stays shown after
		// switching to position 1.
		if (this.activity.priceLabel != null && position == 0)
			this.activity.priceLabel.setVisibility(View.VISIBLE);
		if ((!TextUtils2.isEmpty(this.activity.stockCode))
				&& (!this.activity.forceQuery))
			this.activity.submitTrade(true, false);
		this.activity.resetRowColors();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
