/*
 * Handles the cancel-or-retry button of InitActivity's dialog. With a retryCount of zero it closes
 * the dialog and finishes the activity. Otherwise it applies the same LoginResponse again through
 * applyServerConfig.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.common.login.LoginResponse;

final class InitRetryListener implements DialogInterface.OnClickListener
{

	final InitActivity activity;
	final LoginResponse updateInfo;

	InitRetryListener(InitActivity activity0, LoginResponse updateInfo0)
	{
		activity = activity0;
		updateInfo = updateInfo0;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// ---取消或重试---
		if(updateInfo.retryCount == 0)
		{
			dialog.dismiss();
			activity.finish();
		}
		else
			activity.applyServerConfig(updateInfo);
	}

}
