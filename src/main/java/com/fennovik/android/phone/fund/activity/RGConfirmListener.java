/*
 * Confirm button handler for the subscription dialog. It shows progress and sends a ten-field
 * request built from codeValues, with submitCallback receiving the reply. It then empties the
 * amount field.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class RGConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final RGSubmitListener listener;

    RGConfirmListener(RGSubmitListener rgsubmitlistener)
    {
        super();
        listener = rgsubmitlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        FundRGActivity.showProgress(listener.activity);
        // codeValues comes from buildRequestFields in RGSubmitListener. Indexes 1, 5 and 7 are
        // read here, so the array needs at least eight entries.
        TradeRequestBuilder.sendTenFieldRequest(LoginSession.getAccountByType(1), listener.activity.codeValues[1], LoginSession.getSessionKeyByType(1), listener.activity.codeValues[7], "0", listener.activity.codeValues[5], "JJRG", "", "0", "0", listener.activity.submitCallback, "fund_rg_sg");
        listener.activity.moneyEdit.setText("");
    }
}
