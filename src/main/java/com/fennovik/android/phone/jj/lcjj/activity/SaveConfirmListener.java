/*
 * Sends the save request once the user confirms the setting dialog. It shows progress and gathers
 * the login values, the product code from items, the typed amount, the company key for the
 * spinner's position and two deadlines from ExtraBundle. These are packed into a
 * TradeAccountRecord for "fund_xjbxysz" and dispatched with connection config 8. The activity's
 * FundXJBCPXXSZSaveCallback receives the reply.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.message.TradeAccountRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 设置确认接口
 */
final class SaveConfirmListener implements DialogInterface.OnClickListener {

	final FundXJBCPXXSZSaveClickListener owner;

	SaveConfirmListener(FundXJBCPXXSZSaveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundXJBCPXXSZActivity.showProgress(owner.activity);

		String account = LoginSession.getAccountByType(1);
		String loginName = LoginSession.getFirstExtraFlag();
		String secondaryAccount = LoginSession.getSessionKeyByType(1);
		String productCode = owner.activity.items[1];
		String amount = owner.activity.amountEdit.getText().toString();
		// config.keys is indexed by the spinner's selected position, so it must line up with the
		// spinner entries. With no selection the position is -1, and this throws.
		String companyCode = owner.activity.config.keys[owner.activity.spinner.getSelectedItemPosition()];
		// Both deadlines come from ExtraBundle rather than from the activity's blDate and ztDate
		// fields.
		String blDeadline = ExtraBundle.getString("JJ_XJB_PZXXSZ_BLQX");
		String ztDeadline = ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX");
		FundXJBCPXXSZSaveCallback listener = owner.activity.resultListener;
		String clientInfo = AppSession.getClientInfo();
		Priority priority = Priority.normal;

		TradeAccountRecord record = new TradeAccountRecord("fund_xjbxysz");
		// Field names do not describe the values. The amount goes into currency, the company key
		// into openDate, and the two deadlines into closeDate and status.
		record.accountId = "Z";
		record.accountName = account;
		record.branchCode = loginName;
		record.clientId = secondaryAccount;
		record.accountType = productCode;
		record.currency = amount;
		record.openDate = companyCode;
		record.closeDate = blDeadline;
		record.status = ztDeadline;
		record.remark = clientInfo;

		ConnectionConfig connectionConfig = ConnectionConfig.createByIndex(8);
		PacketRequest request = new PacketRequest("fund_xjbxysz", priority, record, connectionConfig, false, listener);
		// Dispatch only queues the request; the reply and any error arrive later at the save
		// callback.
		ConnectionListenerRegistry.getInstance().dispatch(request);
	}
}
