/*
 * Handles the confirm button of the redemption confirmation dialog. It reads the form state of the
 * owning FundDSSQActivity and the login session values, and copies them into a ConfigRequest keyed
 * "fund_ds_sq". It then clears the form inputs, dispatches the request through the connection
 * listener registry with the activity's requestCallback, and refreshes the view. It relies on
 * DssqSubmitClickListener having filled cycleItems, and on fundInfo having been loaded, before the
 * dialog appears.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.message.ConfigRequest;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 委托确认对话框的确认事件：提交定时定额赎回申请
 */
final class DssqConfirmListener implements DialogInterface.OnClickListener {

    DssqConfirmListener(DssqSubmitClickListener clickListener) {
        this.owner = clickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        String jrvol = null;
        if (owner.activity.selectedCycleIndex != 0)
        {
            jrvol = "" + owner.activity.selectedCycleIndex;
        }

        // Spinner positions are zero-based, so the value sent is one-based: position 0 becomes
        // "1".
        String jrsel = "" + (owner.activity.cycleSpinner
                .getSelectedItemPosition() + 1);
        String fundAccount = LoginSession.getAccountByType(1);
        String branchNo = LoginSession.getFirstExtraFlag();
        String operatorNo = LoginSession.getSessionKeyByType(1);
        String sessionId = AppSession.getSessionId();
        String aim = owner.activity.fundCodeValue;
        String xsfsk = owner.activity.fundCodeText;
        // weekCodes and dayCodes come from the fundInfo query response and are indexed by the
        // selected cycle and day indices.
        String jjsl = owner.activity.fundInfo.weekCodes[owner.activity.selectedCycleIndex];
        String jrburse = "" + jrsel;
        // cycleItems[5] is the per-period redemption share count that the submit listener also
        // showed in the confirmation message.
        String abnote = owner.activity.cycleItems[5];
        String jrtdate = owner.activity.fundInfo.dayCodes[owner.activity.selectedDayIndex];
        String tbflag = owner.activity.startDateText;
        String tdflag = owner.activity.endDateText;

        ConfigRequest request = new ConfigRequest("fund_ds_sq");
        request.clientVersion = "Z";
        request.deviceId = fundAccount;
        request.userId = branchNo;
        request.language = operatorNo;
        request.platform = sessionId;
        request.channel = aim;
        request.appVersion = xsfsk;
        request.osVersion = jjsl;
        request.model = jrburse;
        request.screenSize = abnote;
        request.network = jrtdate;
        request.timezone = tbflag;
        request.extra = tdflag;

        // The inputs are cleared only after every value above has been read into locals, so the
        // request still carries what the user confirmed.
        FundDSSQActivity.clearInputs(owner.activity);

        PacketRequest packetRequest = new PacketRequest(
                "fund_ds_sq",
                Priority.normal,
                request,
                ConnectionConfig
                        .createByIndex(8),
                false, owner.activity.requestCallback);
        ConnectionListenerRegistry.getInstance().dispatch(packetRequest);

        // The view is refreshed right after dispatch; the outcome arrives later through
        // requestCallback.
        FundDSSQActivity.refreshView(owner.activity);
    }

    final DssqSubmitClickListener owner;

}
