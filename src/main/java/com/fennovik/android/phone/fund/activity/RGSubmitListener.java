/*
 * Submit button handler for fund subscription on FundRGActivity. It refreshes the trade timeout
 * and normalizes the amount field. It then checks, in order, that a fund code was entered, that
 * the code has six characters, that an amount was entered, and that the lookup succeeded; the
 * first failed check shows a toast. When all checks pass, it builds codeValues from the stored
 * reply and opens a confirm dialog wired to RGConfirmListener and RGCancelListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import custom.android.util.ToastUtil;

public final class RGSubmitListener implements android.view.View.OnClickListener
{

	final FundRGActivity activity;

	public RGSubmitListener(FundRGActivity fundrgactivity)
	{
		super();
		activity = fundrgactivity;
	}

	@Override
	public final void onClick(View view)
	{
		TradeTimeoutConfig.markActivity();
		activity.normalizeInput(activity.moneyEdit);
		if (activity.fundRecord.equals(""))
			ToastUtil.showToast(activity, "\u8BF7\u8F93\u5165\u57FA\u91D1\u4EE3\u7801\uFF01");
		else
		if (activity.fundRecord.toString().length() < 6)
			ToastUtil.showToast(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u57FA\u91D1\u4EE3\u7801\uFF01");
		else
		if (activity.moneyEdit.getText().toString().equals(""))
			ToastUtil.showToast(activity, "\u8BF7\u8F93\u5165\u8BA4\u8D2D\u91D1\u989D\uFF01");
		else
		if (activity.submitting)
		{
			// Rebuilt on every click from the last lookup reply. RGConfirmListener later reads
			// indexes 1, 5 and 7 from this same array.
			activity.codeValues = activity.buildRequestFields(activity.request);
			String s = activity.codeValues[2];
			String s1 = activity.codeValues[1];
			String s2 = activity.codeValues[3];
			String s3 = activity.codeValues[4];
			String s4 = activity.codeValues[5];
			android.content.DialogInterface.OnClickListener onclicklistener = new RGConfirmListener(this);
			android.content.DialogInterface.OnClickListener onclicklistener1 = new RGCancelListener(this);
			// The dialog body lists indexes 2, 1, 3, 4 and 5 in that order, each on its own line,
			// with the last two followed by a unit suffix.
			activity.showConfirm("\u59D4\u6258\u786E\u8BA4", (new StringBuilder("\n\u57FA\u91D1\u540D\u79F0\uFF1A")).append(s).append("\n\u57FA\u91D1\u4EE3\u7801\uFF1A").append(s1).append("\n\u57FA\u91D1\u51C0\u503C\uFF1A").append(s2).append("\n\u53EF\u7528\u8D44\u91D1\uFF1A").append(s3).append("(\u5143)").append("\n\u8BA4\u8D2D\u91D1\u989D\uFF1A").append(s4).append("(\u5143)").toString(), "\u786E\u8BA4", "\u53D6\u6D88", onclicklistener, onclicklistener1);
		} else
		{
			ToastUtil.showToast(activity, "\u83B7\u5F97\u57FA\u91D1\u4FE1\u606F\u9519\u8BEF\uFF01");
		}
	}
}
