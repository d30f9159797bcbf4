/*
 * Drives both actions of FundXJBQSActivity's agreement screen. The first builds a fund_xjbqyht
 * MarketStatusRecord from LoginSession values and the selected row's title. It dispatches that
 * record with agreementTextCallback, whose success opens the agreement dialog. The second builds
 * sign parameters from signRequest and opens a confirmation listing the transaction type, product
 * code, product name and flow number. Its buttons go to ConfirmDialogListener and
 * CancelDialogListener, which reach the activity through this listener's activity field.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.MarketStatusRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Handles two buttons. The first acts when a row was chosen (selectedPosition >= 0), the second
 * while a row is highlighted (highlightPosition >= 0). The checks are independent, not else-if.
 */
public final class SubmitClickListener implements View.OnClickListener {

	public SubmitClickListener(FundXJBQSActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		int id = view.getId();
		// titlesAll is indexed by selectedPosition, so it must be a row of the last loaded query.
		if (id == R.id.first_button && activity.selectedPosition >= 0) {
			FundXJBQSActivity.showProgress(activity);
			String account = LoginSession.getAccountByType(1);
			String loginToken = LoginSession.getFirstExtraFlag();
			String password = LoginSession.getSessionKeyByType(1);
			String title = activity.titlesAll[activity.selectedPosition];
			AgreementTextCallback callback = activity.agreementTextCallback;
			Priority priority = Priority.normal;
			// request for the agreement text of the selected product
			MarketStatusRecord agreementRequest = new MarketStatusRecord("fund_xjbqyht");
			agreementRequest.requestId = "Z";
			agreementRequest.sessionId = account;
			agreementRequest.userName = loginToken;
			agreementRequest.password = password;
			agreementRequest.clientVersion = title;
			agreementRequest.startIndex = 0;
			agreementRequest.queryCount = 0;
			// The packet pairs the message with normal priority, this connection config and the
			// callback. dispatch sends it, and the reply arrives in AgreementTextCallback.
			ConnectionConfig connectionConfig = ConnectionConfig.createByIndex(8);
			PacketRequest packetRequest = new PacketRequest("fund_xjbqyht",
					priority, agreementRequest, connectionConfig, false,
					callback);
			ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
		}
		if (id == R.id.second_button && activity.highlightPosition >= 0) {
			// accountNames is rebuilt on every press and kept on the activity. Entries 0 to 3 are
			// read here, so buildSignParams must return at least four. ConfirmDialogListener later
			// reads entry 1.
			activity.accountNames = activity
					.buildSignParams(activity.signRequest);
			String transactionType = this.activity.accountNames[0];
			String productCode = this.activity.accountNames[1];
			String productName = this.activity.accountNames[2];
			String flowNumber = this.activity.accountNames[3];
			DialogInterface.OnClickListener positiveListener = new ConfirmDialogListener(this);
			DialogInterface.OnClickListener negativeListener = new CancelDialogListener(this);
			this.activity.showConfirmDialog(
							"撤销确认",
							"操作类别："
									+ transactionType
									+ "\n产品代码："
									+ productCode
									+ "\n产品名称："
									+ productName
									+ "\n流水号："
									+ flowNumber,
							"确认",
							"取消",
							positiveListener, negativeListener);
		}
	}

	final FundXJBQSActivity activity;
}
