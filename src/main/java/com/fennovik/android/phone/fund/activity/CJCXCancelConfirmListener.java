/*
 * Confirm handler for the cancel dialog raised from FundNewCJCXListClickListener. It shows
 * progress and sends a one-item array request with the highlighted row's column name and title,
 * using the type-1 account and session key, and the activity's resultListener gets the reply. It
 * then clears highlightRow and calls onResume on the activity.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class CJCXCancelConfirmListener implements DialogInterface.OnClickListener
{
	final FundNewCJCXListClickListener listener;
	CJCXCancelConfirmListener(FundNewCJCXListClickListener listclicklistener)
	{
		super();
		listener = listclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		FundNewCJCXListActivity.showProgress(listener.activity);
		TradeRequestBuilder.sendArrayRequest(LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1), Short.valueOf((short)1), (new String[] {
			listener.activity.columnNames[listener.activity.highlightRow]
		}), (new String[] {
			listener.activity.columnTitles[listener.activity.highlightRow]
		}), listener.activity.resultListener, "jj_cx_one");
		listener.activity.highlightRow = -1;
		// onResume is called directly, outside the lifecycle, so the activity reruns its resume
		// work right after the request is sent.
		listener.activity.onResume();
	}
}
