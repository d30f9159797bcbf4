/*
 * Keeps the code field at most six characters long and copies its text into
 * activity.selectedCompany after every edit, hiding the keyboard once exactly six characters are
 * typed.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 代码改变时
 */
final class SrCodeTextWatcher implements TextWatcher {
    final private JY_RZRQ_TPSRActivity activity;

    private SrCodeTextWatcher(JY_RZRQ_TPSRActivity paramJY_RZRQ_TPSRActivity) {
        this.activity = paramJY_RZRQ_TPSRActivity;
    }

    SrCodeTextWatcher(JY_RZRQ_TPSRActivity paramJY_RZRQ_TPSRActivity, byte flag) {
        this(paramJY_RZRQ_TPSRActivity);
    }

    public void afterTextChanged(Editable paramEditable) {
        TradeTimeoutConfig.markActivity();

        activity.selectedCompany = paramEditable.toString();

        if (activity.selectedCompany.length() == 6) {
            activity.hideSoftKeyboard(activity.codeInput);
        } else {
            if (activity.selectedCompany.length() > 6) {
                // Deleting the last character changes the Editable, which calls afterTextChanged
                // again, and each pass removes one character until six remain. Example: pasting
                // "12345678" trims it to "1234567", then to "123456", and that last pass stores
                // the code and hides the keyboard.
                paramEditable.delete(activity.selectedCompany.length() - 1, activity.selectedCompany.length());
            }
        }
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
