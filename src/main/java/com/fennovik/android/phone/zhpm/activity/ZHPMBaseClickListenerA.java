/*
 * Click listener that forwards every click to ZHPMBaseActivity.onTitleLeftButtonClick and does not
 * look at which view was clicked.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;

final class ZHPMBaseClickListenerA implements View.OnClickListener
{
	final ZHPMBaseActivity	zhpmActivity;

	ZHPMBaseClickListenerA(final ZHPMBaseActivity zhpmActivity)
	{
		this.zhpmActivity = zhpmActivity;
	}

	public final void onClick(final View v)
	{
		zhpmActivity.onTitleLeftButtonClick();
	}
}
