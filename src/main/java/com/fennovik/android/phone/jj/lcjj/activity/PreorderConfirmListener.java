/*
 * Runs when the preorder confirmation is accepted. It shows the loading dialog, sends the preorder
 * request from the fields that PreorderClickListener stored on the activity, and then empties
 * remarkInput. The reply goes to the activity's requestCallback.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class PreorderConfirmListener implements android.content.DialogInterface.OnClickListener {

    final PreorderClickListener outer;

    PreorderConfirmListener(PreorderClickListener preorderclicklistener) {
        outer = preorderclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        FundXJBYYQKActivity.showOrResumeLoading(outer.activity);
        // Only entries 1 and 3 of submitParams are sent, together with reserveDate and the fixed
        // flag "A".
        TradeRequestBuilder.sendSevenFieldRecordRequest(LoginSession.getAccountByType(0x1), LoginSession.getSessionId(), LoginSession.getSessionKeyByType(1), outer.activity.submitParams[1], outer.activity.reserveDate, outer.activity.submitParams[3], "A", outer.activity.requestCallback, "fund_yyqksz");
        outer.activity.remarkInput.setText("");
    }
}
