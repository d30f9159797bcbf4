/*
 * Click handler for the submit button. It checks in order that the code, price and quantity fields
 * are not blank, stopping at the first blank one with a toast. When all three are filled it opens
 * a confirmation dialog summarising the form, whose buttons are handled by ConfirmDialogListener
 * and CancelDialogListener.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

final class SubmitClickListener implements View.OnClickListener {
    final JY_QZXQ_Activity activity;

    SubmitClickListener(JY_QZXQ_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        // Only the submit button id is handled; any other view just counts as user activity.
        switch (view.getId()) {
            case R.id.jy_qzxq_submit_btn: {
                // The text is trimmed first, so a code of only spaces is treated as empty.
                if (TextUtils2
                        .isEmpty(this.activity.codeEdit.getText().toString().trim())
                        || this.activity.codeEdit.getText().toString().trim()
                        .equals("")) {
                    ToastUtil.show(
                            this.activity,
                            ResourceHelper
                                    .getString(R.string.toast_security_code));
                    break;
                }
                if (TextUtils2.isEmpty(this.activity.priceEdit.getText().toString()
                        .trim())) {
                    ToastUtil.show(this.activity,
                            ResourceHelper.getString(R.string.toast_right_price));
                    break;
                }

                if (TextUtils2.isEmpty(this.activity.quantityEdit.getText()
                        .toString().trim())) {
                    ToastUtil.show(this.activity,
                            ResourceHelper.getString(R.string.toast_right_qty));
                    break;
                }

                // Five labelled lines are built: the spinner's selected item, the code, the name,
                // the price and the quantity, each trimmed.
                String quantityRight = String
                        .format("股东代码：" + "%s" + "\n" + "行权代码：" + "%s" + "\n"
                                        + "证券名称：" + "%s" + "\n" + "行权价格：" + "%s"
                                        + "\n" + "行权数量：" + "%s" + "\n",
                                this.activity.codeSpinner.getSelectedItem()
                                        .toString(), this.activity.codeEdit.getText()
                                        .toString().trim(),
                                this.activity.nameEdit.getText().toString().trim(),
                                this.activity.priceEdit.getText().toString()
                                        .trim(), this.activity.quantityEdit.getText()
                                        .toString().trim());

                // Nothing is sent here; the request leaves only when the confirm button runs
                // ConfirmDialogListener.
                this.activity.showAlertDialog(
                        "行权信息",
                        quantityRight,
                        "确认",
                        "取消",

                        new ConfirmDialogListener(this),
                        new CancelDialogListener(this));
                break;
            }
            default: {
                break;
            }
        }
    }
}
