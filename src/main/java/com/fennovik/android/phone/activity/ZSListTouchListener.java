/*
 * Touch listener that consumes nothing: it always returns false, so every touch goes on to the
 * view's own handling.
 */
package com.fennovik.android.phone.activity;

import android.view.MotionEvent;
import android.view.View;

final class ZSListTouchListener implements View.OnTouchListener {
    ZSListTouchListener(HQZSListActivity activity) {
        this.activity = activity;
    }

    final HQZSListActivity activity;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
