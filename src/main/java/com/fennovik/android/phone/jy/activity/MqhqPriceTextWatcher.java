/*
 * Keeps the price box to at most three decimal places and calls TradeTimeoutConfig.markRefresh on
 * each edit, both during and after the change.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class MqhqPriceTextWatcher implements TextWatcher// 改变买价
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqPriceTextWatcher(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public final void afterTextChanged(Editable s) {
        TradeTimeoutConfig.markRefresh();
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TradeTimeoutConfig.markRefresh();
        activity.priceInput.setFocusable(true);
        String inputStr = activity.priceInput.getText().toString().trim();
        // A text without a point gets a 100-character length filter. So does one ending in a
        // point, such as "12.", because split drops the trailing empty part and leaves one
        // element.
        if (inputStr.indexOf(".") != -1) {
            String strs[] = inputStr.split("\\.");
            if (strs.length > 1) {
                if (strs[1].length() > 3)// 如果小数点后面超过3位，不让输入
                {
                    // "12.3456" splits into "12" and "3456" and is rewritten as "12.345". setText
                    // fires this watcher again, and that pass finds three decimals and sets the
                    // length filter.
                    activity.priceInput.setText(strs[0] + "." + strs[1].substring(0, 3));
                }
                else {
                    // Up to three decimals are kept as typed.
                    activity.priceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                }
            }
            else {
                activity.priceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            }
        }
        else {
            activity.priceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }
    }
}
