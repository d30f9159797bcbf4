/*
 * Opens the address from a login response in an external viewer through an ACTION_VIEW intent,
 * then finishes InitActivity. An empty address does nothing.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.util.TextUtils2;

final class InitOpenUrlListener implements DialogInterface.OnClickListener
{

	final InitActivity activity;
	final LoginResponse updateInfo;

	InitOpenUrlListener(InitActivity activity0, LoginResponse updateInfo0)
	{
		activity = activity0;
		updateInfo = updateInfo0;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// ---下载或购买---
		if(TextUtils2.isEmpty(updateInfo.url) == false)
		{
			if(updateInfo.url.indexOf("http://") == -1 && updateInfo.url.indexOf("https://") == -1)
				updateInfo.url = "http://" + updateInfo.url;

			Uri uri = Uri.parse(updateInfo.url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
