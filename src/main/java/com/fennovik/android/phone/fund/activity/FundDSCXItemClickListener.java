/*
 * Tracks row selection on the FundDSCXActivity list for the single-cancel button.
 * highlightedPosition always receives the tapped row id, and selectedPosition toggles between that
 * row and -1, so tapping the selected row again turns it off. Selected rows take a color from
 * resources and are painted white when deselected.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class FundDSCXItemClickListener implements AdapterView.OnItemClickListener {
    final FundDSCXActivity activity;

    private FundDSCXItemClickListener(FundDSCXActivity activity) {
        this.activity = activity;
    }

    FundDSCXItemClickListener(FundDSCXActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        TradeTimeoutConfig.markActivity();
        // The row id becomes the index that FundDSCXClickListener uses to read FundDSCXRecords.
        activity.highlightedPosition = (int) id;
        activity.listAdapter.setSelectedItem(activity.highlightedPosition);
        if (activity.highlightedPosition != activity.selectedPosition) {
            activity.selectedPosition = activity.highlightedPosition;
            if (activity.highlightedView != null) {
                activity.highlightedView.setBackgroundColor(Color.WHITE);
            }
            view.setBackgroundColor(ResourceHelper.getColor(R.color.stock_img_width));
            activity.highlightedView = view;
        } else {
            view.setBackgroundColor(Color.WHITE);
            // Only selectedPosition is cleared, and highlightedPosition keeps the row. A third tap
            // on that row no longer matches -1, so it is selected again.
            activity.selectedPosition = -1;
        }
    }
}
