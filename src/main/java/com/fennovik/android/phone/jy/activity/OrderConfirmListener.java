/*
 * Positive-button handler for the order confirmation dialog of JYTradeActivityNew. The account,
 * password and market fixed at construction are combined at click time with the current stock
 * code, the quantity and price text, and session values from LoginSession and AppSession. They
 * form one request tagged "jy_wtqr", and the activity's queryHandler receives its reply.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.packet.factory.RequestFactory;

final class OrderConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	OrderConfirmListener(JYTradeActivityNew activity1, String s, String s1,
			String s2) {
		activity = activity1;
		account = s;
		password = s1;
		market = s2;
	}

	// Sends the confirmed order request.
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		TradeTimeoutConfig.markActivity();
		JYTradeActivityNew activity1 = activity;
		// The loading dialog is shown before dispatch; StockQueryResponseHandler dismisses it when
		// the reply comes back.
		JYTradeActivityNew.showLoading(activity);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		String stockCode = activity.stockCode;
		String quantity = activity.quantityEdit.getText().toString();
		String price = activity.priceEdit.getText().toString();
		AppSession.getSessionKey();
		String extraFlag = LoginSession.getFirstExtraFlag();
		String loginUser = LoginSession.getLoginUser();
		StockQueryResponseHandler handler = activity.queryHandler;
		// The two empty strings and the final 2 are passed as given; the session key is read
		// twice, once as sessionKey by type 1 and once from AppSession.
		Request basicrequest = RequestFactory.createMultiFieldRequest(account, password,
						sessionKey, market, stockCode,
						quantity, price,
						"", AppSession.getSessionKey(),
						extraFlag, loginUser, "", "",
						handler, "jy_wtqr", 2);
		ConnectionListenerRegistry.getInstance().dispatch(basicrequest);
		// onLoad runs right after the request is dispatched, without waiting for the reply.
		activity.onLoad();
	}

	final JYTradeActivityNew activity;
	final String account;
	final String password;
	final String market;
}
