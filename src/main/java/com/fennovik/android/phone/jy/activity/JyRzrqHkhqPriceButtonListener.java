/*
 * Turns a tap on one of ten quote views into a price choice on the owning
 * JY_RZRQ_HKHQTradeActivity. The tapped view's id selects an index into the activity's quotePrices
 * array, the matching entry of quoteRows is painted yellow and the other nine white, and that
 * price is copied into priceInput. The listener keeps no state of its own and reads and writes the
 * activity's quotePrices, quoteRows, priceInput and lastPriceText fields directly. When the
 * activity is in buy mode and the chosen price differs from what the input held before the tap, it
 * asks the activity to reload order info.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.common.util.TextUtils2;

/**
 * Each instance is bound to one activity and reads that activity's fields at click time, so a
 * later reassignment of quotePrices or quoteRows on the activity is seen by the next click.
 */
final class JyRzrqHkhqPriceButtonListener implements View.OnClickListener
{
	/**
	 * Owning activity; every click path dereferences it without a null check, so it must be given
	 * a non-null activity.
	 */
	final JY_RZRQ_HKHQTradeActivity tradeActivity;
	
	/**
	 * Private; callers go through the two-argument constructor, which forwards here.
	 */
	private JyRzrqHkhqPriceButtonListener(JY_RZRQ_HKHQTradeActivity activity)
	{
		this.tradeActivity = activity;
	}

	// Package-visible entry point; the byte argument is ignored
	JyRzrqHkhqPriceButtonListener(JY_RZRQ_HKHQTradeActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public void onClick(View v)
	{
		// While the activity reports special mode the tap has no effect: no highlight, no price
		// copy, and lastPriceText is left unchanged.
		if (tradeActivity.isSpecialMode())
		{
		}
		else
		{
			// With no quote data (null or zero-length quotePrices) the tap does nothing. Past this
			// check the branches read quotePrices at indices up to 9 and each accepted tap
			// repaints quoteRows 0 through 9, so both arrays need at least ten entries or an
			// ArrayIndexOutOfBoundsException is thrown.
			if (tradeActivity.quotePrices != null && tradeActivity.quotePrices.length != 0)
			{
				// Captured before priceInput is overwritten below, so the buy-mode comparison sees
				// the old text; taking it after setText would make the two values always equal and
				// suppress every reload. It is recorded for any tap that reaches here, even when
				// the chosen price is then rejected or the view id matches no branch.
				tradeActivity.lastPriceText = tradeActivity.priceInput.getText()
						.toString();
				// The five jy_value_gslsw ids map in order to indices 0 through 4, and the five
				// jy_value_gblsw ids map to 5 through 9.
				if (v.getId() == R.id.jy_value_gslsw1)
				{
					// An empty entry or the literal "---" counts as no price, and the branch then
					// leaves the highlights and the input as they were.
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[0])
							&& !tradeActivity.quotePrices[0].equals("---"))
					{
						// All ten rows are repainted on each accepted tap, which clears the
						// highlight left by any earlier tap and leaves exactly one row yellow.
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						// The quote string is copied as-is, so its exact text becomes the input
						// text.
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[0]);
						// Example: the input shows 10.50 and the user taps the first cell holding
						// 10.52 in buy mode, so lastPriceText 10.50 differs and
						// reloadOrderInfo(true) runs. Tapping the same cell again compares 10.52
						// with 10.52 and skips the reload, though the highlight and text are
						// rewritten. The comparison is on strings, so 10.5 against 10.50 still
						// counts as a change.
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[0]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gslsw2)
				{
					// Same steps as the first branch with index 1. The ten branches differ only in
					// which index is read and which row turns yellow, so a change to one must be
					// repeated in all of them.
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[1])
							&& !tradeActivity.quotePrices[1].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[1]);
						
						// Outside buy mode the price is still filled in and highlighted, but order
						// info is not reloaded.
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[1]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gslsw3)
				{
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[2])
							&& !tradeActivity.quotePrices[2].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[2]);
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[2]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gslsw4)
				{
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[3])
							&& !tradeActivity.quotePrices[3].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[3]);
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[3]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gslsw5)
				{
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[4])
							&& !tradeActivity.quotePrices[4].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[4]);
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[4]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gblsw1)
				{
					// First of the five gblsw branches; it reads index 5 and moves the highlight
					// to quoteRows[5].
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[5])
							&& !tradeActivity.quotePrices[5].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[5]);
						// The reload condition uses index 5 as well, matching the price just
						// written, so the check compares against the value now in the input.
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[5]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gblsw2)
				{
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[6])
							&& !tradeActivity.quotePrices[6].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[6]);
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[6]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gblsw3)
				{
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[7])
							&& !tradeActivity.quotePrices[7].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[7]);
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[7]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gblsw4)
				{
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[8])
							&& !tradeActivity.quotePrices[8].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[8]);
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[8]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
				else if (v.getId() == R.id.jy_value_gblsw5)
				{
					// Last branch, reading index 9; this is the highest index the listener uses,
					// which is why quotePrices needs ten entries.
					if (!TextUtils2.isEmpty(tradeActivity.quotePrices[9])
							&& !tradeActivity.quotePrices[9].equals("---"))
					{
						tradeActivity.quoteRows[0]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[1]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[2]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[3]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[4]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[5]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[6]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[7]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[8]
								.setBackgroundColor(Color.WHITE);
						tradeActivity.quoteRows[9]
								.setBackgroundColor(Color.YELLOW);
						tradeActivity.priceInput
								.setText(tradeActivity.quotePrices[9]);
						if (tradeActivity.isBuyMode()
								&& !tradeActivity.lastPriceText
										.equals(tradeActivity.quotePrices[9]))
							tradeActivity.reloadOrderInfo(true);
					}
				}
			}
		}
	}
}
