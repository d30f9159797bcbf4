/*
 * Runnable that, when run, calls requestCccxData on the JYCCCXActivity given to its constructor.
 */
package com.fennovik.android.phone.jy.activity;

/**
 * 重新请求持仓查询数据
 */
final class CccxRefreshTask2 implements Runnable {
    final private JYCCCXActivity activity;

    CccxRefreshTask2(JYCCCXActivity jyccAcxactivity) {
        activity = jyccAcxactivity;
    }

    public void run() {

        activity.requestCccxData();
    }

}
