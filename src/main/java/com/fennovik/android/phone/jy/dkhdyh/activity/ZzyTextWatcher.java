/*
 * Text watcher for the transfer inputs that ignores the text itself. Each completed edit calls
 * TradeTimeoutConfig.markRefresh, and the other two hooks do nothing.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/** 核心内容：资金转账-文本变化监听 */
final class ZzyTextWatcher implements TextWatcher {
    final MyJY_DKHDYH_ZZYActivity activity;

    private ZzyTextWatcher(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity) {
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    ZzyTextWatcher(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity, byte b) {
        this(myJY_DKHDYH_ZZYActivity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This fires for every change to a watched field, including programmatic setText calls
        // such as the clearing done by ZzyClearListener.
        TradeTimeoutConfig.markRefresh();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
