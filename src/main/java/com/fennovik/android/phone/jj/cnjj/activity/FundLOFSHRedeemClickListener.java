/*
 * Checks the LOF redemption form when the submit view is tapped and, if the checks pass, shows a
 * confirmation dialog. The dialog's confirm and cancel listeners hold this listener so they can
 * reach the activity. The fund code comes from activity.fundCode, which the code watcher keeps in
 * step with the field, and the share count comes from amountInput. The checks stop at the first
 * failure with a toast.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import custom.android.util.ToastUtil;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final class FundLOFSHRedeemClickListener implements View.OnClickListener
{
    final FundLOFSHActivity activity;

    public FundLOFSHRedeemClickListener(FundLOFSHActivity fundLOFSGActivity)
    {
        super();
        activity = fundLOFSGActivity;
    }

    public final void onClick(View arg0)
    {
        TradeTimeoutConfig.markActivity();
        activity.hideSoftKeyboard(activity.amountInput);
        if (activity.fundCode.equals(""))
        {
            ToastUtil.show(activity, "请输入基金代码！");
        }
        else
        {
            if (activity.fundCode.toString().length() < 6)
            {
                ToastUtil.show(activity, "请输入正确的基金代码！");
            }
            else if (activity.amountInput.getText().toString().equals(""))
            {
                ToastUtil.show(activity, "请输入赎回份额！");
            }
            else if ((arg0.getId() == 0x7f0a0066) && (activity.submitting))
            {
                // orderTypes is kept on the activity because the confirm listener later reads
                // indexes 1, 3 and 4 from it to build the order.
                activity.orderTypes = activity.getOrderDetails(activity.fundData);
                final String s = activity.orderTypes[0];
                final String s1 = activity.orderTypes[1];
                final String s2 = activity.orderTypes[2];
                final String s3 = activity.orderTypes[3];
                final String s4 = activity.orderTypes[4];
                final FundLOFSHRedeemConfirmListener applyConfirmListener = new FundLOFSHRedeemConfirmListener(this);
                final FundLOFSHRedeemCancelListener applyCancelListener = new FundLOFSHRedeemCancelListener(this);
                activity.showAlertDialog("基金赎回", "操作类别：" + s + "\n" + "基金代码：" + s1 + "\n" + "基金名称：" + s2 + "\n"
                        + "赎回份额：" + s3 + "(份)\n" + "股东代码：" + s4, "确认", "取消", applyConfirmListener, applyCancelListener);
            }
            else
            {
                ToastUtil.show(activity, "获得基金信息错误！");
            }

        }
    }
}
