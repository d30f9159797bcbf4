/*
 * Copies the watched field's text into the activity's stockCode on every change. When the text is
 * exactly six characters it hides the keyboard for amountEdit and queries the available quantity.
 * Past six characters it trims the last one.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DBHZAmountWatcher implements TextWatcher {
    final JY_RZRQ_DBHZActivity activity;

    DBHZAmountWatcher(JY_RZRQ_DBHZActivity activity, byte unused) {
        this(activity);
    }

    private DBHZAmountWatcher(JY_RZRQ_DBHZActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        TradeTimeoutConfig.markRefresh();
        this.activity.stockCode = editable.toString();
        if (this.activity.stockCode.length() == 6) {
            this.activity.hideSoftKeyboard(this.activity.amountEdit);
            this.activity.queryAvailableQuantity();
        } else if (this.activity.stockCode.length() > 6) {
            // Deleting from the Editable fires afterTextChanged again. For example, a pasted
            // "1234567" drops to "123456", and that second pass runs the query.
            editable.delete(this.activity.stockCode.length() - 1, this.activity.stockCode.length());
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
