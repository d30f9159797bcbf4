/*
 * Click handler for the submit button of FundOpenAccountActivity. When typeSelected is set, it
 * first requires the phone and ID fields to be non-empty. In both modes it calls submitAccount
 * only when codeValues is non-null, and otherwise shows a toast.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

public final class OpenAccountSubmitListener implements android.view.View.OnClickListener
{

	final FundOpenAccountActivity activity;

	public OpenAccountSubmitListener(FundOpenAccountActivity fundopenaccountactivity)
	{
		super();
		activity = fundopenaccountactivity;
	}

	@Override
	public final void onClick(View view)
	{
		// Clicks from any other view id are ignored.
		if (view.getId() == 0x7f0a009f)
		{
			if (activity.typeSelected)
			{
				// Checks run in order and stop at the first failure, so an empty phone field hides
				// the ID check.
				if (TextUtils2.isEmpty(activity.phoneEdit.getText().toString()))
				{
					ToastUtil.showToast(activity, "请填写您的经办人姓名");
				} else
				if (TextUtils2.isEmpty(activity.idEdit.getText().toString()))
				{
					ToastUtil.showToast(activity, "请填写您的证件号码");
				} else
				if (activity.codeValues != null)
				{
					activity.submitAccount();
				} else
				{
					ToastUtil.showToast(activity, "没有相关数据");
				}
			} else
			if (activity.codeValues != null)
			{
				activity.submitAccount();
			} else
			{
				ToastUtil.showToast(activity, "没有相关数据");
			}
		}
	}
}
