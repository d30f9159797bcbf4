/*
 * Sends the LOF redemption order once the user confirms. It shows the loading dialog, then passes
 * TradeRequestBuilder the type-1 account and session key from LoginSession, the exchange code
 * picked in typeSpinner and values 4, 1 and 3 of orderTypes, with action "H". The reply goes to
 * activity.orderCallback.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class FundLOFSHRedeemConfirmListener implements DialogInterface.OnClickListener
{
    final FundLOFSHRedeemClickListener clickListener;

    FundLOFSHRedeemConfirmListener(FundLOFSHRedeemClickListener fundLOFSGApplyClickListener)
    {
        super();
        clickListener = fundLOFSGApplyClickListener;
    }

    public final void onClick(DialogInterface arg0, int arg1)
    {
        FundLOFSHActivity.showLoading(clickListener.activity);
        TradeRequestBuilder.sendEightFieldRequest(LoginSession.getAccountByType(1), LoginSession.getFirstExtraFlag(),
                LoginSession.getSessionKeyByType(1), clickListener.activity.typeCodes[clickListener.activity.typeSpinner
                        .getSelectedItemPosition()], clickListener.activity.orderTypes[4], "H",
                clickListener.activity.orderTypes[1], clickListener.activity.orderTypes[3],
                clickListener.activity.orderCallback, "fund_lof_fc");
        // The share field is cleared as soon as the request is handed off, before any reply
        // arrives.
        clickListener.activity.amountInput.setText("");
    }
}
