/*
 * Click handler that asks the trade activity to open screen 1219, passing null, -1 and false, each
 * time its view is tapped.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

public final class ActionClickListener implements android.view.View.OnClickListener
{
    protected ActionClickListener(JY_RZRQ_TradeActivity jytradeactivity)
    {
        activity = jytradeactivity;
    }

    @Override
    public final void onClick(View view)
    {
       activity.openActivity(1219, null, -1, false);
    }

    final JY_RZRQ_TradeActivity activity;
}
