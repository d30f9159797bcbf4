/*
 * Watches the fund code field: each change records the text in fundCodeValue and marks activity.
 * At exactly six characters it hides the keyboard and starts the fund info query, and longer text
 * is trimmed.
 */
package com.fennovik.android.phone.fund.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 基金代码输入监听：满 6 位时查询基金信息，超出部分删除
 */
final class DssqFundCodeWatcher implements TextWatcher {

    private DssqFundCodeWatcher(FundDSSQActivity activity) {
        this.activity = activity;
    }

    DssqFundCodeWatcher(FundDSSQActivity activity, byte ignored) {
        this(activity);
    }

    public final void afterTextChanged(Editable s) {
        TradeTimeoutConfig.markActivity();
        activity.fundCodeValue = s.toString();
        if (activity.fundCodeValue.length() == 6) {
            activity.hideKeyboard(activity.nameEdit);
            FundDSSQActivity.requestFundInfo(activity);
        } else if (activity.fundCodeValue.length() > 6) {
            // Only the last character is removed, and that edit fires afterTextChanged again, so
            // an eight-character paste loses two characters in two nested calls and then queries
            // at six.
            s.delete(activity.fundCodeValue.length() - 1, activity.fundCodeValue.length());
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final FundDSSQActivity activity;
}
