/*
 * Declining the risk notice closes the dialog and finishes InitActivity. KActivityMgr then
 * finishes all activities and resets.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;

final class InitRejectListener implements DialogInterface.OnClickListener
{

	final InitActivity activity;

	InitRejectListener(InitActivity activity0)
	{
		activity = activity0;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// ---拒绝风险提示---
		System.out.println("拒绝风险提示");
		dialog.dismiss();
		activity.finish();

		KActivityMgr.finishAllAndReset();
	}

}
