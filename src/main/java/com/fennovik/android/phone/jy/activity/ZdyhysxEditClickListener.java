/*
 * Click handler that opens the repayment-order edit dialog for the selected row of
 * JY_RZRQ_ZDYHYSXCHCX. It prefills the dialog with that row's current order. When nothing can be
 * edited, it tells the user why.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

public final class ZdyhysxEditClickListener implements View.OnClickListener {
    final JY_RZRQ_ZDYHYSXCHCX activity;

    public ZdyhysxEditClickListener(JY_RZRQ_ZDYHYSXCHCX owner) {
        activity = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        // A selectedColumn of zero or more means a row has been picked in the list.
        if (this.activity.selectedColumn >= 0) {
            View dialogView = View.inflate(this.activity, 2130903048, null);
            EditText orderEdit = (EditText) dialogView.findViewById(2131361816);
            String order = "0";
            // An empty stored order is shown as "0"; for example repayOrders[2] = "" prefills 0,
            // while "3" prefills 3.
            if (!this.activity.queryRequest.repayOrders[this.activity.selectedColumn].equals("")) {
                order = this.activity.queryRequest.repayOrders[this.activity.selectedColumn];
            }
            orderEdit.setText(order);
            DialogInterface.OnClickListener confirmListener = new ZdyhysxConfirmListener(this, orderEdit);
            DialogUtils.showCustomViewDialog(this.activity, "合约偿还顺序设置", "确认", confirmListener, dialogView);
            return;
        }
        // With no selection, a non-empty result tells the user no record is selected, and a zero
        // count shows the empty-result message from resources instead.
        if (this.activity.queryRequest.count > 0) {
            ToastUtil.show(this.activity, "未选中任何记录！");
            return;
        }
        ToastUtil.show(this.activity, ResourceHelper.getString(2131296438));
    }
}
