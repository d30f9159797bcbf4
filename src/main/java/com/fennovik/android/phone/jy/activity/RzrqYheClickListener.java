/*
 * Routes clicks on the balance screen. The bank button opens the bank dialog. The confirm button
 * checks the password inputs before asking the activity to query the balance. The needBankPassword
 * and needFundPassword flags it reads are set by BankChoiceListener when a bank is picked.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class RzrqYheClickListener implements View.OnClickListener {
    final JY_RZRQ_YHYEActivity owner;

    RzrqYheClickListener(JY_RZRQ_YHYEActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View v) {
        TradeTimeoutConfig.markActivity();
        switch (v.getId()) {
            case R.id.btn_bank:
                JY_RZRQ_YHYEActivity.showBankDialog(this.owner);
                return;
            case R.id.btn_confirm:
                // The bank password is checked first, so if both required inputs are blank only
                // the bank prompt is shown. Because of trim(), a value made only of spaces counts
                // as blank.
                if (this.owner.needBankPassword && TextUtils2.isEmpty(this.owner.bankPasswordInput.getText().toString().trim())) {
                    this.owner.bankPasswordInput.setFocusable(true);
                    ToastUtil.show(this.owner, ResourceHelper.getString(2131296423));
                    return;
                } else if (this.owner.needFundPassword && TextUtils2.isEmpty(this.owner.fundPasswordInput.getText().toString().trim())) {
                    this.owner.fundPasswordInput.setFocusable(true);
                    ToastUtil.show(this.owner, ResourceHelper.getString(2131296422));
                    return;
                } else {
                    JY_RZRQ_YHYEActivity.queryBalance(this.owner);
                    return;
                }
            default:
                return;
        }
    }
}
