/*
 * Confirm button handler for the repayment-order edit dialog. It checks that a priority was typed.
 * It then opens a second alert that shows the selected contract number and the entered priority,
 * with ZdyhysxSubmitListener on confirm and ZdyhysxCancelListener on cancel.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

final class ZdyhysxConfirmListener implements DialogInterface.OnClickListener {
    final ZdyhysxEditClickListener clickListener;
    final EditText editText;

    ZdyhysxConfirmListener(ZdyhysxEditClickListener listener,
                    EditText orderEdit) {
        clickListener = listener;
        editText = orderEdit;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An empty entry shows a toast and returns, so no confirmation alert is opened.
        if (this.editText.getText().toString().equals("")) {
            ToastUtil.show(this.clickListener.activity, ResourceHelper.getString(2131296437));
            return;
        }
        // The contract is read from the last query result's contractNos at the activity's
        // selectedColumn, which is the row index set by the list click handler.
        String contractNo = this.clickListener.activity.queryRequest.contractNos[this.clickListener.activity.selectedColumn];
        String priority = this.editText.getText().toString();
        DialogInterface.OnClickListener submitListener = new ZdyhysxSubmitListener(this);
        DialogInterface.OnClickListener cancelListener = new ZdyhysxCancelListener(this);
        // The alert text lists the debt contract number and the repayment priority, then asks the
        // user to confirm the contract's repayment order setting.
        this.clickListener.activity.showAlertDialog("提示", "负债合约编号：" + contractNo + "\n" + "偿还优先级：" + priority + "\n" + "确认该合约偿还顺序设置？", "确认", "取消", submitListener, cancelListener);
    }
}
