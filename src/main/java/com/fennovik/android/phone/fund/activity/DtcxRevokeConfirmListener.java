/*
 * Handles the confirm button of the single revoke dialog. After FundDTCXActivity.clearState, it
 * builds a one-row AccountRequest from the response row at selectedPosition and the login session
 * values. It dispatches that request with the activity's responseCallback and then resets
 * selectedPosition. Any exception in these steps is caught and dropped.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.AccountRequest;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 单个撤单确认：提交选中的定投撤单请求
 */
final class DtcxRevokeConfirmListener implements DialogInterface.OnClickListener {

    DtcxRevokeConfirmListener(DtcxClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            FundDTCXActivity.clearState(owner.activity);

            String fundAccount = LoginSession.getAccountByType(1);
            String branchNo = LoginSession.getFirstExtraFlag();
            String operatorNo = LoginSession.getSessionKeyByType(1);
            // count is 1 and each array holds one entry, so the request layout that revoke-all
            // fills with every row carries only the selected row here.
            short count = 1;
            String[] fundAims = new String[count];
            String[] xsfsks = new String[count];
            String[] scdms = new String[count];
            String[] aims = new String[count];

            // selectedPosition indexes the four response arrays; an index outside their range
            // throws into the catch below, before anything is dispatched.
            fundAims[0] = owner.activity.request.fundAims[owner.activity.selectedPosition];
            xsfsks[0] = owner.activity.request.contractNos[owner.activity.selectedPosition];
            scdms[0] = owner.activity.request.scdms[owner.activity.selectedPosition];
            aims[0] = owner.activity.request.fundCodes[owner.activity.selectedPosition];
            FundDtcxCallback requestCallback = owner.activity.responseCallback;
            String sessionId = AppSession.getSessionId();
            AccountRequest accountRequest = new AccountRequest("jj_cx_one");
            accountRequest.accountNo = "Z";
            accountRequest.password = fundAccount;
            accountRequest.branchNo = branchNo;
            accountRequest.operatorNo = operatorNo;
            // Unlike revoke-all, which leaves sessionId empty, this request carries the app
            // session id.
            accountRequest.sessionId = sessionId;
            accountRequest.count = count;
            accountRequest.codes = fundAims;
            accountRequest.names = xsfsks;
            accountRequest.markets = scdms;
            accountRequest.types = aims;
            PacketRequest request = new PacketRequest("jj_cx_one", Priority.normal,
                    accountRequest, ConnectionConfig.createByIndex(8), false, requestCallback);
            ConnectionListenerRegistry.getInstance().dispatch(request);
            owner.activity.selectedPosition = -1;  //撤单后使之重置
        } catch (Exception e) {
        }
    }

    final DtcxClickListener owner;
}
