/*
 * Dialog button handler that refreshes the timeout, submits through submitCollect and then calls
 * queryAccount on the ZJGJ activity.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjgjConfirmListener implements DialogInterface.OnClickListener {

    final MyJY_DKHDYH_ZJGJActivity activity;
    
    ZjgjConfirmListener(MyJY_DKHDYH_ZJGJActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	// -----------------------------------------------------------------
    	// 刷新超时信息
		TradeTimeoutConfig.markActivity();
        MyJY_DKHDYH_ZJGJActivity.submitCollect(activity);
        // The account query is issued in the same click, right after the submit call returns.
        activity.queryAccount();
        return;
	}

}
