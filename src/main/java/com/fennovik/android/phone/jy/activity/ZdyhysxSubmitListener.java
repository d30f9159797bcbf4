/*
 * Sends the repayment-priority save request once the user confirms. It reads the type-2 account,
 * the session key and the extra flag from LoginSession. From the activity's last query result it
 * takes the selected row's contract id and number, and it takes the typed priority from the edit
 * field. These are packed into a SimpleStringData for function jy_rzrqhyyxsz and dispatched as a
 * PacketRequest whose reply goes to the activity's errorCallback, a ZdyhysxSaveCallback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.common.protocol.packet.SimpleStringData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

final class ZdyhysxSubmitListener implements DialogInterface.OnClickListener {
    final ZdyhysxConfirmListener parent;

    ZdyhysxSubmitListener(ZdyhysxConfirmListener confirmListener) {
        parent = confirmListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String account = LoginSession.getAccountByType(2);
        String sessionKey = LoginSession.getSessionKeyByType(2);
        String extraFlag = LoginSession.getSecondExtraFlag();
        // Both contract fields are read with the same selectedColumn index, so the id and number
        // always come from the same row.
        String contractId = this.parent.clickListener.activity.queryRequest.contractIds[this.parent.clickListener.activity.selectedColumn];
        String contractNo = this.parent.clickListener.activity.queryRequest.contractNos[this.parent.clickListener.activity.selectedColumn];
        // The entered priority travels in the last field.
        String amount = this.parent.editText.getText().toString();
        ZdyhysxSaveCallback saveCallback = this.parent.clickListener.activity.errorCallback;
        SimpleStringData data = new SimpleStringData("jy_rzrqhyyxsz");
        data.branchCode = "Z";
        data.clientCode = account;
        data.operatorId = sessionKey;
        data.tradeDate = extraFlag;
        // The packet fields are filled by position rather than by meaning: market carries the
        // contract id and exchange the contract number.
        data.market = contractId;
        data.exchange = contractNo;
        data.accountNo = amount;
        ConnectionConfig connectionConfig = ConnectionConfig.createByIndex(8);
        PacketRequest request = new PacketRequest("jy_rzrqhyyxsz", Priority.normal, data, connectionConfig, false, saveCallback);
        // The reply is delivered to saveCallback and not returned here, so this click handler ends
        // right after dispatch.
        ConnectionListenerRegistry.getInstance().dispatch(request);
    }
}
