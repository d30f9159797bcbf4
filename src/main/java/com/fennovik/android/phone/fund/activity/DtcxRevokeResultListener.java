package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

/**
 * 全部撤单确认：发送已准备好的撤单请求
 */
final class DtcxRevokeResultListener implements DialogInterface.OnClickListener {

    DtcxRevokeResultListener(DtcxClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // sendPendingRequest runs before queryResult is cleared, so the prepared request is still set
        // while it runs.
        FundDTCXActivity.sendPendingRequest(owner.activity);
        owner.activity.queryResult = null;
    }

    final DtcxClickListener owner;
}
