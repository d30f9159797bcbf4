/*
 * Dialog click handler with an empty onClick, so its button changes no state. The stored list
 * click listener is not used in this class.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class CJCXIgnoreClickListener implements android.content.DialogInterface.OnClickListener
{

	final FundNewCJCXListClickListener listener;

	CJCXIgnoreClickListener(FundNewCJCXListClickListener listclicklistener)
	{
		super();
		listener = listclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
