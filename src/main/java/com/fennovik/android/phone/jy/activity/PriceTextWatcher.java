/*
 * Watches the price field. Every change marks trade-timeout activity. On each text change it also
 * cuts the price to three decimals, or otherwise resets the field's length filter.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class PriceTextWatcher
        implements TextWatcher
{
    PriceTextWatcher(JY_RZRQ_TradeActivity jytradeactivity)
    {
        activity = jytradeactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Both afterTextChanged and onTextChanged mark activity, so a single edit marks it twice.
        TradeTimeoutConfig.markRefresh();
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged
    (
            CharSequence charsequence,
            int i,
            int j,
            int k
    )
    {
        TradeTimeoutConfig.markRefresh();
        activity.priceEdit.setFocusable(true);
        String s = activity.priceEdit.getText().toString().trim();
        // Keep at most three decimal places in the price
        if (s.indexOf(".") != -1)
        {
            // Example: 12.34567 splits into 12 and 34567 and is rewritten as 12.345. The input 12.
            // splits into just 12, so only the filter is reset.
            String as[] = s.split("\\.");
            if (as.length > 1)
            {
                if (as[1].length() > 3)
                {
                    EditText edittext = activity.priceEdit;
                    StringBuilder stringbuilder = new StringBuilder();
                    stringbuilder.append(as[0]);
                    stringbuilder.append(".");
                    stringbuilder.append(as[1].substring(0, 3));
                    // This setText fires onTextChanged again. The rewritten text has three
                    // decimals, so the second pass takes the filter branch and the recursion ends.
                    edittext.setText(stringbuilder.toString());
                }
                else
                {
                    // Replaces any filters on the field with one that caps it at 100 characters.
                    activity.priceEdit.setFilters(new InputFilter[] {
                            new InputFilter.LengthFilter(100)
                    });
                }
            }
            else
            {
                activity.priceEdit.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(100)
                });
            }
        }
        else
        {
            activity.priceEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(100)
            });
        }
    }

    final JY_RZRQ_TradeActivity activity;
}
