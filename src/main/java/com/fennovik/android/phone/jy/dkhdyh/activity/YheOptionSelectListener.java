/*
 * Stores a dialog pick as the activity's currencyIndex and shows the matching currencyNames entry
 * on the currency button.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YheOptionSelectListener implements DialogInterface.OnClickListener {
    
    final MyJY_DKHDYH_YHYEActivity activity;
    
    YheOptionSelectListener(MyJY_DKHDYH_YHYEActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        
        activity.currencyIndex = which;
        // which indexes currencyNames directly, so the dialog's items must line up with that
        // array; YheQueryCallback later reuses this index to name the currency in its balance
        // toast.
        activity.currencyButton.setText(activity.currencyNames[activity.currencyIndex]);
    }
}
