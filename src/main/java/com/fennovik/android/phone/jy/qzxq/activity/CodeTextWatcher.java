/*
 * Watches the code field of JY_QZXQ_Activity and copies each change into enteredCode. When the
 * text reaches exactly 6 characters it hides the keyboard, shows loading and sends a stock summary
 * query answered by QueryCallback. Text longer than 6 is cut back one character per pass.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.trade.config.LoginSession;

final class CodeTextWatcher implements TextWatcher{
    final JY_QZXQ_Activity activity;

    CodeTextWatcher(JY_QZXQ_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable e) {
        TradeTimeoutConfig.markActivity();
        // enteredCode follows every edit, including shorter or cleared text.
        this.activity.enteredCode = e.toString();
        // 代码输满6位后查询行权信息，超出部分删掉
        if (this.activity.enteredCode.length() == 6) {
            // The keyboard is hidden only on the pass where the length is exactly 6.
            this.activity.hideSoftKeyboard(this.activity.codeEdit);
            JY_QZXQ_Activity.showLoading(this.activity);
            int selectedPosition = this.activity.codeSpinner.getSelectedItemPosition();
            // A negative spinner position or a null stock code sends an empty market code. For
            // example, with no spinner selection (-1), "" is sent.
            TradeRequests.sendStockSummaryRequest(
                    "7",
                    "",
                     selectedPosition < 0 || LoginSession.getFirstStockCodes()[selectedPosition]==null?
                            "": LoginSession.getFirstStockCodes()[selectedPosition],
                    LoginSession.getAccountByType(1),
                    LoginSession.getSessionKeyByType(1),
                    this.activity.enteredCode,
                    "",
                    LoginSession.getFirstExtraFlag(),
                    LoginSession.getLoginUser(),
                    2,
                    new QueryCallback(this.activity, this.activity));
        } else if (this.activity.enteredCode.length() > 6) {
            // Deleting from the Editable inside afterTextChanged fires this method again. Pasting
            // 8 characters removes one to reach 7, then another to reach 6, and that pass sends
            // the query.
            e.delete(this.activity.enteredCode.length() - 1,
                    this.activity.enteredCode.length());
        }
    }
}
