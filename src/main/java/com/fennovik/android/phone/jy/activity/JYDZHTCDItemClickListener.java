/*
 * Handles taps on rows of the result list and keeps the screen's selection state in step with the
 * list. Each tap records user activity for the trade timeout. It then stores the row id as both
 * the scroll position and the selected index, and passes that index to the adapter. Only a tap on
 * a row other than the current one moves the highlight.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class JYDZHTCDItemClickListener implements AdapterView.OnItemClickListener {

    final JYDZHTCDActivity activity;
    
    private JYDZHTCDItemClickListener(JYDZHTCDActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    JYDZHTCDItemClickListener(JYDZHTCDActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        TradeTimeoutConfig.markActivity();
        // The row id l is used, not the position i, so the adapter's ids must match its positions
        // for the selection to land on the tapped row.
        activity.scrollPosition = (int) l;
        
        activity.selectedIndex = (int) l;
        activity.resultAdapter.setSelectedIndex(activity.selectedIndex);
        // selectedRow holds the last highlighted row. A repeat tap on the same row leaves the
        // colours as they are.
        if (activity.selectedIndex != activity.selectedRow) {
            activity.selectedRow = activity.selectedIndex;
            // The old highlighted row is reset to white before the new one is painted, so only one
            // row is shown as selected at a time.
            if (activity.highlightedView != null)
                activity.highlightedView.setBackgroundColor(Color.WHITE);
            view.setBackgroundColor(ResourceHelper.getColor(R.color.tab_current_tab_bg_color));
            activity.highlightedView = view;
        }
    }
}
