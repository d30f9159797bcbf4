/*
 * Dialog button handler for FundRGActivity that clears the entered values and then refreshes the
 * trade timeout.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class RGDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    final FundRGActivity activity;

    private RGDismissListener(FundRGActivity fundrgactivity)
    {
        super();
        activity = fundrgactivity;
    }

    /**
     * The byte parameter is ignored; it only lets package code reach the private constructor.
     */
    RGDismissListener(FundRGActivity fundrgactivity, byte byte0)
    {
        this(fundrgactivity);
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.clearInputs();
        TradeTimeoutConfig.markActivity();
    }
}
