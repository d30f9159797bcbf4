/*
 * Resets the trade activity's row colors on each touch of the field it is attached to.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class MqhqFieldTouchListener implements View.OnTouchListener
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqFieldTouchListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.resetRowColors();
        // Returning false lets the view still handle the touch itself, such as taking focus.
        return false;// 传递事件
    }
}
