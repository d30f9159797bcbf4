/*
 * Resets the trade activity's row colours on each touch of the view; returning false leaves the
 * event unconsumed, so the view still gets it as usual.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class TradeKeyboardTouchListener implements android.view.View.OnTouchListener {
    final JYTradeActivity activity;

    TradeKeyboardTouchListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        activity.resetRowColors();
        return false;
    }
}
