/*
 * Text watcher for the fund-transfer inputs that ignores the text itself. Each completed edit
 * calls TradeTimeoutConfig.markRefresh, and the other two hooks do nothing.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/** 核心内容：资金划转-文本变化监听 */
final class ZjhzTextWatcher implements TextWatcher {
    final MyJY_DKHDYH_ZJHZActivity activity;

    private ZjhzTextWatcher(MyJY_DKHDYH_ZJHZActivity myJY_DKHDYH_ZJHZActivity) {

        this.activity = myJY_DKHDYH_ZJHZActivity;

    }

    ZjhzTextWatcher(MyJY_DKHDYH_ZJHZActivity myJY_DKHDYH_ZJHZActivity, byte b) {
        this(myJY_DKHDYH_ZJHZActivity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This fires for every change to a watched field, including programmatic setText calls as
        // well as typing.
        TradeTimeoutConfig.markRefresh();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
