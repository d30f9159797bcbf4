/*
 * Resets the trade activity's row colours on each touch of the view; returning false leaves the
 * event unconsumed, so the view still handles it normally.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class TradeDismissTouchListener implements android.view.View.OnTouchListener {
    final JYTradeActivity activity;

    TradeDismissTouchListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        activity.resetRowColors();
        return false;
    }
}
