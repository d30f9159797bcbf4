/*
 * Checks the ETF subscription form when it is clicked and, if every check passes, gets five
 * request values from the activity and shows them in a confirmation dialog. The dialog's confirm
 * and cancel buttons go to EtfGprgOrderListener and EtfGprgCheckListener. The checks run in order
 * and stop at the first failure with a toast, so the user sees one problem at a time. Each click
 * also records the interaction with TradeTimeoutConfig.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import custom.android.util.ToastUtil;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final class FundETFGPRGSubmitClickListener implements View.OnClickListener
{
    final FundETFGPRGActivity activity;

    public FundETFGPRGSubmitClickListener(FundETFGPRGActivity fundETFGPRGActivity)
    {
        super();
        activity = fundETFGPRGActivity;
    }

    public final void onClick(View arg0)
    {
        TradeTimeoutConfig.markActivity();
        activity.hideSoftKeyboard(activity.volumeInput);
        // Both codes need at least six characters, and an empty field and a short one get
        // different messages.
        if (activity.quantityInput.getText().toString().equals(""))
        {
            ToastUtil.show(activity, "请输入ETF代码！");
        }
        else if (activity.quantityInput.getText().toString().toString().length() < 6)
        {
            ToastUtil.show(activity, "请输入正确的ETF代码！");
        }
        else if (activity.codeInput.getText().toString().equals(""))
        {
            ToastUtil.show(activity, "请输入成分股代码！");
        }
        else if (activity.codeInput.getText().toString().toString().length() < 6)
        {
            ToastUtil.show(activity, "请输入正确的成分股代码！");
        }
        else if (activity.volumeInput.getText().toString().equals(""))
        {
            ToastUtil.show(activity, "请输入认购数量！");
        }
        else if ((arg0.getId() == 0x7f0a0066) && (activity.loading))
        {
            // The array is stored on the activity so the dialog listeners can read it later.
            // Indexes 0 to 4 fill the five dialog lines in order.
            activity.tradeCodes = (activity.buildRequestParams());
            final String s = activity.tradeCodes[0];
            final String s1 = activity.tradeCodes[1];
            final String s2 = activity.tradeCodes[2];
            final String s3 = activity.tradeCodes[3];
            final String s4 = activity.tradeCodes[4];
            final EtfGprgOrderListener cl = new EtfGprgOrderListener(this);
            final EtfGprgCheckListener cl2 = new EtfGprgCheckListener(this);
            activity.showAlertDialog("股票认购", "操作类别：" + s + "\n" + "股票代码：" + s1 + "\n" + "ETF 代码：" + s2 + "\n" + "股东代码："
                    + s3 + "\n" + "认购数量：" + s4 + "(份)", "确认", "取消", cl, cl2);
        }
        else
        {
            ToastUtil.show(activity, "获得基金信息错误！");
        }
    }
}
