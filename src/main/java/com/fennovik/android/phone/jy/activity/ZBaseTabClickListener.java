/*
 * Switches between the tabs of JY_RZRQ_YZZZBaseActivity. Each of the four buttons maps to its own
 * page id, which is passed to openActivity. A tap on a tab whose button is already selected does
 * nothing, so the current page is not reopened.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZBaseTabClickListener implements View.OnClickListener {
    final JY_RZRQ_YZZZBaseActivity owner;

    ZBaseTabClickListener(JY_RZRQ_YZZZBaseActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View v) {
        TradeTimeoutConfig.markActivity();
        int id = v.getId();
        if (id == R.id.btn_transfer_in) {
            if (!this.owner.transferInTabButton.isSelected()) {
                this.owner.openActivity(1251, null, -1, true);
            }
        } else if (id == R.id.btn_transfer_out) {
            if (!this.owner.transferOutTabButton.isSelected()) {
                this.owner.openActivity(1250, null, -1, true);
            }
        } else if (id == R.id.btn_transfer_record) {
            if (!this.owner.recordTabButton.isSelected()) {
                this.owner.openActivity(1252, null, -1, true);
            }
        } else if (id == R.id.btn_apply_notice && !this.owner.noticeButton.isSelected()) {
            this.owner.openActivity(1253, null, -1, true);
        }
    }
}
