/*
 * Responds to the cancel button by building confirmation text from the rows checked in
 * JYSLV_Many_Cancellations_Adapter's checked map. With one checked row, the text lists details
 * read from the activity's contractData arrays and orderNumbers at that row's index. With several
 * rows, it gives a count line. The text is shown in a confirm/cancel dialog whose buttons are
 * wired to CancelOrderConfirmListener and CancelOrderDismissListener. Both listeners receive this
 * object so they can reach the same activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLV_Many_Cancellations_Adapter;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

/**
 * 撤单确认按钮事件对象
 */
final class CancelOrderClickListener implements OnClickListener {
    final JYWTCDActivity activity;

    CancelOrderClickListener(JYWTCDActivity activity) {
        this.activity = activity;// 将所在窗口类保存到内部类对象中
    }

    @Override
    public final void onClick(View view) {
    	// Marks activity on TradeTimeoutConfig before the id check, so a click on any view this
    	// listener is attached to counts.
    	TradeTimeoutConfig.markActivity();
        int id = view.getId();
        Boolean isCheckBox = false;
        Boolean isLinearLayout = false;

        // Only the cancel button id is handled; clicks from any other view id do nothing beyond
        // the timeout mark.
        if (id == R.id.wtcd_cancel_button) {// 根据选中的条目弹出撤单确认框
            // collectSelectedIndexes is called again at each step rather than stored, so every
            // check reads the checked map as it stands at click time.
            if (JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter.getCheckedMap()).size() >= 0) {
                StringBuilder builder = new StringBuilder();

                if (JYWTCDActivity.collectSelectedIndexes(activity, JYSLV_Many_Cancellations_Adapter.getCheckedMap()).size() == 1) {// 单条撤销
                    // i indexes the parallel contractData arrays and orderNumbers, so each must
                    // have more than i entries; for example, if the returned list is [3], every
                    // field below reads element 3.
                    int i = JYWTCDActivity.collectSelectedIndexes(activity, 
                            JYSLV_Many_Cancellations_Adapter.getCheckedMap())
                            .get(0);
                    // Each label is paired with a contractData array only by its position in this
                    // chain, so relabelling needs the matching array kept in step.
                    builder.append("\n证券代码：")
                            .append(activity.contractData.contractNames[i]);
                    builder.append("\n证券名称：")
                            .append(activity.contractData.loanDates[i]);
                    builder.append("\n委托价格：")
                            .append(activity.contractData.balances[i]);
                    builder.append("\n委托数量：")
                            .append(activity.contractData.repayForms[i]);
                    builder.append("\n委托编号：").append(activity.orderNumbers[i]);

                } else if (JYWTCDActivity.collectSelectedIndexes(activity, 
                        JYSLV_Many_Cancellations_Adapter.getCheckedMap()).size() > 1) {// 批量撤单
                    // For a batch, only the count is shown; for example, three checked rows
                    // produce a line that names 3 orders.
                    builder.append("\n共有"
                            + JYWTCDActivity.collectSelectedIndexes(activity, 
                                    JYSLV_Many_Cancellations_Adapter
                                            .getCheckedMap()).size()
                            + "笔委托需要撤单，请确认");
                } else {
                    // An empty selection shows a toast and returns before any dialog or listener
                    // is created.
                    ToastUtil.showToast(activity, "请选择撤销的条目！");
                    return;
                }

                // Both dialog listeners take this object and read its activity field to reach the
                // screen state.
                DialogInterface.OnClickListener dialogConfirmListener =
                        new CancelOrderConfirmListener(this);
                DialogInterface.OnClickListener dialogDismissListener =
                        new CancelOrderDismissListener(this);
                activity.showAlertDialog("撤单确认", builder.toString(),
                        "确认", "取消", dialogConfirmListener, dialogDismissListener);
            } else if (activity.completed && activity.contractData.recordCount > 0) {
                ToastUtil.showToast(activity, ResourceHelper.getString(R.string.JYWTQueryCheckAlert));
            } else {
                ToastUtil.showToast(activity, ResourceHelper.getString(R.string.JYOperateCheckAlert));
            }
        }
    }
}
