/*
 * Toggles the row selection in JY_BJHG_HGCDActivity's result list. Tapping a new row selects and
 * highlights it, and tapping the selected row again clears the selection.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class HgcdItemClickListener implements AdapterView.OnItemClickListener {
    private HgcdItemClickListener(JY_BJHG_HGCDActivity activity) {
        hgcdActivity = activity;
    }

    /**
     * The byte argument is not used; it only picks this constructor overload.
     */
    HgcdItemClickListener(JY_BJHG_HGCDActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        TradeTimeoutConfig.markActivity();
        // The row id, not the position argument, is used as the row index.
        int position1 = (int) id;
        hgcdActivity.selectedPosition = position1;
        hgcdActivity.resultAdapter.setSelected(hgcdActivity.selectedPosition);
        // Example: with row 2 highlighted, tapping row 5 paints row 2 white (color int -1) and row
        // 5 in the focus color. Tapping row 5 again paints it white and sets both positions to -1.
        if (hgcdActivity.selectedPosition != hgcdActivity.highlightedPosition) {
        	hgcdActivity.highlightedPosition = hgcdActivity.selectedPosition;
            if (hgcdActivity.highlightedView != null)
            	hgcdActivity.highlightedView.setBackgroundColor(-1);
            view.setBackgroundColor(ResourceHelper.getColor(R.color.inputbox_focused));
            hgcdActivity.highlightedView = view;
        } else {
            view.setBackgroundColor(-1);
        	hgcdActivity.highlightedPosition = -1;
        	hgcdActivity.selectedPosition = -1;
        }
    }

    final JY_BJHG_HGCDActivity hgcdActivity;

}
