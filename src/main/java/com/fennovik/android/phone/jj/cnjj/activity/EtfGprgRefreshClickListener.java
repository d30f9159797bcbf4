/*
 * Click handler for a control on the ETF form: it clears the form through resetForm, then marks
 * user activity for the trade timeout. The byte constructor ignores its argument and delegates to
 * the private one.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class EtfGprgRefreshClickListener implements
    android.view.View.OnClickListener
{
    final FundETFGPRGActivity activity;

    private EtfGprgRefreshClickListener(FundETFGPRGActivity fundetfgprgactivity)
    {
        activity = fundetfgprgactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.resetForm();
        TradeTimeoutConfig.markActivity();
    }

    EtfGprgRefreshClickListener(FundETFGPRGActivity fundetfgprgactivity,
        byte byte0)
    {
        this(fundetfgprgactivity);
    }
}
