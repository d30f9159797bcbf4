/*
 * Calls TradeTimeoutConfig.markActivity on every touch of the view, after logging a fixed line. It
 * returns false, so the touch is not consumed and the view still receives and handles the event as
 * usual.
 */
package com.fennovik.android.phone.viewadapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundSLVTouchListener implements android.view.View.OnTouchListener {
    final FundSLVAdapter owner;

    FundSLVTouchListener(FundSLVAdapter fundslvadapter) {
        owner = fundslvadapter;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        Log.i("", "--------JYSLV--onTouch----------");
        TradeTimeoutConfig.markActivity();
        return false;
    }
}
