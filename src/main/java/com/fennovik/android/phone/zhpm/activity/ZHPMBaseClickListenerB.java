/*
 * Click listener that forwards every click to ZHPMBaseActivity.onTitleRightButtonClick and does
 * not look at which view was clicked.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;

final class ZHPMBaseClickListenerB implements View.OnClickListener
{
	final ZHPMBaseActivity	zhpmActivity;

	ZHPMBaseClickListenerB(final ZHPMBaseActivity zhpmActivity)
	{
		this.zhpmActivity = zhpmActivity;
	}

	public final void onClick(final View v)
	{
		zhpmActivity.onTitleRightButtonClick();
	}
}
