/*
 * Editor action listener for the transfer screen that hides the soft keyboard when the input
 * method reports Done or Go. Other actions are ignored.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** 核心内容：资金转账-输入法动作监听，完成时收起软键盘 */
final class ZzyEditorActionListener implements TextView.OnEditorActionListener {
    final MyJY_DKHDYH_ZZYActivity activity;

    ZzyEditorActionListener(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity) {
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token is taken from amountEdit rather than from v, so the same window is
            // used whichever view fired the action.
            imm.hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);
        }
        // Returning false marks the action as not consumed, so the framework's default handling
        // for it still runs.
        return false;
    }
}
