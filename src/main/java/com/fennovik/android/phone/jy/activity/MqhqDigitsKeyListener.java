/*
 * Limits typing to unsigned decimal numbers, since DigitsKeyListener(false, true) disallows a sign
 * and allows a decimal point. It calls TradeTimeoutConfig.markRefresh on every key release before
 * the standard key-up handling returns its result.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class MqhqDigitsKeyListener extends DigitsKeyListener
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqDigitsKeyListener(JY_RZRQ_MQHQActivity activity) {
        super(false, true);
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.text.method.DigitsKeyListener#onKeyUp(android.view.View, android.text.Editable, int, android.view.KeyEvent)
     */
    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        TradeTimeoutConfig.markRefresh();
        return super.onKeyUp(view, text, keyCode, event);
    }

}
