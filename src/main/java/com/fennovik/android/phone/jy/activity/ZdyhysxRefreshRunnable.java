package com.fennovik.android.phone.jy.activity;

/**
 * Posted to rerun JY_RZRQ_ZDYHYSXCHCX.sendQuery for the owning activity.
 */
final class ZdyhysxRefreshRunnable implements Runnable {
    final JY_RZRQ_ZDYHYSXCHCX activity;

    ZdyhysxRefreshRunnable(JY_RZRQ_ZDYHYSXCHCX owner) {
        activity = owner;
    }

    @Override
    public final void run() {
        JY_RZRQ_ZDYHYSXCHCX.sendQuery(this.activity);
    }
}
