/*
 * Dialog button handler that, whichever button it is attached to, resets the session of the
 * activity it was built with.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class BaseDialogClickListener implements DialogInterface.OnClickListener
{
	final JYBaseActivity	activity;

	BaseDialogClickListener(final JYBaseActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void
	onClick(final DialogInterface dialog, final int which)
	{
		activity.resetSession();
	}
}
