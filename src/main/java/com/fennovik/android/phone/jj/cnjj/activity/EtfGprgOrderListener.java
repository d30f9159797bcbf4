/*
 * Dialog button handler for the ETF form's submit confirmation. It shows the loading indicator and
 * reads the selected code and name from both spinners. It then sends one twelve-field trade
 * request, tagged "fund_etf_gprg", that reports to the activity's errorCallback.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class EtfGprgOrderListener implements
    android.content.DialogInterface.OnClickListener
{
    final FundETFGPRGSubmitClickListener owner;

    EtfGprgOrderListener(FundETFGPRGSubmitClickListener fundetfgprgsubmitclicklistener)
    {
        owner = fundetfgprgsubmitclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        FundETFGPRGActivity.showLoading(owner.activity);
        // Spinner positions index straight into fundCodes and fundNames, so both arrays must hold
        // at least as many entries as the spinners show. The code watchers reload them from
        // LoginSession.
        String s = owner.activity.fundCodes[owner.activity.secondSpinner
            .getSelectedItemPosition()];
        String s1 = owner.activity.fundCodes[owner.activity.fundSpinner
            .getSelectedItemPosition()];
        String s2 = owner.activity.fundNames[owner.activity.fundSpinner
            .getSelectedItemPosition()];
        String s3 = owner.activity.fundNames[owner.activity.secondSpinner
            .getSelectedItemPosition()];
        // contractNo picks the layout. "G" sends the fund spinner's code as the fourth field and
        // anything else sends the second spinner's code. Only "GK" fills the last two fields with
        // the second spinner's code and name; every other value sends null there.
        TradeRequestBuilder.sendTwelveFieldRequest(LoginSession
            .getAccountByType(1), LoginSession.getFirstExtraFlag(),
            LoginSession.getSessionKeyByType(1), owner.activity.contractNo
                .equals("G") ? s1 : s, s2, owner.activity.contractNo,
            owner.activity.accountNo, owner.activity.tradeCodes[4], s1,
            owner.activity.tradeAccount,
            owner.activity.contractNo.equals("GK") ? s : null,
            owner.activity.contractNo.equals("GK") ? s3 : null,
            owner.activity.errorCallback, "fund_etf_gprg");
    }
}
