/*
 * A Runnable whose run sends the screen's request again by calling submitRequest on the held
 * activity.
 */
package com.fennovik.android.phone.jy.activity;

final class JYDZHTQSRefreshTask implements Runnable {

    final JYDZHTQSActivity activity;

    JYDZHTQSRefreshTask(JYDZHTQSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.submitRequest();
    }
}
