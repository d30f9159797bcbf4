/*
 * Routes clicks on the YHYE screen by view id. The currency and bank buttons open their picker
 * dialogs. The return button checks the shown inputs before starting the balance query. Ids that
 * match none of the three do nothing beyond the timeout refresh.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class YheButtonClickListener implements View.OnClickListener {
    
    final MyJY_DKHDYH_YHYEActivity activity;
    
    YheButtonClickListener(MyJY_DKHDYH_YHYEActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // Each click resets the trade timeout first, whichever button fired it.
        TradeTimeoutConfig.markActivity();
        // Only the three ids below are compared, so any other view this listener is attached to is
        // ignored.
        int id = v.getId();
        if (id == R.id.yhye_currencyButton) {
            MyJY_DKHDYH_YHYEActivity.showCurrencyDialog(activity);
        } else if (id == R.id.returnButton) {
            // Inquiry checks run in order and stop at the first empty field. showAccountInput
            // gates amountEdit and showAmountInput gates transferEdit. queryBankBalance runs only when
            // every required field has text.
            if (activity.showAccountInput && TextUtils2.isEmpty(
                    activity.amountEdit.getText().toString().trim())) {
                // A failed check only makes the field focusable and shows a toast from a string
                // resource; no query is sent for this click.
                activity.amountEdit.setFocusable(true);
                ToastUtil.showToast(activity, ResourceHelper.getString(2131296423));
            } else if (activity.showAmountInput && TextUtils2.isEmpty(
                    activity.transferEdit.getText().toString().trim())) {
                activity.transferEdit.setFocusable(true);
                ToastUtil.showToast(activity, ResourceHelper.getString(2131296422));
            } else {
                MyJY_DKHDYH_YHYEActivity.queryBankBalance(activity);
            }
        } else if (id == R.id.yhye_bankButton) {
            // The bank dialog's picks go to YheAccountSelectListener, which sets the two flags
            // checked above.
            MyJY_DKHDYH_YHYEActivity.showBankNameDialog(activity);
        }
    }
}
