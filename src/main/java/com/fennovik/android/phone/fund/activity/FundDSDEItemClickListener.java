/*
 * Turns taps on the FundDSDEActivity menu list into page changes: position 0 goes to page 2026 and
 * position 1 to page 2049. Any other position does nothing apart from the markActivity call.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final class FundDSDEItemClickListener implements AdapterView.OnItemClickListener {
    final FundDSDEActivity activity;

    public FundDSDEItemClickListener(FundDSDEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        TradeTimeoutConfig.markActivity();
        if (position == 0) {
            activity.goToPage(2026, null, -1, false);
        } else if (position == 1) {
            activity.goToPage(2049, null, -1, false);
        }
    }
}
