/*
 * Toggles one highlighted row in the activity's list. A click on a new row whitens the remembered
 * view, highlights the tapped one and records it, while a second click on the same row whitens it
 * and sets selectedPosition to -1. The state lives in activity fields that RzrqRqqycxQueryCallback
 * resets after each query.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * ListView 行选中
 */
final class RzrqRqqycxItemClickListener implements AdapterView.OnItemClickListener {
    final private JY_RZRQ_RQQYCXActivity activity;

    private RzrqRqqycxItemClickListener(JY_RZRQ_RQQYCXActivity paramJY_RZRQ_RQQYCXActivity) {
        this.activity = paramJY_RZRQ_RQQYCXActivity;
    }

    RzrqRqqycxItemClickListener(JY_RZRQ_RQQYCXActivity paramJY_RZRQ_RQQYCXActivity, byte flag) {
        this(paramJY_RZRQ_RQQYCXActivity);
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // 更新交易超时时间
        TradeTimeoutConfig.markRefresh();
        // The row id, not the position, becomes the index. Example: tapping id 3 while
        // selectedPosition is -1 highlights the row and raises selectedCount to 1; tapping id 3
        // again whitens it, lowers selectedCount to 0 and sets selectedPosition back to -1.
        activity.highlightPosition = (int) id;
        activity.resultAdapter.setSelectedIndex(activity.highlightPosition);
        if (activity.highlightPosition != activity.selectedPosition) {
            // 更新选中行
            activity.selectedPosition = activity.highlightPosition;
            if (null != activity.selectedView) {
                activity.selectedView.setBackgroundColor(Color.WHITE);
            }
            // 首次选中时高亮
            view.setBackgroundColor(ResourceHelper.getColor(R.color.highlight));
            activity.selectedCount++;
            activity.selectedView = view;
        } else {
            // 取消选中行
            view.setBackgroundColor(Color.WHITE);
            activity.selectedCount--;
            activity.selectedPosition = -1;
        }
    }
}
