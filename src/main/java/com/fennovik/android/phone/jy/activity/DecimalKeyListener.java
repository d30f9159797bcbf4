/*
 * Key listener for numeric input that marks trade-timeout activity on every key release, then
 * hands the key to the standard digit handling.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DecimalKeyListener extends DigitsKeyListener
{
    DecimalKeyListener(JY_RZRQ_TradeActivity jytradeactivity)
    {
        // Unsigned input, with a decimal point allowed.
        super(false, true);
        activity = jytradeactivity;
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyevent)
    {
        TradeTimeoutConfig.markRefresh();
        return super.onKeyUp(view, editable, i, keyevent);
    }

    final JY_RZRQ_TradeActivity activity;
}
