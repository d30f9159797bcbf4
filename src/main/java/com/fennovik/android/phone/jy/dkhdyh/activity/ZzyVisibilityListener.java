package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;
import android.view.View;

/** 核心内容：资金转账-根据账户标志切换输入区显示 */
final class ZzyVisibilityListener implements DialogInterface.OnClickListener {
    final MyJY_DKHDYH_ZZYActivity activity;

    ZzyVisibilityListener(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity) {
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // passwordLayout follows hasBankField and outAccountLayout follows hasPasswordField, as
        // in initData; ZzySelectListener sets both flags when an account is picked.
        if (!activity.hasBankField) {
            activity.passwordLayout.setVisibility(View.GONE);
        } else {
            activity.passwordLayout.setVisibility(View.VISIBLE);
        }
        if (!activity.hasPasswordField) {
            activity.outAccountLayout.setVisibility(View.GONE);
        } else {
            activity.outAccountLayout.setVisibility(View.VISIBLE);
        }
    }
}
