/*
 * Routes clicks on the transfer screen. The bank button opens the bank dialog. The confirm button
 * checks inputs in a fixed order before opening the transfer confirmation. Only the first failing
 * check shows a toast and moves focus to its field. The two password checks apply only when the
 * flags set for the chosen bank ask for them.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class YzzSubmitClickListener implements View.OnClickListener {
    final JY_RZRQ_YZZActivity owner;

    YzzSubmitClickListener(JY_RZRQ_YZZActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View v) {
        TradeTimeoutConfig.markRefresh();
        switch (v.getId()) {
            case R.id.btn_bank:
                JY_RZRQ_YZZActivity.showBankDialog(this.owner);
                return;
            case R.id.btn_confirm:
                if (this.owner.needBankPassword && TextUtils2.isEmpty(this.owner.bankPasswordInput.getText().toString().trim())) {
                    this.owner.bankPasswordInput.setFocusable(true);
                    ToastUtil.show(this.owner, ResourceHelper.getString(2131296423));
                    return;
                } else if (this.owner.needFundPassword && TextUtils2.isEmpty(this.owner.fundPasswordInput.getText().toString().trim())) {
                    this.owner.fundPasswordInput.setFocusable(true);
                    ToastUtil.show(this.owner, ResourceHelper.getString(2131296422));
                    return;
                } else if (TextUtils2.isEmpty(this.owner.amountInput.getText().toString().trim()) || !JY_RZRQ_YZZActivity.isValidAmount(this.owner.amountInput.getText().toString())) {
                    this.owner.amountInput.setFocusable(true);
                    ToastUtil.show(this.owner, ResourceHelper.getString(2131296424));
                    return;
                } else {
                    JY_RZRQ_YZZActivity.showTransferConfirm(this.owner);
                    return;
                }
            default:
                return;
        }
    }
}
