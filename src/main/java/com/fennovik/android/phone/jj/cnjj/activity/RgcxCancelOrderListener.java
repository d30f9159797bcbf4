/*
 * First button handler of the single-row confirmation. It builds a PositionRequest for the
 * selected row only, with count 1 and one-element name, code and id arrays. It dispatches the
 * request on connection index 8 with the activity's responseCallback, then clears the selection.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.message.PositionRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

final class RgcxCancelOrderListener implements
    android.content.DialogInterface.OnClickListener
{
    final RgcxCancelClickListener owner;

    RgcxCancelOrderListener(RgcxCancelClickListener rgcxcancelclicklistener)
    {
        owner = rgcxcancelclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The progress dialog is shown first. lastSelectedRow must still be a valid index into all three
        // arrays when they are read below.
        FundETFRGCXActivity.showProgressDialog(owner.activity);
        String s = LoginSession.getAccountByType(1);
        String s1 = LoginSession.getFirstExtraFlag();
        String s2 = LoginSession.getSessionKeyByType(1);
        // Only the id from the second nextSessionId call below is put into the message.
        AppSession.nextSessionId();
        // The three one-element arrays line up with the count of 1 set below.
        String as[] = {
            owner.activity.orderNames[owner.activity.lastSelectedRow]
        };
        String as1[] = {
            owner.activity.orderCodes[owner.activity.lastSelectedRow]
        };
        String as2[] = {
            owner.activity.cancelIds[owner.activity.lastSelectedRow]
        };
        String s3 = AppSession.nextSessionId();
        PositionRequest message = new PositionRequest("fund_rgcd");
        // Field roles match the cancel-all message (constant "Z", account in password, flag in
        // branchNo, session key in operatorNo), except that sessionId is filled here.
        message.accountNo = "Z";
        message.password = s;
        message.branchNo = s1;
        message.operatorNo = s2;
        message.sessionId = s3;
        message.count = 1;
        message.names = as;
        message.codes = as1;
        message.markets = as2;
        PacketRequest packetrequest = new PacketRequest("fund_rgcd",
            Priority.normal, message,
            ConnectionConfig.createByIndex(8), false,
            owner.activity.responseCallback);
        // Unlike the cancel-all path, this request is dispatched immediately through the
        // connection registry.
        ConnectionListenerRegistry.getInstance().dispatch(packetrequest);
        // After the reset to -1, pressing the cancel button again without picking a row shows a
        // toast instead of cancelling again.
        owner.activity.lastSelectedRow = -1;
    }
}
