/*
 * Dialog button handler that refreshes the timeout, dismisses its dialog and calls queryAccount,
 * without submitting anything.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjgjDismissListener implements DialogInterface.OnClickListener {
	
    final MyJY_DKHDYH_ZJGJActivity activity;
    
    ZjgjDismissListener(MyJY_DKHDYH_ZJGJActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	// -----------------------------------------------------------------
    	// 刷新超时信息
		TradeTimeoutConfig.markActivity();
        dialog.dismiss();
        // This ends the same way as ZjgjConfirmListener, so both buttons finish with an account
        // query.
        activity.queryAccount();
        return;
	}

}
