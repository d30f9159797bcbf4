/*
 * Click handler that opens screen 1219 from the trade activity, first writing a JY_MM value into
 * the shared AppState.ExtraBundle when the activity's tradeMode calls for it.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.AppState;

final class TradeBuySellClickListener implements android.view.View.OnClickListener {
    final JYTradeActivity activity;

    private TradeBuySellClickListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    TradeBuySellClickListener(JYTradeActivity tradeActivity, byte marker) {
        this(tradeActivity);
    }

    @Override
    public final void onClick(View view) {
        // Modes 12 and 13 store "cjmr" or "cjmc" under JY_MM before opening 1219. Other modes leave the
        // bundle unchanged.
        if (activity.tradeMode == 12)
            AppState.ExtraBundle.putString("JY_MM", "cjmr");
        else
        if (activity.tradeMode == 13)
            AppState.ExtraBundle.putString("JY_MM", "cjmc");
        activity.openActivity(1219, null, -1, false);
    }

}
