/*
 * Loads HAGActivity's data with its requestParams, and only once that call returns does it send
 * what 1 to the activity's handler, which then updates the views.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HagRefreshTask implements Runnable {

    HagRefreshTask(HAGActivity hagactivity) {
        super();
        activity = hagactivity;
    }

    @Override
    public final void run() {
        activity.loadData(activity.requestParams);
        // message 1 lets the handler update the views
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    final HAGActivity activity;
}
