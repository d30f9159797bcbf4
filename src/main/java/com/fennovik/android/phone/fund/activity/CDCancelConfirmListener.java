/*
 * Confirm handler for a cancel dialog raised from FundCDClickListener. On confirm it shows
 * progress on that listener's FundCDActivity and sends a one-item array request. The request is
 * built from the selected row's column name and title, and the activity's resultListener receives
 * the reply.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

final class CDCancelConfirmListener implements DialogInterface.OnClickListener {
	final FundCDClickListener listener;

	CDCancelConfirmListener(FundCDClickListener itemClickListener) {
		super();
		listener = itemClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		FundCDActivity.showProgress(listener.activity);
		// Account and session key both use type 1. selectedPosition must be a valid index into
		// both columnNames and columnTitles when this runs.
		TradeRequestBuilder.sendArrayRequest(LoginSession.getAccountByType(1), LoginSession
				.getSessionKeyByType(1), Short.valueOf((short) 1), (new String[] { listener.activity.columnNames[listener.activity.selectedPosition] }), (new String[] { listener.activity.columnTitles[listener.activity.selectedPosition] }), listener.activity.resultListener, "jj_cx_one");
		// Reset only after both arrays have been read for the request.
		listener.activity.selectedPosition = -1;
	}
}
