/*
 * Calls resetRowColors on the trade activity for every touch event on the attached view, including
 * each move event of a gesture.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时重置状态，不消费事件
 */
final class TradeTouchListener implements View.OnTouchListener {
    final private JY_RZRQ_TradeActivity activity;

    TradeTouchListener(JY_RZRQ_TradeActivity paramJY_RZRQ_TradeActivity) {
        this.activity = paramJY_RZRQ_TradeActivity;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        activity.resetRowColors();
        return false;
    }
}
