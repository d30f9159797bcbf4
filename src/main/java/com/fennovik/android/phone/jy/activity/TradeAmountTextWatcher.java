package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text change listener for the trade page input — triggers timeout refresh.
 */
final class TradeAmountTextWatcher implements TextWatcher {

    private final JY_RZRQ_TradeActivity activity;

    private TradeAmountTextWatcher(JY_RZRQ_TradeActivity activity) {
        this.activity = activity;
    }

    // Constructor used by the activity; the extra parameter is ignored.
    TradeAmountTextWatcher(JY_RZRQ_TradeActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Each edit counts as user activity for the trade timeout, like every click in
        // RzrqTradeClickListener. The other two callbacks are left empty.
        com.fennovik.android.phone.timeout.TradeTimeoutConfig.markRefresh();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
