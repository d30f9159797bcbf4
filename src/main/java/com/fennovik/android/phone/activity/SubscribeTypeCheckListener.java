/*
 * Records which appointment-type radio button is checked in accountType: 0 for the branch list
 * option, 1 for choosing a branch.
 */
package com.fennovik.android.phone.activity;

import android.widget.RadioGroup;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * Radio按钮状态改变时的回调，可以根据id判断 更新当前预约所需的消息
 * 
 */
final class SubscribeTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SubscribeOpenAccountActivity activity;
    
    SubscribeTypeCheckListener(SubscribeOpenAccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Called on every change, before the id is checked; any other checked id leaves
        // accountType as it was.
        TradeTimeoutConfig.markActivity();
        if (checkedId == R.id.rad_subscribe_branch_list) {
            activity.accountType = 0;
        }
        // 我选营业部
        else if (checkedId == R.id.rad_subscribe_branch_choose) {
            activity.accountType = 1;
        }
    }
}
