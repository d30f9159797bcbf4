/*
 * Handles taps on the ten price buttons of a five-level quote panel: five sell buttons map to
 * slots 0 to 4 and five buy buttons to slots 5 to 9. It has no state of its own and works on the
 * owning JY_RZRQ_MQHQActivity's fields. It reads hqPrices, repaints rowLayouts so only the tapped
 * row is yellow, writes the chosen price into priceInput and saves the earlier text in
 * lastInputPrice. In buy mode, a changed price also calls the activity's static refreshOrderInfo.
 * The activity must fill both arrays with ten entries, in the same slot order, before taps arrive.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.common.util.TextUtils2;

// 点击行情档位价格: 高亮该档并把价格填入价格输入框
final class PriceButtonClickListener implements View.OnClickListener {

	/**
	 * Every read and write goes through this reference. The listener reaches the activity's fields
	 * directly because they are visible within the package.
	 */
	final JY_RZRQ_MQHQActivity activity;

	PriceButtonClickListener(JY_RZRQ_MQHQActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each branch does the same steps for its slot index i. It skips the slot if hqPrices[i] is
	 * empty or "---". Otherwise it paints row i yellow and the other nine white and copies
	 * hqPrices[i] into priceInput. In buy mode it then refreshes order info, but only when the new
	 * price differs from the text that was there before the tap.
	 */
	@Override
	public final void onClick(View v) {
		// When hasMarketOption() is true the tap is ignored entirely, so whatever price is already
		// in the input stays there.
		if (activity.hasMarketOption())
			return;
		// Stops a tap that comes before any quote has arrived: a null or zero-length array returns
		// before lastInputPrice is touched. Only these two cases are rejected here, so a non-empty
		// array still needs all ten slots.
		if (activity.hqPrices == null || activity.hqPrices.length == 0)
			return;
		// Captured before setText overwrites the input, so the comparison below sees the price
		// from before this tap. It is saved even when the chosen slot is empty and nothing else
		// changes.
		activity.lastInputPrice = activity.priceInput.getText()
				.toString();

		// Sell buttons 01 to 05 map to slots 0 to 4, in the same order as rowLayouts.
		if (v.getId() == R.id.a_btn_01_sell) {
			// "---" is treated like an empty slot. Either one makes the tap do nothing beyond the
			// lastInputPrice update above.
			if (!TextUtils2.isEmpty(activity.hqPrices[0])
					&& !activity.hqPrices[0].equals("---")) {
				// All ten rows are repainted, not just the old and new ones, so no record of the
				// previous selection is needed. The last valid row tapped is the only yellow one.
				activity.rowLayouts[0].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				// The quote text is copied as it is, so the input shows exactly what the panel
				// shows.
				activity.priceInput.setText(activity.hqPrices[0]);
				// Example: the input holds "10.52" and hqPrices[0] is "10.50". The tap sets
				// "10.50" and, in buy mode, refreshes because "10.52" differs. A second tap on the
				// same row finds lastInputPrice equal to "10.50" and skips the refresh. In sell
				// mode the price is filled in but no refresh happens.
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[0]))) {
					// Called after setText, so priceInput already holds the new price when the
					// refresh runs.
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_02_sell) {
			if (!TextUtils2.isEmpty(activity.hqPrices[1])
					&& !activity.hqPrices[1].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[1]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[1]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_03_sell) {
			if (!TextUtils2.isEmpty(activity.hqPrices[2])
					&& !activity.hqPrices[2].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[2]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[2]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_04_sell) {
			if (!TextUtils2.isEmpty(activity.hqPrices[3])
					&& !activity.hqPrices[3].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[3]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[3]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_05_sell) {
			if (!TextUtils2.isEmpty(activity.hqPrices[4])
					&& !activity.hqPrices[4].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[4]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[4]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_01_buy) {
			// Buy buttons 01 to 05 map to slots 5 to 9, so the slot index is the button number
			// plus four. For example, a_btn_03_buy reads hqPrices[7] and highlights rowLayouts[7].
			if (!TextUtils2.isEmpty(activity.hqPrices[5])
					&& !activity.hqPrices[5].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[5]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[5]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_02_buy) {
			if (!TextUtils2.isEmpty(activity.hqPrices[6])
					&& !activity.hqPrices[6].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[6]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[6]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_03_buy) {
			if (!TextUtils2.isEmpty(activity.hqPrices[7])
					&& !activity.hqPrices[7].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[7]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[7]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_04_buy) {
			if (!TextUtils2.isEmpty(activity.hqPrices[8])
					&& !activity.hqPrices[8].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.YELLOW);
				activity.rowLayouts[9].setBackgroundColor(Color.WHITE);
				activity.priceInput.setText(activity.hqPrices[8]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[8]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		} else if (v.getId() == R.id.a_btn_05_buy) {
			// Slot 9 is the highest index read, which is why both arrays need at least ten
			// entries.
			if (!TextUtils2.isEmpty(activity.hqPrices[9])
					&& !activity.hqPrices[9].equals("---")) {
				activity.rowLayouts[0].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[1].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[2].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[3].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[4].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[5].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[6].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[7].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[8].setBackgroundColor(Color.WHITE);
				activity.rowLayouts[9].setBackgroundColor(Color.YELLOW);
				activity.priceInput.setText(activity.hqPrices[9]);
				if ((activity.isBuyMode())
						&& (!activity.lastInputPrice
								.equals(activity.hqPrices[9]))) {
					JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
				}
			}
		}
	}
}
