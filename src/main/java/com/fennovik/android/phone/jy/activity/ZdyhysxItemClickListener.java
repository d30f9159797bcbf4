/*
 * Row click handler for the repayment-order list. It records the clicked row id on the activity
 * and tells the adapter which row is selected. It then moves a highlight background from the
 * previously clicked view to the new one.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class ZdyhysxItemClickListener implements AdapterView.OnItemClickListener {
    final JY_RZRQ_ZDYHYSXCHCX activity;

    private ZdyhysxItemClickListener(JY_RZRQ_ZDYHYSXCHCX owner) {
        activity = owner;
    }

    ZdyhysxItemClickListener(JY_RZRQ_ZDYHYSXCHCX owner, byte ignored) {
        this(owner);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
        TradeTimeoutConfig.markRefresh();
        // The list id is cast to int and used as the row index; selectedColumn is the value that
        // the edit, confirm and submit listeners read.
        this.activity.pageSize = ((int) id);
        this.activity.selectedColumn = ((int) id);
        this.activity.resultAdapter.setSelectedPosition(this.activity.selectedColumn);
        // Highlight the newly selected row and clear the previous one
        if (this.activity.selectedColumn != this.activity.selectedRow) {
            this.activity.selectedRow = this.activity.selectedColumn;
            // emptyView holds the last highlighted view and is null before the first highlight; -1
            // is opaque white as an ARGB int, which resets that view's background.
            if (this.activity.emptyView != null) {
                this.activity.emptyView.setBackgroundColor(-1);
            }
            view.setBackgroundColor(ResourceHelper.getColor(2131099697));
            this.activity.emptyView = view;
        }
    }
}
