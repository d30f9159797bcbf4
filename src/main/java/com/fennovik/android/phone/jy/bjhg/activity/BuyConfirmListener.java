/*
 * Confirm button of a dialog opened from HGCDClickListener. It reads the code, name and id of the
 * row at the activity's selectedPosition in requestHelper and packs them with login-session values
 * into a RecordRequest. That request is dispatched inside a PacketRequest whose replies go to the
 * activity's itemCallback. selectedPosition must be a valid index into requestHelper's parallel
 * arrays when the button is pressed, and it is reset to -1 once the request is handed off.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

final class BuyConfirmListener implements DialogInterface.OnClickListener {
    BuyConfirmListener(HGCDClickListener hgcdclicklistener) {
        owner = hgcdclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // The loading dialog goes up before the request is built, so the user sees progress while
        // it is assembled and sent.
        JY_BJHG_HGCDActivity.showLoading(owner.activity);
        String s = owner.activity.requestHelper.codes[owner.activity.selectedPosition];
        String s1 = owner.activity.requestHelper.names[owner.activity.selectedPosition];
        String s2 = LoginSession.getSessionKeyByType(1);
        AppSession.getUserId();
        LoginSession.getFirstExtraFlag();
        String s3 = LoginSession.getAccountByType(1);
        // The request carries lists of ids and codes, and here each list holds one element taken
        // from the selected row.
        String as[] = new String[1];
        as[0] = owner.activity.requestHelper.ids[owner.activity.selectedPosition];
        String as1[] = new String[1];
        as1[0] = owner.activity.requestHelper.codes[owner.activity.selectedPosition];
        Priority priority = Priority.normal;
        // 提交选中记录的撤单请求
        // Fields are filled in the order RequestFactory.buildBatchRequestWithExtras uses.
        RecordRequest recordrequest = new RecordRequest("jy_wtqr_one", 2);
        recordrequest.sessionId = "2";
        recordrequest.userId = s;
        recordrequest.password = s1;
        recordrequest.token = s2;
        recordrequest.accountName = AppSession.getUserId();
        recordrequest.address = LoginSession.getFirstExtraFlag();
        recordrequest.email = s3;
        recordrequest.phone = "0";
        recordrequest.flags = (short) 1;
        recordrequest.tags = as;
        recordrequest.level = (short) 1;
        recordrequest.groups = as1;
        recordrequest.remark = "3";
        PacketRequest packetrequest = new PacketRequest(
        		"jy_wtqr_one",
        		priority, recordrequest,
        		ConnectionConfig.createByIndex(8), false,
                owner.activity.itemCallback);
        ConnectionListenerRegistry.getInstance().dispatch(packetrequest);
        // Cleared after dispatch, so a row must be chosen again before another request can be
        // built.
        owner.activity.selectedPosition = -1;
    }

    final HGCDClickListener owner;
}
