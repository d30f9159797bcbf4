/*
 * Confirm-button handler of the single-cancel dialog: it builds a one-order request from the
 * selected row, stores it in orderRequest, clears the row selection and calls submitCancel.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.request.Priority;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;

final class ConfirmCancelListener implements OnClickListener {
	final CancelClickListener2 owner;
	ConfirmCancelListener(final CancelClickListener2 v) {
		super();
		owner=v;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		TradeTimeoutConfig.markRefresh();

		JY_RZRQ_WTCDActivity.clearSelection(owner.activity);
		// 发起委托确认的单笔确认
		owner.activity.orderRequest = RequestFactory.buildBatchRequest("Z", owner.activity.marketNames[owner.activity.firstVisibleRow], owner.activity.typeNames[owner.activity.firstVisibleRow], LoginSession.getSessionKeyByType(2), AppSession.getAccount(),
				LoginSession.getSecondExtraFlag(), LoginSession.getAccountByType(2), "0", (short) 1, new String[] { owner.activity.buyNames[owner.activity.firstVisibleRow] }, owner.activity.cancelCallback, Priority.normal, "jy_wtqr_one");

		// The reset must come after the request is built, because the request reads the market,
		// type and order number at firstVisibleRow. With -1, the single-cancel button asks for a
		// new selection.
		owner.activity.firstVisibleRow = -1;
		JY_RZRQ_WTCDActivity.submitCancel(owner.activity);

	}
}
