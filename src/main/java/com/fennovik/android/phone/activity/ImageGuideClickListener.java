/*
 * Closes the image guide on any tap. On the first launch it exits the whole app through
 * AppExitHelper; otherwise it behaves like the back key.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.AppExitHelper;

final class ImageGuideClickListener implements View.OnClickListener
{

	final ImageGuideActivity activity;

	ImageGuideClickListener(ImageGuideActivity activity0)
	{
		activity = activity0;
	}

	public void onClick(View view)
	{
		// ---单击退出---
		if(((ImageGuideActivity) activity).firstLaunch)
			AppExitHelper.exitApp(activity);
		else
			activity.onBackKey();
	}
}
