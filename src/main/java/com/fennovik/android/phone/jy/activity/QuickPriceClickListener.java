/*
 * Lets a tap on one of ten quote rows fill the price input. The ids sale_5_4 down to sale_1_4 map
 * to indexes 0 to 4, and huishou_buy_5_4 then buy_4_4 down to buy_1_4 map to 5 to 9. A row whose
 * price is empty or "---" is skipped; otherwise that row gets background -256, the other nine get
 * -1, the price replaces the input, and submitTrade(true, false) runs only if the price differs
 * from the earlier text.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.common.util.TextUtils2;

/**
 * Ten quote rows map by index to prices[0..9] and rowLayouts[0..9]. Every click touches all ten
 * rows, so rowLayouts must hold ten entries. The prices array must reach the tapped row's
 * index.
 */
final class QuickPriceClickListener implements View.OnClickListener {

	/**
	 * Owner of prices, rowLayouts, amountInput and lastInput, which are read and written on each
	 * tap.
	 */
	final JY_TurnBackToSale_Activity activity;

	QuickPriceClickListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored and only selects this overload; it builds the same listener as
	 * the one-argument constructor.
	 */
	QuickPriceClickListener(JY_TurnBackToSale_Activity activity,
			byte unused) {
		this(activity);
	}

	// Highlights the tapped quote row and copies its price into the price input
	@Override
	public final void onClick(View view) {
		// With no quote data loaded, a tap leaves even lastInput untouched.
		if ((this.activity.prices == null) || (this.activity.prices.length == 0))
			return;
		// lastInput is captured before the id test and before any price guard, so a tap on an
		// empty or "---" row still overwrites it with the current text.
		this.activity.lastInput = this.activity.amountInput.getText()
				.toString();
		// An id matching none of the ten rows changes only lastInput.
		if (view.getId() == R.id.linearlayout_sale_5_4) {
			// A placeholder row returns here, leaving the colors, the input and any earlier
			// highlight as they were.
			if ((TextUtils2.isEmpty(this.activity.prices[0]))
					|| (this.activity.prices[0].equals("---")))
				return;
			// All ten backgrounds are set, not just the new one, so the previous highlight is
			// cleared wherever it was.
			this.activity.rowLayouts[0]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			// setText replaces the whole input with the row's price string exactly as stored in
			// prices.
			this.activity.amountInput.setText(this.activity.prices[0]);
			// The comparison uses the untrimmed earlier text: with the input at "10.50", tapping a
			// row showing "10.50" only highlights, while "10.51" also calls submitTrade.
			if (!this.activity.lastInput.equals(this.activity.prices[0]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_sale_4_4) {
			// Rows 1 to 9 follow the same rules, each with its own index.
			if ((TextUtils2.isEmpty(this.activity.prices[1]))
					|| (this.activity.prices[1].equals("---")))
				return;
			// From here on, each branch differs only in which index is read and which single row
			// gets -256.
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			// lastInput is shared with PriceFocusChangeListener, which also overwrites it whenever
			// the price field gains focus.
			this.activity.amountInput.setText(this.activity.prices[1]);
			if (!this.activity.lastInput.equals(this.activity.prices[1]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_sale_3_4) {
			if ((TextUtils2.isEmpty(this.activity.prices[2]))
					|| (this.activity.prices[2].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			this.activity.amountInput.setText(this.activity.prices[2]);
			if (!this.activity.lastInput.equals(this.activity.prices[2]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_sale_2_4) {
			if ((TextUtils2.isEmpty(this.activity.prices[3]))
					|| (this.activity.prices[3].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			this.activity.amountInput.setText(this.activity.prices[3]);
			// The test compares strings, so "9.8" in the input and "9.80" in the row count as
			// different and still call submitTrade.
			if (!this.activity.lastInput.equals(this.activity.prices[3]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_sale_1_4) {
			// Index 4 ends the ids with the sale prefix; the next branch starts the second group
			// at index 5.
			if ((TextUtils2.isEmpty(this.activity.prices[4]))
					|| (this.activity.prices[4].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			// After any tap that passes its guard, exactly one of the ten rows ends with -256.
			this.activity.amountInput.setText(this.activity.prices[4]);
			if (!this.activity.lastInput.equals(this.activity.prices[4]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_huishou_buy_5_4) {
			// The id for index 5 is named huishou_buy_5_4 rather than buy_5_4, unlike the other
			// four rows in this group.
			if ((TextUtils2.isEmpty(this.activity.prices[5]))
					|| (this.activity.prices[5].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			this.activity.amountInput.setText(this.activity.prices[5]);
			if (!this.activity.lastInput.equals(this.activity.prices[5]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_buy_4_4) {
			// The "---" test is an exact match, so only that precise string and empty values are
			// refused.
			if ((TextUtils2.isEmpty(this.activity.prices[6]))
					|| (this.activity.prices[6].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			this.activity.amountInput.setText(this.activity.prices[6]);
			if (!this.activity.lastInput.equals(this.activity.prices[6]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_buy_3_4) {
			if ((TextUtils2.isEmpty(this.activity.prices[7]))
					|| (this.activity.prices[7].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			this.activity.amountInput.setText(this.activity.prices[7]);
			// lastInput still holds the text from before setText, so this compares the old input
			// with the new price.
			if (!this.activity.lastInput.equals(this.activity.prices[7]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_buy_2_4) {
			if ((TextUtils2.isEmpty(this.activity.prices[8]))
					|| (this.activity.prices[8].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8]
					.setBackgroundColor(-256);
			this.activity.rowLayouts[9].setBackgroundColor(-1);
			this.activity.amountInput.setText(this.activity.prices[8]);
			if (!this.activity.lastInput.equals(this.activity.prices[8]))
				this.activity.submitTrade(true, false);
		} else if (view.getId() == R.id.linearlayout_buy_1_4) {
			if ((TextUtils2.isEmpty(this.activity.prices[9]))
					|| (this.activity.prices[9].equals("---")))
				return;
			this.activity.rowLayouts[0].setBackgroundColor(-1);
			this.activity.rowLayouts[1].setBackgroundColor(-1);
			this.activity.rowLayouts[2].setBackgroundColor(-1);
			this.activity.rowLayouts[3].setBackgroundColor(-1);
			this.activity.rowLayouts[4].setBackgroundColor(-1);
			this.activity.rowLayouts[5].setBackgroundColor(-1);
			this.activity.rowLayouts[6].setBackgroundColor(-1);
			this.activity.rowLayouts[7].setBackgroundColor(-1);
			this.activity.rowLayouts[8].setBackgroundColor(-1);
			this.activity.rowLayouts[9]
					.setBackgroundColor(-256);
			this.activity.amountInput.setText(this.activity.prices[9]);
			// As in every branch, a repeated tap on the already highlighted row with an unchanged
			// input repaints the same colors and skips submitTrade.
			if (!this.activity.lastInput.equals(this.activity.prices[9]))
				this.activity.submitTrade(true, false);
		}
	}
}
