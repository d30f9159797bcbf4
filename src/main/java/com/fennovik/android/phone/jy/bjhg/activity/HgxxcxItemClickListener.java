/*
 * Toggles the row selection in JY_BJHG_HGXXCXActivity's result list, with roles the reverse of the
 * HGCD listener. highlightedPosition always takes the tapped row, while selectedPosition records
 * whether that row is currently chosen.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class HgxxcxItemClickListener implements AdapterView.OnItemClickListener {
    private HgxxcxItemClickListener(JY_BJHG_HGXXCXActivity activity) {
        hgxxcxActivity = activity;
    }

    /**
     * The byte argument is not used; it only picks this constructor overload.
     */
    HgxxcxItemClickListener(JY_BJHG_HGXXCXActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        TradeTimeoutConfig.markActivity();
        // The row id, not the position argument, is used as the row index.
        int position1 = (int) id;
        hgxxcxActivity.highlightedPosition = position1;
        hgxxcxActivity.resultAdapter.setSelected(hgxxcxActivity.highlightedPosition);
        // Example: tapping row 4 when row 1 was chosen paints row 1 white (color int -1), paints
        // row 4 in the focus color and sets selectedPosition to 4. A second tap on row 4 paints it
        // white and sets selectedPosition to -1.
        if (hgxxcxActivity.highlightedPosition != hgxxcxActivity.selectedPosition) {
        	hgxxcxActivity.selectedPosition = hgxxcxActivity.highlightedPosition;
            if (hgxxcxActivity.highlightedView != null)
            	hgxxcxActivity.highlightedView.setBackgroundColor(-1);
            view.setBackgroundColor(ResourceHelper.getColor(R.color.inputbox_focused));
            hgxxcxActivity.highlightedView = view;
        } else {
            view.setBackgroundColor(-1);
        	// Only selectedPosition is reset here; highlightedPosition keeps the tapped row, and
        	// that is the value InfoDetailClickListener checks.
        	hgxxcxActivity.selectedPosition = -1;
        }
    }

    final JY_BJHG_HGXXCXActivity hgxxcxActivity;

}
