/*
 * Handles a pick from the "out" account list: it records the index, labels the button and fills
 * the two edit fields from arrays held by the activity.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjhzItemSelectListener implements DialogInterface.OnClickListener{
    final MyJY_DKHDYH_ZJHZActivity activity;

    ZjhzItemSelectListener(MyJY_DKHDYH_ZJHZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        // confirmed is set before the index is used, even if the flag check below leaves the label
        // unchanged.
        this.activity.confirmed = true;
        this.activity.outIndex = which;
        // "1" and "0" choose the two label suffixes; any other flag keeps the previous button
        // text.
        if(this.activity.accountMainFlags[this.activity.outIndex].equals("1")){
            this.activity.outAccountButton.setText(this.activity.accountNumbers[this.activity.outIndex] + "(主)");
        } else if (this.activity.accountMainFlags[this.activity.outIndex].equals("0")) {
            this.activity.outAccountButton.setText(this.activity.accountNumbers[this.activity.outIndex] + "(辅)");
        }
        // The same pendingAccount text is written whichever index was picked.
        this.activity.outAccountEdit.setText(this.activity.pendingAccount);
        // The sub-code at the picked index is shown followed by a tab and the yuan unit.
        this.activity.inAccountEdit.setText(this.activity.accountSubCodes[this.activity.outIndex] + "\t元");
    }
}
