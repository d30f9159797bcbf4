/*
 * Keyboard action handler for the amount field of JY_RZRQ_ZJHKActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class ZjhkEditorActionListener implements TextView.OnEditorActionListener {
    final JY_RZRQ_ZJHKActivity activity;

    ZjhkEditorActionListener(JY_RZRQ_ZJHKActivity owner) {
        activity = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Hide the keyboard on "done" or "go"
        if ((actionId == 6) || (actionId == 2)) {
            // "input_method" is the system service name that Context.INPUT_METHOD_SERVICE holds.
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(this.activity.amountEdit.getWindowToken(), 0);
        }
        // Returning false leaves the action unconsumed, so the field's default action handling
        // still runs.
        return false;
    }
}
