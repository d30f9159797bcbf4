/*
 * TextWatcher whose only effect is to refresh the trade timeout with markRefresh after each text
 * change; the other two callbacks are empty.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YheTextWatcher implements TextWatcher {
    
    final MyJY_DKHDYH_YHYEActivity activity;
    
    private YheTextWatcher(MyJY_DKHDYH_YHYEActivity activity) {
        this.activity = activity;
    }
    
    /**
     * The byte argument is ignored. This is the only non-private constructor, and it just
     * delegates.
     */
    YheTextWatcher(MyJY_DKHDYH_YHYEActivity activity, byte marker) {
        this(activity);
    }
    
    @Override
    public final void afterTextChanged(Editable editable) {
        // Typing calls markRefresh, while the click listeners in this package call markActivity.
        TradeTimeoutConfig.markRefresh();
    }
    
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
    
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
