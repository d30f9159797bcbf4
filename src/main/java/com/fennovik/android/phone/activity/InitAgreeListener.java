/*
 * When the disclaimer dialog is accepted, the acceptance is saved in AppConfig before InitActivity
 * tries the automatic login.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.AppConfig;

final class InitAgreeListener implements DialogInterface.OnClickListener
{

	final InitActivity activity;

	InitAgreeListener(InitActivity activity0)
	{
		activity = activity0;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// ---同意声明函---
		AppConfig.setAgreed(true);
		activity.tryAutoLogin();
	}
}
