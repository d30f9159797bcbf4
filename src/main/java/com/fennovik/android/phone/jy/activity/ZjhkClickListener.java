/*
 * Click handler for JY_RZRQ_ZJHKActivity that branches on the clicked view's id. The currency
 * selector opens the currency dialog. The submit button starts a repayment once the amount field
 * holds a value.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class ZjhkClickListener implements View.OnClickListener {
    final JY_RZRQ_ZJHKActivity activity;

    ZjhkClickListener(JY_RZRQ_ZJHKActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        TradeTimeoutConfig.markRefresh();
        int id = clickedView.getId();
        if (id == R.id.jy_rzrq_buy_tvGudongdaiH1) {
            JY_RZRQ_ZJHKActivity.showCurrencyDialog(this.activity);
        } else if (id == R.id.share_transfer_common_btnSubmit) {
            // Submit only when a non-zero amount was entered
            if (!TextUtils2.isEmpty(this.activity.amountEdit.getText().toString().trim())
                            && !"0".equals(this.activity.amountEdit.getText().toString().trim())) {
                JY_RZRQ_ZJHKActivity.submitRepay(this.activity);
            } else {
                // Empty input or exactly "0" after trimming lands here; "0.0" or "00" is not
                // caught by this check and goes on to submitRepay.
                this.activity.amountEdit.setFocusable(true);
                ToastUtil.show(this.activity, ResourceHelper.getString(2131296428));
            }
        }
    }
}
