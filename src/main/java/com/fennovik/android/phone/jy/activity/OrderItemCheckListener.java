/*
 * Toggles a row of the cancel list on click, updating the highlight, the pendingCount tally and
 * the adapter's checked map together. Clicking a new row highlights it and repaints the previously
 * highlighted view white. Clicking the highlighted row again clears the highlight. The row's
 * checkbox, when the view has one, is toggled alongside the checked-map flip.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 列项选择对象事件
 */
final class OrderItemCheckListener implements OnItemClickListener {
    final JYWTCDActivity activity;

    OrderItemCheckListener(JYWTCDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
    	TradeTimeoutConfig.markActivity();
        // The row id, not the position, is the key used below, so the adapter's item ids must
        // match its checked-map keys.
        activity.selectedPosition = (int) id;
        activity.cancelAdapter.setSelectedItem(activity.selectedPosition);

        // Only one row is highlighted at a time while several can be checked; for example,
        // clicking row 2 then row 5 leaves both checked but only 5 highlighted.
        if (activity.selectedPosition != activity.highlightedPosition) {// 没有上次的选择项，选择后记录并且改变该项的背景色
            activity.highlightedPosition = activity.selectedPosition;
            if (activity.highlightedView != null) {
                activity.highlightedView.setBackgroundColor(Color.WHITE);
            }
            view.setBackgroundColor(ResourceHelper
                    .getColor(R.color.common_list_item_selected));// 设定view的背景色
            activity.pendingCount++;
            activity.highlightedView = view;
        } else {// 有上次的选择项，能够反选
            view.setBackgroundColor(Color.WHITE);
            activity.pendingCount--;
            activity.highlightedPosition = -1;
        }

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.jysyl_many_cancellation_item_checkbox);// 找出checkbox的位置

        // Requires a checked-map entry for every row id: a missing key returns null, which the
        // Boolean unboxing rejects with NullPointerException.
        if ((Boolean) activity.cancelAdapter.getCheckedMap().get((int) id)) {
            activity.cancelAdapter.getCheckedMap().put((int) id, false);
            if (checkBox != null) checkBox.toggle();

        } else {
            activity.cancelAdapter.getCheckedMap().put((int) id, true);
            if (checkBox != null) checkBox.toggle();

        }
    }
}
