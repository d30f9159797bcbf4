/*
 * Touch listener that resets the quote-row colours in the trade activity whenever its view is
 * touched.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class InputTouchListener
        implements android.view.View.OnTouchListener
{
    InputTouchListener(JY_RZRQ_TradeActivity jytradeactivity)
    {
        super();
        activity = jytradeactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.resetRowColors();
        // Returning false does not consume the touch, so the view still handles it itself.
        return false;
    }

    final JY_RZRQ_TradeActivity activity;
}
