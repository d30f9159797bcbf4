/*
 * Opens the screen for the tapped position, taking the target from activity.icons at that same
 * index. The interaction is recorded with TradeTimeoutConfig first, so the position must lie
 * within icons.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundETFItemClickListener implements AdapterView.OnItemClickListener
{
    final FundETFActivity activity;

    FundETFItemClickListener(FundETFActivity fundETFActivity)
    {
        super();
        activity = fundETFActivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        TradeTimeoutConfig.markActivity();
        activity.openActivity(activity.icons[i], null, -1, false);
    }
}
