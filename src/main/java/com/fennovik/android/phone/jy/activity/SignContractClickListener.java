/*
 * Handles the sign button on the JYDZHTQS screen. With a row selected, it builds a confirmation
 * dialog from the screen's first three dialog items and wires SignConfirmListener and
 * SignCancelListener to its buttons. Without a selection, it shows one of two toasts depending on
 * whether the last query returned records.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

public final class SignContractClickListener implements View.OnClickListener {
  final JYDZHTQSActivity activity;

  public SignContractClickListener(JYDZHTQSActivity jydzhtqsActivity) {
    activity = jydzhtqsActivity;
  }

  @Override
  public final void onClick(View view) {
    TradeTimeoutConfig.markActivity();
    // Clicks from any other view id only mark activity and do nothing else.
    if(view.getId() == R.id.leftMenuBtn2) {
      if(activity.selectedIndex >= 0) {
        String[] items = activity.getDialogItems();
        String productCode = items[0];
        String productName = items[1];
        String detail = items[2];
        SignConfirmListener confirmListener = new SignConfirmListener(this);
        SignCancelListener cancelListener = new SignCancelListener(this);
        activity.showConfirmDialog("\u7535\u5b50\u5408\u540c\u7b7e\u7f72\u786e\u8ba4",
          "\u4ea7\u54c1\u4ee3\u7801\uFF1A" + productCode + "\n" + "\u4ea7\u54c1\u540d\u79f0\uFF1A" + productName + "\n" + detail,
          "\u786e\u8ba4", "\u53d6\u6d88", confirmListener, cancelListener);
      }
      else if(activity.request.count > 0) {
        // Records exist but selectedIndex is still -1, as it is right after a query reply resets
        // the selection.
        ToastUtil.show(activity, "\u672a\u9009\u4e2d\u4efb\u4f55\u8bb0\u5f55\uFF01");
      }
      else {
        // A record count of zero, as after an empty reply, gives the no-records toast instead.
        ToastUtil.show(activity, ResourceHelper.getString(R.string.Text_NoRecords));
      }
    }
  }
}
