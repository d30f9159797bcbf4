/*
 * Click handler for the ten quote-price buttons of the trade screen. The five sell buttons map to
 * indices 0 to 4 of hqPrices and rowLayouts, and the five buy buttons map to 5 to 9. A tap paints
 * the matching row yellow and the other nine white, then puts that price into the price field. For
 * buy types it also asks the activity to refresh its quote when the new price differs from the
 * text shown before the tap. All the state it reads and writes lives on the activity it was built
 * with.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.common.util.TextUtils2;

final class PriceButtonClickListener2
        implements android.view.View.OnClickListener
{
    /**
     * Holds the activity whose price field, quote prices and row layouts every click reads and
     * changes.
     */
    private PriceButtonClickListener2(JY_RZRQ_TradeActivity jytradeactivity)
    {
        activity = jytradeactivity;
    }

    /**
     * Package-visible constructor that delegates to the private one with the same activity.
     */
    PriceButtonClickListener2(JY_RZRQ_TradeActivity jytradeactivity, byte byte1)
    {
        this(jytradeactivity);
    }

    // Highlights the tapped quote row and copies its price into the price field
    @Override
    public final void onClick(View view)
    {
        // Nothing happens in market-price mode, before any quote has arrived, or when hqPrices is
        // empty. Past this point the branches index hqPrices and rowLayouts up to 9, so both
        // arrays need at least ten entries.
        if (!activity.isMarketPrice() && activity.hqPrices != null && activity.hqPrices.length != 0)
        {
            // Saved before setText overwrites the field, so the refresh check after it can tell
            // whether the tap changed the price.
            activity.lastPriceText = activity.priceEdit.getText().toString();
            // The branches test one button id each, in order. Sell button 01 uses index 0 of both
            // arrays.
            if (view.getId() == R.id.a_btn_01_sell)
            {
                // An empty price or the placeholder --- returns before any row is painted or text
                // is set, so the previous highlight and price stay as they were.
                if (TextUtils2.isEmpty(activity.hqPrices[0]) || activity.hqPrices[0].equals("---"))
                    return;
                LinearLayout atablerow[] = activity.rowLayouts;
                // 0xffffff00 is opaque yellow and 0xffffffff is opaque white. Painting all ten
                // rows on each tap leaves exactly one row highlighted.
                atablerow[0].setBackgroundColor(0xffffff00);
                atablerow[1].setBackgroundColor(0xffffffff);
                atablerow[2].setBackgroundColor(0xffffffff);
                atablerow[3].setBackgroundColor(0xffffffff);
                atablerow[4].setBackgroundColor(0xffffffff);
                atablerow[5].setBackgroundColor(0xffffffff);
                atablerow[6].setBackgroundColor(0xffffffff);
                atablerow[7].setBackgroundColor(0xffffffff);
                atablerow[8].setBackgroundColor(0xffffffff);
                atablerow[9].setBackgroundColor(0xffffffff);
                // Any TextWatcher on the field runs during this call, before the refresh check
                // below.
                activity.priceEdit.setText(activity.hqPrices[0]);
                // Plain string comparison against the pre-tap text. With lastPriceText 10.50, a
                // tapped 10.52 triggers a refresh and a tapped 10.50 does not, but 10.5 would
                // count as different.
                if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[0]))
                    JY_RZRQ_TradeActivity.refreshQuote(activity, true);
            } else
            {
                // Sell button 02 uses hqPrices[1] and turns rowLayouts[1] yellow, following the
                // same guard, paint, set and refresh steps as the first branch.
                if (view.getId() == R.id.a_btn_02_sell)
                {
                    if (TextUtils2.isEmpty(activity.hqPrices[1]) || activity.hqPrices[1].equals("---"))
                        return;
                    LinearLayout atablerow1[] = activity.rowLayouts;
                    atablerow1[0].setBackgroundColor(0xffffffff);
                    atablerow1[1].setBackgroundColor(0xffffff00);
                    atablerow1[2].setBackgroundColor(0xffffffff);
                    atablerow1[3].setBackgroundColor(0xffffffff);
                    atablerow1[4].setBackgroundColor(0xffffffff);
                    atablerow1[5].setBackgroundColor(0xffffffff);
                    atablerow1[6].setBackgroundColor(0xffffffff);
                    atablerow1[7].setBackgroundColor(0xffffffff);
                    atablerow1[8].setBackgroundColor(0xffffffff);
                    atablerow1[9].setBackgroundColor(0xffffffff);
                    activity.priceEdit.setText(activity.hqPrices[1]);
                    if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[1]))
                        JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                } else
                {
                    // Sell button 03 uses hqPrices[2] and highlights rowLayouts[2].
                    if (view.getId() == R.id.a_btn_03_sell)
                    {
                        if (TextUtils2.isEmpty(activity.hqPrices[2]) || activity.hqPrices[2].equals("---"))
                            return;
                        LinearLayout atablerow2[] = activity.rowLayouts;
                        atablerow2[0].setBackgroundColor(0xffffffff);
                        atablerow2[1].setBackgroundColor(0xffffffff);
                        atablerow2[2].setBackgroundColor(0xffffff00);
                        atablerow2[3].setBackgroundColor(0xffffffff);
                        atablerow2[4].setBackgroundColor(0xffffffff);
                        atablerow2[5].setBackgroundColor(0xffffffff);
                        atablerow2[6].setBackgroundColor(0xffffffff);
                        atablerow2[7].setBackgroundColor(0xffffffff);
                        atablerow2[8].setBackgroundColor(0xffffffff);
                        atablerow2[9].setBackgroundColor(0xffffffff);
                        activity.priceEdit.setText(activity.hqPrices[2]);
                        if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[2]))
                            JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                    } else
                    {
                        // Sell button 04 uses hqPrices[3] and highlights rowLayouts[3].
                        if (view.getId() == R.id.a_btn_04_sell)
                        {
                            if (TextUtils2.isEmpty(activity.hqPrices[3]) || activity.hqPrices[3].equals("---"))
                                return;
                            LinearLayout atablerow3[] = activity.rowLayouts;
                            atablerow3[0].setBackgroundColor(0xffffffff);
                            atablerow3[1].setBackgroundColor(0xffffffff);
                            atablerow3[2].setBackgroundColor(0xffffffff);
                            atablerow3[3].setBackgroundColor(0xffffff00);
                            atablerow3[4].setBackgroundColor(0xffffffff);
                            atablerow3[5].setBackgroundColor(0xffffffff);
                            atablerow3[6].setBackgroundColor(0xffffffff);
                            atablerow3[7].setBackgroundColor(0xffffffff);
                            atablerow3[8].setBackgroundColor(0xffffffff);
                            atablerow3[9].setBackgroundColor(0xffffffff);
                            activity.priceEdit.setText(activity.hqPrices[3]);
                            if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[3]))
                                JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                        } else
                        {
                            // Sell button 05 uses hqPrices[4] and highlights rowLayouts[4], which
                            // is the last row of the sell half.
                            if (view.getId() == R.id.a_btn_05_sell)
                            {
                                if (TextUtils2.isEmpty(activity.hqPrices[4]) || activity.hqPrices[4].equals("---"))
                                    return;
                                LinearLayout atablerow4[] = activity.rowLayouts;
                                atablerow4[0].setBackgroundColor(0xffffffff);
                                atablerow4[1].setBackgroundColor(0xffffffff);
                                atablerow4[2].setBackgroundColor(0xffffffff);
                                atablerow4[3].setBackgroundColor(0xffffffff);
                                atablerow4[4].setBackgroundColor(0xffffff00);
                                atablerow4[5].setBackgroundColor(0xffffffff);
                                atablerow4[6].setBackgroundColor(0xffffffff);
                                atablerow4[7].setBackgroundColor(0xffffffff);
                                atablerow4[8].setBackgroundColor(0xffffffff);
                                atablerow4[9].setBackgroundColor(0xffffffff);
                                activity.priceEdit.setText(activity.hqPrices[4]);
                                if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[4]))
                                    JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                            } else
                            {
                                // Buy button 01 starts the second half of both arrays: hqPrices[5]
                                // and rowLayouts[5].
                                if (view.getId() == R.id.a_btn_01_buy)
                                {
                                    if (TextUtils2.isEmpty(activity.hqPrices[5]) || activity.hqPrices[5].equals("---"))
                                        return;
                                    LinearLayout atablerow5[] = activity.rowLayouts;
                                    atablerow5[0].setBackgroundColor(0xffffffff);
                                    atablerow5[1].setBackgroundColor(0xffffffff);
                                    atablerow5[2].setBackgroundColor(0xffffffff);
                                    atablerow5[3].setBackgroundColor(0xffffffff);
                                    atablerow5[4].setBackgroundColor(0xffffffff);
                                    atablerow5[5].setBackgroundColor(0xffffff00);
                                    atablerow5[6].setBackgroundColor(0xffffffff);
                                    atablerow5[7].setBackgroundColor(0xffffffff);
                                    atablerow5[8].setBackgroundColor(0xffffffff);
                                    atablerow5[9].setBackgroundColor(0xffffffff);
                                    activity.priceEdit.setText(activity.hqPrices[5]);
                                    if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[5]))
                                        JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                                } else
                                {
                                    // Buy button 02 uses hqPrices[6] and highlights rowLayouts[6].
                                    if (view.getId() == R.id.a_btn_02_buy)
                                    {
                                        if (TextUtils2.isEmpty(activity.hqPrices[6]) || activity.hqPrices[6].equals("---"))
                                            return;
                                        LinearLayout atablerow6[] = activity.rowLayouts;
                                        atablerow6[0].setBackgroundColor(0xffffffff);
                                        atablerow6[1].setBackgroundColor(0xffffffff);
                                        atablerow6[2].setBackgroundColor(0xffffffff);
                                        atablerow6[3].setBackgroundColor(0xffffffff);
                                        atablerow6[4].setBackgroundColor(0xffffffff);
                                        atablerow6[5].setBackgroundColor(0xffffffff);
                                        atablerow6[6].setBackgroundColor(0xffffff00);
                                        atablerow6[7].setBackgroundColor(0xffffffff);
                                        atablerow6[8].setBackgroundColor(0xffffffff);
                                        atablerow6[9].setBackgroundColor(0xffffffff);
                                        activity.priceEdit.setText(activity.hqPrices[6]);
                                        if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[6]))
                                            JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                                    } else
                                    {
                                        // Buy button 03 uses hqPrices[7] and highlights
                                        // rowLayouts[7].
                                        if (view.getId() == R.id.a_btn_03_buy)
                                        {
                                            if (TextUtils2.isEmpty(activity.hqPrices[7]) || activity.hqPrices[7].equals("---"))
                                                return;
                                            LinearLayout atablerow7[] = activity.rowLayouts;
                                            atablerow7[0].setBackgroundColor(0xffffffff);
                                            atablerow7[1].setBackgroundColor(0xffffffff);
                                            atablerow7[2].setBackgroundColor(0xffffffff);
                                            atablerow7[3].setBackgroundColor(0xffffffff);
                                            atablerow7[4].setBackgroundColor(0xffffffff);
                                            atablerow7[5].setBackgroundColor(0xffffffff);
                                            atablerow7[6].setBackgroundColor(0xffffffff);
                                            atablerow7[7].setBackgroundColor(0xffffff00);
                                            atablerow7[8].setBackgroundColor(0xffffffff);
                                            atablerow7[9].setBackgroundColor(0xffffffff);
                                            activity.priceEdit.setText(activity.hqPrices[7]);
                                            if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[7]))
                                                JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                                        } else
                                        {
                                            // Buy button 04 uses hqPrices[8] and highlights
                                            // rowLayouts[8].
                                            if (view.getId() == R.id.a_btn_04_buy)
                                            {
                                                if (TextUtils2.isEmpty(activity.hqPrices[8]) || activity.hqPrices[8].equals("---"))
                                                    return;
                                                LinearLayout atablerow8[] = activity.rowLayouts;
                                                atablerow8[0].setBackgroundColor(0xffffffff);
                                                atablerow8[1].setBackgroundColor(0xffffffff);
                                                atablerow8[2].setBackgroundColor(0xffffffff);
                                                atablerow8[3].setBackgroundColor(0xffffffff);
                                                atablerow8[4].setBackgroundColor(0xffffffff);
                                                atablerow8[5].setBackgroundColor(0xffffffff);
                                                atablerow8[6].setBackgroundColor(0xffffffff);
                                                atablerow8[7].setBackgroundColor(0xffffffff);
                                                atablerow8[8].setBackgroundColor(0xffffff00);
                                                atablerow8[9].setBackgroundColor(0xffffffff);
                                                activity.priceEdit.setText(activity.hqPrices[8]);
                                                if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[8]))
                                                    JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                                            } else
                                            if (view.getId() == R.id.a_btn_05_buy && !TextUtils2.isEmpty(activity.hqPrices[9]) && !activity.hqPrices[9].equals("---"))
                                            {
                                                LinearLayout atablerow9[] = activity.rowLayouts;
                                                atablerow9[0].setBackgroundColor(0xffffffff);
                                                atablerow9[1].setBackgroundColor(0xffffffff);
                                                atablerow9[2].setBackgroundColor(0xffffffff);
                                                atablerow9[3].setBackgroundColor(0xffffffff);
                                                atablerow9[4].setBackgroundColor(0xffffffff);
                                                atablerow9[5].setBackgroundColor(0xffffffff);
                                                atablerow9[6].setBackgroundColor(0xffffffff);
                                                atablerow9[7].setBackgroundColor(0xffffffff);
                                                atablerow9[8].setBackgroundColor(0xffffffff);
                                                atablerow9[9].setBackgroundColor(0xffffff00);
                                                activity.priceEdit.setText(activity.hqPrices[9]);
                                                // After any branch, lastPriceText still holds the
                                                // text from before the tap, not the price just set.
                                                if (activity.isBuyType() && !activity.lastPriceText.equals(activity.hqPrices[9]))
                                                    JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set once in the constructor and read on every click.
     */
    final JY_RZRQ_TradeActivity activity;
}
