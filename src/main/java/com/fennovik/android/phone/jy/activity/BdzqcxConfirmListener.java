/*
 * Dialog button handler that clears the stored trade login data and then asks the activity manager
 * to open page 11, passing the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class BdzqcxConfirmListener implements DialogInterface.OnClickListener
{
	final JY_RZRQ_BDZQCXActivity	activity;

	BdzqcxConfirmListener(final JY_RZRQ_BDZQCXActivity _activity)
	{
		activity = _activity;
	}

    @Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
	}
}
