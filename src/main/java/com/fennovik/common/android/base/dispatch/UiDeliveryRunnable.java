/*
 * Runnable that passes one request to its owning UI listener's onResponse when the main thread
 * runs it.
 */
package com.fennovik.common.android.base.dispatch;

import com.fennovik.common.request.Request;

final class UiDeliveryRunnable implements Runnable {
    final UiResponseListener owner;
    private Request callback;

    UiDeliveryRunnable(UiResponseListener listener, Request request) {
        this.owner = listener;
        this.callback = request;
    }

    @Override
    public final void run() {
        this.owner.onResponse(this.callback);
    }
}
