/*
 * Submit button handler for FundOpenActivity. It calls submitAccount when codeValues is non-null
 * and otherwise shows a string resource as a toast. Clicks from other view ids do nothing.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.common.android.base.ResourceHelper;

import custom.android.util.ToastUtil;

public final class OpenSubmitListener implements android.view.View.OnClickListener
{

	final FundOpenActivity activity;

	public OpenSubmitListener(FundOpenActivity fundopenactivity)
	{
		super();
		activity = fundopenactivity;
	}

	@Override
	public final void onClick(View view)
	{
		if (view.getId() == 0x7f0a009f)
			if (activity.codeValues != null)
				activity.submitAccount();
			else
				ToastUtil.showToast(activity, ResourceHelper.getString(0x7f0900b6));
	}
}
