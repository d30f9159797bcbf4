/*
 * Key listener for the trade price field that accepts unsigned digits with a decimal point, as set
 * by the false and true passed to DigitsKeyListener, and records user activity on each key release
 * before the default handling.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class PriceDigitsKeyListener extends DigitsKeyListener {
    final JYTradeActivity activity;

    PriceDigitsKeyListener(JYTradeActivity tradeActivity) {
        super(false, true);
        activity = tradeActivity;
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyevent) {
        TradeTimeoutConfig.markActivity();
        return super.onKeyUp(view, editable, i, keyevent);
    }
}
