/*
 * Click handler for the ten quote-level buttons of JYTradeActivity, five sell and five buy. Each
 * button maps to a fixed slot: sell 01 to 05 use hqPrices[0..4] and rowLayouts[0..4], and buy 01
 * to 05 use hqPrices[5..9] and rowLayouts[5..9]. A tap paints its own row and whitens the other
 * nine, writes the slot's price into priceInput, and may send a trade request. The previous input
 * text is kept in lastPriceText to decide whether to send.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.common.util.TextUtils2;

// Copies the tapped quote level's price into the price input and highlights its row.
final class QuoteButtonClickListener implements
		View.OnClickListener {

	private QuoteButtonClickListener(JYTradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only exposes the private constructor to the package.
	 */
	QuoteButtonClickListener(JYTradeActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final void onClick(View view) {
		// Nothing happens in market-price mode or before quote prices exist: a null or empty
		// hqPrices array ends the click before any row or input is touched.
		if (this.activity.isMarketPrice()
				|| this.activity.hqPrices == null
				|| this.activity.hqPrices.length == 0)
			return;
		// The input is saved before it is overwritten, so the change test at the end of each
		// branch compares against what the user had typed.
		activity.lastPriceText = activity.priceInput.getText().toString();
		// Each branch returns early when its slot is empty or shows "---", leaving the highlight
		// and the input as they were.
		if (view.getId() == R.id.a_btn_01_sell) {
			if (TextUtils2.isEmpty(activity.hqPrices[0])
					|| activity.hqPrices[0].equals("---"))
				return;
			// As ARGB ints, -256 is 0xFFFFFF00 (opaque yellow) and -1 is 0xFFFFFFFF (opaque
			// white), so exactly one of the ten rows ends up yellow.
			activity.rowLayouts[0].setBackgroundColor(-256);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			// sendTradeRequest(true, false) runs only in buy mode and only when the price changed.
			// With input "10.01" and hqPrices[0] "10.02" it is sent, but a second tap on the same
			// level finds equal text and sends nothing.
			activity.priceInput.setText(activity.hqPrices[0]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[0]))
				activity.sendTradeRequest(true, false);
		}
		// These are separate ifs rather than else-ifs, but resource ids are distinct, so at most
		// one branch runs per click; this one is the second sell level, slot 1.
		if (view.getId() == R.id.a_btn_02_sell) {
			if (TextUtils2.isEmpty(activity.hqPrices[1])
					|| activity.hqPrices[1].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-256);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[1]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[1]))
				activity.sendTradeRequest(true, false);
		}
		// Third sell level, slot 2; same empty and "---" guard, highlight and send rule as slot 0.
		if (view.getId() == R.id.a_btn_03_sell) {
			if (TextUtils2.isEmpty(activity.hqPrices[2])
					|| activity.hqPrices[2].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-256);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[2]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[2]))
				activity.sendTradeRequest(true, false);
		}
		// Fourth sell level, slot 3, handled like the others.
		if (view.getId() == R.id.a_btn_04_sell) {
			if (TextUtils2.isEmpty(activity.hqPrices[3])
					|| activity.hqPrices[3].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-256);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[3]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[3]))
				activity.sendTradeRequest(true, false);
		}
		// Fifth and last sell level, slot 4.
		if (view.getId() == R.id.a_btn_05_sell) {
			if (TextUtils2.isEmpty(activity.hqPrices[4])
					|| activity.hqPrices[4].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-256);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[4]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[4]))
				activity.sendTradeRequest(true, false);
		}
		// The buy buttons continue the arrays after the sell ones, so the first buy level is slot
		// 5: a tap here highlights rowLayouts[5] and copies hqPrices[5].
		if (view.getId() == R.id.a_btn_01_buy) {
			if (TextUtils2.isEmpty(activity.hqPrices[5])
					|| activity.hqPrices[5].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-256);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[5]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[5]))
				activity.sendTradeRequest(true, false);
		}
		// Second buy level, slot 6.
		if (view.getId() == R.id.a_btn_02_buy) {
			if (TextUtils2.isEmpty(activity.hqPrices[6])
					|| activity.hqPrices[6].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-256);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[6]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[6]))
				activity.sendTradeRequest(true, false);
		}
		// Third buy level, slot 7.
		if (view.getId() == R.id.a_btn_03_buy) {
			if (TextUtils2.isEmpty(activity.hqPrices[7])
					|| activity.hqPrices[7].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-256);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[7]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[7]))
				activity.sendTradeRequest(true, false);
		}
		// Fourth buy level, slot 8.
		if (view.getId() == R.id.a_btn_04_buy) {
			if (TextUtils2.isEmpty(activity.hqPrices[8])
					|| activity.hqPrices[8].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-256);
			activity.rowLayouts[9].setBackgroundColor(-1);
			activity.priceInput.setText(activity.hqPrices[8]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[8]))
				activity.sendTradeRequest(true, false);
		}
		// Fifth buy level, slot 9. Reading index 9 requires hqPrices to hold at least ten prices,
		// and each branch's writes require ten rowLayouts; the check at the top only rejects an
		// empty array.
		if (view.getId() == R.id.a_btn_05_buy) {
			if (TextUtils2.isEmpty(activity.hqPrices[9])
					|| activity.hqPrices[9].equals("---"))
				return;
			activity.rowLayouts[0].setBackgroundColor(-1);
			activity.rowLayouts[1].setBackgroundColor(-1);
			activity.rowLayouts[2].setBackgroundColor(-1);
			activity.rowLayouts[3].setBackgroundColor(-1);
			activity.rowLayouts[4].setBackgroundColor(-1);
			activity.rowLayouts[5].setBackgroundColor(-1);
			activity.rowLayouts[6].setBackgroundColor(-1);
			activity.rowLayouts[7].setBackgroundColor(-1);
			activity.rowLayouts[8].setBackgroundColor(-1);
			activity.rowLayouts[9].setBackgroundColor(-256);
			activity.priceInput.setText(activity.hqPrices[9]);
			if (activity.isBuyMode()
					&& !activity.lastPriceText.equals(activity.hqPrices[9]))
				activity.sendTradeRequest(true, false);
		}
	}

	final JYTradeActivity activity;
}
