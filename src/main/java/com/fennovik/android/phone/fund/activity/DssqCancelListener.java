/*
 * Handles the cancel button of the redemption confirmation dialog by refreshing the owning submit
 * listener's FundDSSQActivity; nothing is sent.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/**
 * 委托确认对话框的取消事件
 */
final class DssqCancelListener implements DialogInterface.OnClickListener {

    DssqCancelListener(DssqSubmitClickListener clickListener) {
        this.owner = clickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        FundDSSQActivity.refreshView(owner.activity);
    }

    final DssqSubmitClickListener owner;
}
