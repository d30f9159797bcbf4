/*
 * Updates the "in" account button when the user picks an entry from the account list of
 * MyJY_DKHDYH_ZJHZActivity, accepting the pick only after an "out" account has been chosen.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

/**
 * 账户列表项点击监听 — 选择转入账户
 */
final class ZjhzAccountSelectListener implements DialogInterface.OnClickListener {
    final MyJY_DKHDYH_ZJHZActivity activity;

    ZjhzAccountSelectListener(MyJY_DKHDYH_ZJHZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedIndex) {
        // Called on every tap, whether or not the pick is accepted.
        TradeTimeoutConfig.markActivity();
        // inIndex is stored even when the pick is rejected, so it can differ from what the button
        // shows.
        activity.inIndex = selectedIndex;

        if (activity.outAccountSelected) {
            // Flags other than "1" or "0" leave the button text unchanged.
            if (activity.accountMainFlags[activity.inIndex].equals("1")) {
                activity.inAccountButton.setText(activity.accountNumbers[activity.inIndex] + "(主)");
            } else if (activity.accountMainFlags[activity.inIndex].equals("0")) {
                activity.inAccountButton.setText(activity.accountNumbers[activity.inIndex] + "(辅)");
            }
        } else {
            // Without an out-account selection the label stays as it was, and a toast from a
            // string resource is shown instead.
            ToastUtil.show(activity, ResourceHelper.getString(2131296432));
        }
    }
}
