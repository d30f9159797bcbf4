/*
 * Runnable that asks JY_RZRQ_ZCCXActivity to request its data again each time it runs.
 */
package com.fennovik.android.phone.jy.activity;

final class ZccxRefreshRunnable implements Runnable {
    final JY_RZRQ_ZCCXActivity owner;

    ZccxRefreshRunnable(JY_RZRQ_ZCCXActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        this.owner.requestData();
    }
}
