/*
 * Resets the trade activity's row colors on each touch and returns false, so the touched view
 * still receives and handles the event itself.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class MqhqTouchListener implements View.OnTouchListener
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqTouchListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.resetRowColors();
        return false;
    }
}
