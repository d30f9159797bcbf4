/*
 * Text watcher for the transfer screen that only calls TradeTimeoutConfig.markRefresh after each
 * edit. The other two hooks are empty, so the text is never read or changed here.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzTextWatcher2 implements TextWatcher {
    final JY_RZRQ_YZZActivity owner;

    private YzzTextWatcher2(JY_RZRQ_YZZActivity activity) {
        this.owner = activity;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    YzzTextWatcher2(JY_RZRQ_YZZActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        TradeTimeoutConfig.markRefresh();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
