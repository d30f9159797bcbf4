/*
 * Click handler shared by the bank button and the confirm button of the transfer screen. It marks
 * user activity and then dispatches on the view id. For confirm it validates fields in a fixed
 * order and shows a toast for the first failure. Only when every check passes does it open the
 * transfer confirmation dialog.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import com.fennovik.android.phone.R;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

/** 核心内容：资金转账点击监听 */
final class ZzyClickListener implements View.OnClickListener {
    final MyJY_DKHDYH_ZZYActivity activity;

    ZzyClickListener(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity) {
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    @Override
    public final void onClick(View v) {
        TradeTimeoutConfig.markActivity();
        // Views with any other id only mark activity.
        int id = v.getId();
        if (id == R.id.jy_btnBankName) {
            MyJY_DKHDYH_ZZYActivity.showBankDialog(activity);
        } else if (id == R.id.jy_btnJyConfirm) {
            // Checks stop at the first failure. outAccountEdit is required only when
            // hasPasswordField is set, passwordEdit only when hasBankField is set, and the amount
            // always.
            if (activity.hasPasswordField && TextUtils2.isEmpty(activity.outAccountEdit.getText().toString().trim())) {
                activity.outAccountEdit.setFocusable(true);
                ToastUtil.show(activity, ResourceHelper.getString(2131296423));
            } else if (activity.hasBankField && TextUtils2.isEmpty(activity.passwordEdit.getText().toString().trim())) {
                activity.passwordEdit.setFocusable(true);
                ToastUtil.show(activity, ResourceHelper.getString(2131296422));
            } else if (TextUtils2.isEmpty(activity.amountEdit.getText().toString().trim()) || "0".equals(activity.amountEdit.getText().toString().trim())) {
                activity.amountEdit.setFocusable(true);
                ToastUtil.show(activity, ResourceHelper.getString(2131296424));
            } else {
                MyJY_DKHDYH_ZZYActivity.showTransferConfirmDialog(activity);
            }
        }
    }
}
