/*
 * Marks the tapped row of the result list on JY_RZRQ_ZCCXActivity. It stores the row id and tells
 * the adapter which row is selected. It then moves the background highlight from the previously
 * highlighted view to the tapped one.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class ZccxItemClickListener implements AdapterView.OnItemClickListener {
    final JY_RZRQ_ZCCXActivity owner;

    private ZccxItemClickListener(JY_RZRQ_ZCCXActivity activity) {
        this.owner = activity;
    }

    ZccxItemClickListener(JY_RZRQ_ZCCXActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TradeTimeoutConfig.markRefresh();
        this.owner.selectedIndex = (int) id;
        this.owner.highlightRow = (int) id;
        this.owner.resultAdapter.setSelectedRow(this.owner.highlightRow);
        // Tapping the same row again skips the recolouring. Otherwise the old view is reset to
        // white (-1) before the tapped view takes the highlight colour and becomes highlightView.
        if (this.owner.highlightRow != this.owner.lastRow) {
            this.owner.lastRow = this.owner.highlightRow;
            if (this.owner.highlightView != null) {
                this.owner.highlightView.setBackgroundColor(-1);
            }
            view.setBackgroundColor(ResourceHelper.getColor(2131099697));
            this.owner.highlightView = view;
        }
    }
}
