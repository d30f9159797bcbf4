/*
 * Validates the redemption form when submit is tapped. When the form passes, it builds a
 * confirmation message from the activity's submit parameters and opens a dialog whose confirm and
 * cancel buttons are handled by DssqConfirmListener and DssqCancelListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import custom.android.util.ToastUtil;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 定时定额赎回申请：校验输入后弹出委托确认对话框
 */
public final class DssqSubmitClickListener implements View.OnClickListener {

    public DssqSubmitClickListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        TradeTimeoutConfig.markActivity();
        activity.hideKeyboard(activity.startDateEdit);
        // Checks run in order and stop at the first failure: an empty code, a code shorter than
        // six characters, then an empty share amount. If all three pass but checkedFlag is false,
        // nothing happens at all.
        if (activity.fundCodeValue.equals("")) {
            ToastUtil.show(activity, "请输入基金代码！");
        } else if (activity.fundCodeValue.toString().length() < 6) {
            ToastUtil.show(activity, "请输入正确的基金代码！");
        } else if (activity.amountEdit.getText().toString().equals("")) {
            ToastUtil.show(activity, "请输入每期赎回份额！");
        } else if (activity.checkedFlag) {
            // cycleItems is stored on the activity because the confirm listener later reads index
            // 5; the message reads indices 0 to 8, so at least nine entries are needed.
            activity.cycleItems = activity.buildSubmitParams(activity.fundInfo, activity.selectedCycleIndex);
            String message = "操作类别：新版定时定额赎回申请"
                    + "\n基金代码：" + activity.cycleItems[0]
                    + "\n基金名称：" + activity.cycleItems[1]
                    + "\n基金账号：" + activity.cycleItems[2]
                    + "\n赎回周期：" + activity.cycleItems[3]
                    + "\n赎 回 日：" + activity.cycleItems[4]
                    + "\n每期赎回份额：" + activity.cycleItems[5] + "(份)"
                    + "\n开始日期：" + activity.cycleItems[6]
                    + "\n结束日期：" + activity.cycleItems[7]
                    + "\n巨额标志：" + activity.cycleItems[8];
            DssqConfirmListener confirmListener =  new DssqConfirmListener(this);
            DssqCancelListener cancelListener = new DssqCancelListener(this);
            activity.showConfirmDialog("委托确认", message, "确认", "取消", confirmListener, cancelListener);
        }
    }

    final FundDSSQActivity activity;
}
