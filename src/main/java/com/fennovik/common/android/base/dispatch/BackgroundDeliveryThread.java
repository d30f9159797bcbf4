/*
 * Runs one response delivery on its own thread: run hands the held request to the owning
 * listener's onResponse, away from the caller's thread.
 */
package com.fennovik.common.android.base.dispatch;

import com.fennovik.common.request.Request;

final class BackgroundDeliveryThread extends Thread {
    final BackgroundResponseListener owner;
    private Request callback;

    BackgroundDeliveryThread(BackgroundResponseListener listener, Request request) {
        this.owner = listener;
        this.callback = request;
    }

    @Override
    public final void run() {
        this.owner.onResponse(this.callback);
    }
}
