/*
 * Clears the LOF redemption form when its back view is clicked, then records the interaction with
 * TradeTimeoutConfig.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundLOFSHBackClickListener implements View.OnClickListener
{
    final FundLOFSHActivity activity;

    FundLOFSHBackClickListener(FundLOFSHActivity fundLOFSGActivity)
    {
        super();
        activity = fundLOFSGActivity;
    }

    public final void onClick(View arg0)
    {
        activity.resetForm();
        TradeTimeoutConfig.markActivity();
    }
}
