/*
 * Confirm button of the single-cancel dialog. It shows progress, then builds a ForexRecord for
 * just the row at highlightedPosition from queryResult, using login session values and the
 * transaction time. It dispatches the record as a PacketRequest whose reply goes to the activity's
 * submitCallback, and it resets the selection.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppSession;
import com.fennovik.common.message.ForexRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

final class FundDSCXConfirmCancelListener implements DialogInterface.OnClickListener {
    final FundDSCXClickListener clickListener;

    FundDSCXConfirmCancelListener(FundDSCXClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FundDSCXActivity.showProgress(clickListener.activity);
        String accountNo = LoginSession.getAccountByType(1);
        String marketCode = LoginSession.getFirstExtraFlag();
        String fundType = LoginSession.getSessionKeyByType(1);
        AppSession.getTransTime();
        // Each array holds one element taken from the highlighted row; for example, with
        // highlightedPosition 3 they hold serialNos[3], contractNos[3], cancelCodes[3] and
        // fundCodes[3]. The position must still be valid for queryResult.
        String[] serialNos = new String[]{clickListener.activity.queryResult.serialNos[clickListener.activity.highlightedPosition]};
        String[] contractNos = new String[]{clickListener.activity.queryResult.contractNos[clickListener.activity.highlightedPosition]};
        String[] cancelCodes = new String[]{clickListener.activity.queryResult.cancelCodes[clickListener.activity.highlightedPosition]};
        String[] fundCodes = new String[]{clickListener.activity.queryResult.fundCodes[clickListener.activity.highlightedPosition]};
        FundDSCXSubmitCallback submitCallback = clickListener.activity.submitCallback;
        String transTime = AppSession.getTransTime();

        ForexRecord cancelRecord = new ForexRecord("jj_cx_one");
        cancelRecord.code = "Z";
        cancelRecord.name = accountNo;
        cancelRecord.market = marketCode;
        cancelRecord.type = fundType;
        cancelRecord.title = transTime;
        // A count of 1 matches the one-element arrays above.
        cancelRecord.count = 1;
        cancelRecord.ids = serialNos;
        cancelRecord.labels = contractNos;
        cancelRecord.values = cancelCodes;
        cancelRecord.units = fundCodes;
        PacketRequest request = new PacketRequest(
                "jj_cx_one",
                Priority.normal,
                cancelRecord,
                ConnectionConfig.createByIndex(8),
                false,
                submitCallback
        );
        // The request is handed to ConnectionListenerRegistry here, and FundDSCXSubmitCallback
        // receives the reply.
        ConnectionListenerRegistry.getInstance().dispatch(request);
        // After this reset, the single-cancel button needs a new row tap before it will open the
        // dialog again.
        clickListener.activity.highlightedPosition = -1;
    }
}
