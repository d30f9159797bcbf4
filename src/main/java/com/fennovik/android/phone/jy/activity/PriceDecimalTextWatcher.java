/*
 * Keeps the trade screen's price field to at most three digits after the decimal point while the
 * user types, and otherwise reapplies a 100-character length filter in place of any existing
 * filters; every change also records activity with TradeTimeoutConfig.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class PriceDecimalTextWatcher implements TextWatcher {
    final JYTradeActivity activity;

    PriceDecimalTextWatcher(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        TradeTimeoutConfig.markActivity();
        activity.priceInput.setFocusable(true);
        String s = activity.priceInput.getText().toString().trim();
        // The text is split on every dot, but only the part after the first dot is measured; a
        // trailing dot such as "12." yields one segment and takes the filter branch.
        if (s.indexOf(".") != -1) {
            String as[] = s.split("\\.");
            if (as.length > 1) {
                // For "12.34567" the field is reset to "12.345"; that setText fires this watcher
                // again, which then finds three digits and sets the filter.
                if (as[1].length() > 3)
                    activity.priceInput.setText((new StringBuilder()).append(as[0]).append(".").append(as[1].substring(0, 3)).toString());
                else
                    activity.priceInput.setFilters(new InputFilter[] {
                        new android.text.InputFilter.LengthFilter(100)
                    });
            } else
            {
                activity.priceInput.setFilters(new InputFilter[] {
                    new android.text.InputFilter.LengthFilter(100)
                });
            }
        } else
        {
            activity.priceInput.setFilters(new InputFilter[] {
                new android.text.InputFilter.LengthFilter(100)
            });
        }
    }
}
